/*
 * The SDK's log upload, a stand-in for the Playscape SDK's own uploader: it POSTs the bytes of
 * the shippable log file to the logger URL of the settings (which points at this machine).
 */
package norrolio.common.logger;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpSyncLogUploader implements ISyncLogUploader {

	private final String mUrl;

	public HttpSyncLogUploader(String url) {
		mUrl = url;
	}

	/**
	 * True on a 2xx answer; false on any other answer or failure.
	 */
	@Override
	public boolean upload(File logFile) {
		HttpURLConnection connection = null;
		try {
			byte[] body = new byte[(int) logFile.length()];
			try (DataInputStream in = new DataInputStream(new FileInputStream(logFile))) {
				in.readFully(body);
			}
			connection = (HttpURLConnection) new URL(mUrl).openConnection();
			connection.setConnectTimeout(10 * 1000);
			connection.setReadTimeout(10 * 1000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(body.length);
			connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			int code = connection.getResponseCode();
			return code >= 200 && code < 300;
		} catch (IOException | RuntimeException e) {
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
