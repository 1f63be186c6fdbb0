/*
 * Tests two start-up paths of GameApplication under Robolectric. The test application is a plain
 * Application, so GameApplication's onCreate runs only when a test calls it. One test uses a
 * subclass whose Resources return "ten" for the SyncMaxFailureDelayMin string and checks that
 * onCreate fails with the number parser's NumberFormatException. The other test sends the
 * install-referrer broadcast and lets the main looper deliver it. It then starts a new
 * GameApplication and reads the referrer back from its private mSettings field by reflection.
 */
package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import java.lang.reflect.Field;

import norrolio.common.PlayscapeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameApplicationTest {

	/** The game application on resources whose sync setting reads "ten" instead of a number */
	private static class MisconfiguredApplication extends GameApplication {
		private Resources myResources;

		void start(Context base) {
			attachBaseContext(base);
			// The id is looked up through base's resources, because getResources() on this object
			// returns myResources, which is still null at this point.
			final int badId = base.getResources().getIdentifier("SyncMaxFailureDelayMin", "string", base.getPackageName());
			myResources = new Resources(base.getAssets(), base.getResources().getDisplayMetrics(), base.getResources().getConfiguration()) {
				@Override
				public String getString(int id) {
					return (id == badId) ? "ten" : super.getString(id);
				}
			};
			// onCreate runs only after myResources is set, so its getResources() calls see the
			// replaced string.
			onCreate();
		}

		@Override
		public Resources getResources() {
			return myResources;
		}
	}

	@Test
	public void aSettingThatDoesNotParseStopsTheStart() {
		MisconfiguredApplication application = new MisconfiguredApplication();
		NumberFormatException error = assertThrows(NumberFormatException.class,
				() -> application.start(RuntimeEnvironment.getApplication()));
		// This is the JDK's wording for a string that does not parse as a number.
		assertEquals("For input string: \"ten\"", error.getMessage());
	}

	@Test
	public void theInstallReferrerReceivedIsTheOneTheNextStartReports() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName())
				.putExtra("referrer", "utm_source=store&utm_campaign=spring"));
		// Delivers the queued broadcast on the main looper before the application is created, so
		// the referrer is already recorded when onCreate runs.
		shadowOf(Looper.getMainLooper()).idle();
		GameApplication application = new GameApplication();
		application.attachBaseContext(context);
		application.onCreate();
		Field settings = GameApplication.class.getDeclaredField("mSettings");
		settings.setAccessible(true);
		assertEquals("utm_source=store&utm_campaign=spring",
				((PlayscapeSdk.Settings) settings.get(application)).analyticsReferrer);
	}
}
