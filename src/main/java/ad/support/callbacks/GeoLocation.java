/*
 * Holds a geographic location and network details, read from JSON in the same key layout that
 * toJson writes back. A null object or unparsable string leaves the defaults in place and reports
 * through ErrorCodes.logError instead of throwing.
 */
package ad.support.callbacks;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeoLocation {
    public double latitude;
    public double longitude;
    public String country;
    public String region;
    public String city;
    public String zip;
    public String isp;
    public String ip;
    /**
     * Stays 0 unless the parsed JSON supplies a precision value.
     */
    public int precision = 0;

    public GeoLocation() {
    }

    /**
     * A null object keeps every field at its default: coordinates 0.0, strings null, precision 0.
     */
    public GeoLocation(JSONObject obj) {
        if (obj != null) {
            this.parseJson(obj);
        } else {
            int errorCode = ErrorCodes.statusCode214;
            ErrorCodes.logError();
        }

    }

    /**
     * Malformed JSON is caught here, so the object is still built, with default fields.
     */
    public GeoLocation(String data) {
        try {
            this.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            int errorCode = ErrorCodes.statusCode211;
            e.getMessage();
            ErrorCodes.logError();
        }

    }

    /**
     * Missing or non-numeric lat and lon fall back to 0.0, and a missing precision falls back to
     * 0.
     */
    private void parseJson(JSONObject obj) {
        this.latitude = obj.optDouble("lat", 0.0D);
        this.longitude = obj.optDouble("lon", 0.0D);
        this.country = obj.optString("country");
        this.region = obj.optString("region");
        this.city = obj.optString("city");
        this.zip = obj.optString("zip");
        this.isp = obj.optString("isp");
        this.ip = obj.optString("ip");
        this.precision = obj.optInt("precision", 0);
    }

    /**
     * Returns null instead of throwing if any put fails, for example on a non-finite double.
     */
    public String toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("lat", this.latitude);
            json.put("lon", this.longitude);
            json.put("country", this.country);
            json.put("region", this.region);
            json.put("city", this.city);
            json.put("zip", this.zip);
            json.put("isp", this.isp);
            json.put("ip", this.ip);
            json.put("precision", this.precision);
            return json.toString();
        } catch (Exception e) {
            int errorCode = ErrorCodes.statusCode210;
            e.getMessage();
            ErrorCodes.logError();
            return null;
        }
    }

    /**
     * 0.0 doubles as "unset", so a real point on the equator or prime meridian counts as missing.
     * For example, lat 0.0 with lon 10.5 returns false.
     */
    public boolean hasCoordinates() {
        return this.latitude != 0.0D && this.longitude != 0.0D && this.country != null;
    }
}
