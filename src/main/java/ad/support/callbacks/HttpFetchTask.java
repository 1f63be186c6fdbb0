/*
 * Runs an HTTP GET in the background for VastAdWrapper. doInBackground fetches the first URL
 * argument, sends the owner's user agent when one is set, and unwraps gzip-encoded bodies.
 * onPostExecute then passes the text to VastAdWrapper.handleResponse on the UI thread, as
 * AsyncTask does. Any failure, including a non-200 status, is logged and yields whatever had been
 * read so far, usually an empty string.
 */
package ad.support.callbacks;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

final class HttpFetchTask extends AsyncTask {
    final VastAdWrapper owner;
    
    HttpFetchTask(VastAdWrapper owner) {
        this.owner = owner;
    }
    
    /**
     * Only url[0] is used; an empty array throws inside the try and so also ends with an empty
     * result.
     */
    private String fetch(String url[]) {
        StringBuilder sb = new StringBuilder();
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url[0]);
            
            // Without a stored user agent, the client's default User-Agent header is sent.
            if (owner.userAgent != null) {
        		httpget.setHeader("User-Agent", owner.userAgent);
        	}
            
            HttpResponse response = httpclient.execute(httpget);
            StatusLine statusLine = response.getStatusLine();

            Header contentEncodingHeader = response.getFirstHeader(HTTP.CONTENT_ENCODING);
          InputStream inputStream;
          // Only a Content-Encoding of gzip, in any letter case, is wrapped; any other encoding is
          // read as-is.
          if (contentEncodingHeader != null && contentEncodingHeader.getValue().equalsIgnoreCase("gzip")) {
              inputStream = new GZIPInputStream(response.getEntity().getContent());
          } else {
              inputStream = response.getEntity().getContent();
          }

            if (statusLine.getStatusCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line = null;

                // readLine strips line terminators and each line is re-joined with CRLF, so "a\nb"
                // comes back as "a\r\nb\r\n".
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\r\n");
                }
            } else {
                inputStream.close();

                // HTTP error.
                IOException saved = new IOException(statusLine.getReasonPhrase());

                // This exception is caught by the handler below, so a non-200 status ends as a
                // logged message and an empty string rather than a thrown error.
                throw saved;
            }
        } catch (Exception e) {
            owner.log("Request failed:" + e.getMessage());
        }

        return sb.toString();
    }
    
    @Override
    protected final Object doInBackground(Object... url) {
        return this.fetch((String[])url);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result is never null because fetch always returns sb.toString(); on failure it is
        // usually empty.
        final String resultString = (String)result;
        VastAdWrapper.handleResponse(owner, resultString);
    }
}
