/*
 * Carries a fetched ad's HTML and whether it is to be shown as MRAID, and lets this pair pass
 * between Android components as a Parcelable.
 */
package com.elmelia.ads.lw;

import android.os.Parcel;
import android.os.Parcelable;

public class LVDOAdConfig implements Parcelable {

	private String adHtml;
	private boolean isMraid = false;

	public LVDOAdConfig() {

	}

	/**
	 * Reads the fields in the order writeToParcel writes them: the HTML string, then one byte
	 * where any non-zero value means MRAID.
	 */
	public LVDOAdConfig(Parcel parcel) {
		adHtml = parcel.readString();
		isMraid = parcel.readByte() != 0;
	}

	public boolean isMraid() {
		return isMraid;
	}

	public void setMraid(boolean isMraid) {
		this.isMraid = isMraid;
	}

	public String getAdHtml() {
		return adHtml;
	}

	public void setAdHtml(String adHtml) {
		this.adHtml = adHtml;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(adHtml);
		dest.writeByte((byte) (isMraid ? 1 : 0));
	}

	public static Parcelable.Creator<LVDOAdConfig> CREATOR = new Parcelable.Creator<LVDOAdConfig>() {

		@Override
		public LVDOAdConfig createFromParcel(Parcel source) {
			return new LVDOAdConfig(source);
		}

		@Override
		public LVDOAdConfig[] newArray(int size) {
			return new LVDOAdConfig[size];
		}
	};

}
