/*
 * Checks that the remote logger, switched on through resources, uploads what it logs. A
 * GameApplication subclass starts on resources whose logger setting is on and whose URL points at
 * a local HttpServer. Then the repeating alarm is fired, the started logging service is run by
 * hand, and the test polls until the server has the log and the shippable file is deleted.
 */
package norrolio.common.logger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import platforms.Android.GameApplication;

/**
 * The remote logger is off in the shipped settings; RemoteLogger is a singleton no other test
 * activates, and this one leaves it active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteLoggerTest {

	/** The game application on resources whose logger setting is on and names this URL */
	private static class LoggingApplication extends GameApplication {
		/**
		 * Returned by getResources, so onCreate reads the two logger settings from here.
		 */
		private Resources myResources;

		void start(Context base, String url) {
			// The base context must be attached before the resource ids are looked up and onCreate
			// runs.
			attachBaseContext(base);
			final int enabledId = base.getResources().getIdentifier("RemoteLoggerEnabled", "string", base.getPackageName());
			final int urlId = base.getResources().getIdentifier("RemoteLoggerUrl", "string", base.getPackageName());
			myResources = new Resources(base.getAssets(), base.getResources().getDisplayMetrics(), base.getResources().getConfiguration()) {
				@Override
				public String getString(int id) {
					// Only the enabled flag and the URL are replaced; every other string comes
					// from the real resources.
					return (id == enabledId) ? "true" : (id == urlId) ? url : super.getString(id);
				}
			};
			onCreate();
		}

		@Override
		public Resources getResources() {
			return myResources;
		}
	}

	/**
	 * Written on the server's thread and read by the test's polling loop.
	 */
	private volatile String myReceived = "";

	@Test
	public void withTheSettingOnTheStartActivatesTheLoggerAndItsAlarmShipsTheLogToTheUrl() throws Exception {
		// Port 0 lets the system choose a free port, which the URL below reads back.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/logger/upload", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				in.transferTo(body);
			}
			myReceived = exchange.getRequestMethod() + " " + body.toString("UTF-8");
			// A length of -1 sends 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			new LoggingApplication().start(RuntimeEnvironment.getApplication(),
					"http://127.0.0.1:" + server.getAddress().getPort() + "/logger/upload");
			RemoteLogger logger = RemoteLogger.getInstance();
			logger.log(RemoteLogger.LogLevel.INFO, null, "level 3 started", null, false);
			// The repeating alarm dumps the log: the dump starts the logging service, which uploads
			ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
			alarms.fireAlarm(alarms.peekNextScheduledAlarm());
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			// Robolectric does not start services itself, so the intent the dump started is run
			// here by hand.
			Robolectric.buildService(LoggingService.class, started).create().startCommand(0, 1);

			File shippable = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shippableLog.txt");
			long deadline = System.currentTimeMillis() + 10 * 1000;
			// Waits up to 10 s until the message has arrived and the shippable file is gone, as
			// the upload runs off the test thread.
			while ((!myReceived.contains("level 3 started") || shippable.exists()) && System.currentTimeMillis() < deadline) {
				Thread.sleep(20);
			}
			assertTrue(myReceived, myReceived.startsWith("POST {") && myReceived.contains("\"MS\":\"level 3 started\""));
			// A 2xx answer counts as shipped, so the shippable file is gone
			assertFalse(shippable.exists());
		} finally {
			// Stops the server at once, even when an assertion failed.
			server.stop(0);
		}
	}
}
