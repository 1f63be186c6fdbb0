/*
 * Exercises the ad layer under Robolectric, from an ad's result to the game. Video and
 * interstitial results reach the game through handlers held in BasicCanvas statics; setUp swaps
 * these for subclasses that record each event and then pass it on, so the game's handling still
 * runs when update(0) is called. Tests either start the LorlaTro_2 activity and go through the
 * platform factory's ads, or build an AdManager around an OfflineAdProvider whose fill they switch
 * on. Caching runs on the main looper, so tests idle it, and for retries advance its clock.
 * tearDown puts the game's handlers back and empties GameManager.
 */
package com.norrolio.ads;

import static LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent.INCENTIVISED;
import static LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent.STATE_COMPLETED;
import static LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent.STATE_FAILED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.events.InterstitialEndedEventHandler;
import LorlaTro.events.VideoAdEndedEventHandler;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

import android.os.Looper;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformAds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import platforms.Android.Canvas;
import platforms.Android.LorlaTro_2;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	/**
	 * Each entry is "type/state", in the order the events arrive.
	 */
	private final List<String> myVideoEvents = new ArrayList<String>();
	private final List<String> myInterstitialEvents = new ArrayList<String>();
	private VideoAdEndedEventHandler myGameVideoHandler;
	private InterstitialEndedEventHandler myGameInterstitialHandler;
	/**
	 * Set only by tests that start the activity; tearDown takes it through pause, stop and
	 * destroy.
	 */
	private ActivityController<LorlaTro_2> myActivity;

	@Before
	public void setUp() {
		// The game's canvas holds the game's handlers; the ads reach them through the statics, here noting what arrives
		BasicCanvas.init(new Canvas(RuntimeEnvironment.getApplication()));
		// Kept so tearDown can restore the game's own handlers after the recording ones below
		// replace them.
		myGameVideoHandler = BasicCanvas.mVideoAdEndedHandler;
		myGameInterstitialHandler = BasicCanvas.mInterstitialEndedEventHandler;
		BasicCanvas.mVideoAdEndedHandler = new VideoAdEndedEventHandler() {
			@Override
			public void enqueueEvent(VideoAdEndedEvent event) {
				myVideoEvents.add(event.getType() + "/" + event.getState());
				// Passing the event on keeps the game's handling, which runs when a test calls
				// update(0).
				super.enqueueEvent(event);
			}
		};
		BasicCanvas.mInterstitialEndedEventHandler = new InterstitialEndedEventHandler() {
			@Override
			public synchronized void enqueueEvent(InterstitialEndedEvent event) {
				// Recorded as orientation/state, read from the event's fields by name, for example
				// "2/0" in the interstitial test.
				myInterstitialEvents.add(intField(event, "myOrientationType") + "/" + intField(event, "myState"));
				super.enqueueEvent(event);
			}
		};
	}

	@After
	public void tearDown() {
		if (myActivity != null) {
			myActivity.pause().stop().destroy();
		}
		BasicCanvas.mVideoAdEndedHandler = myGameVideoHandler;
		BasicCanvas.mInterstitialEndedEventHandler = myGameInterstitialHandler;
		// Sprites appended by waitingBonusSprite would otherwise stay in GameManager for the next
		// test.
		GameManager.getInstance().clearDestoryedEventQueue();
		GameManager.getInstance().removeAll();
	}

	@Test
	public void incentivisedVideoWithoutFillGivesTheNoVideoLayout() {
		myActivity = Robolectric.buildActivity(LorlaTro_2.class).setup();
		BasicSprite bonus = waitingBonusSprite();
		BasicSprite shown = bonus.InstProp[2].retrieveFirstSprite();

		Platform.getFactory().getAds().showIncentivisedVideoAd("bonus_level");
		// update(0) handles the queued event, so the bonus sprite reacts within this test.
		BasicCanvas.mVideoAdEndedHandler.update(0);

		assertEquals(Arrays.asList(INCENTIVISED + "/" + STATE_FAILED), myVideoEvents);
		// The failure still moves NumProp[5] from global_intVolatile[19] to
		// global_intVolatile[20], while the shown sprite is left in place; a completed video below
		// does the same but puts that sprite on the removal list.
		assertEquals(Variables.global_intVolatile[20], bonus.NumProp[5]);
		assertFalse(shown.isOnRemovalList);
	}

	@Test
	public void filledIncentivisedVideoGivesTheReward() {
		OfflineAdProvider provider = new OfflineAdProvider(RuntimeEnvironment.getApplication());
		provider.setFill(true);
		AdManager manager = managerOf(provider);
		manager.cacheAll();
		// Runs the caching that cacheAll posted to the main looper, so the video is cached before
		// it is shown.
		shadowOf(Looper.getMainLooper()).idle();
		BasicSprite bonus = waitingBonusSprite();
		BasicSprite shown = bonus.InstProp[2].retrieveFirstSprite();

		assertTrue(manager.showIncentivisedVideoAd("bonus_level"));
		shadowOf(Looper.getMainLooper()).idle();
		BasicCanvas.mVideoAdEndedHandler.update(0);

		assertEquals(Arrays.asList(INCENTIVISED + "/" + STATE_COMPLETED), myVideoEvents);
		assertEquals(Variables.global_intVolatile[20], bonus.NumProp[5]);
		assertTrue(shown.isOnRemovalList);
	}

	@Test
	public void interstitialWithNothingCachedReportsFailure() {
		myActivity = Robolectric.buildActivity(LorlaTro_2.class).setup();
		PlatformAds ads = Platform.getFactory().getAds();

		// Nothing has been cached yet, so the display below can only fail.
		assertFalse(ads.isInterstitialsLoaded(true, true));
		ads.displayInterstitial(false, true, "level_end");

		assertEquals(Arrays.asList("2/0"), myInterstitialEvents); // landscape, not shown
	}

	@Test
	public void failedCachingIsRetriedAfterGrowingDelays() {
		OfflineAdProvider provider = new OfflineAdProvider(RuntimeEnvironment.getApplication());
		AdManager manager = managerOf(provider);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		manager.cacheAll();
		looper.idle();
		assertFailCounts(1, provider);

		// The retry delay grows by 15 s with each failure and stays at 60 s: after the first
		// failure the count is 1 at 14 999 ms and 2 at 15 000 ms.
		long[] delaysMs = {15000, 30000, 45000, 60000, 60000};
		for (int i = 0; i < delaysMs.length; i++) {
			// One millisecond short of the delay, no retry has run yet; the next millisecond runs
			// it, raising each count by one.
			looper.idleFor(Duration.ofMillis(delaysMs[i] - 1));
			assertFailCounts(i + 1, provider);
			looper.idleFor(Duration.ofMillis(1));
			assertFailCounts(i + 2, provider);
		}

		// A filled retry ends the failures; caching an interstitial already cached is not retried.
		provider.setFill(true);
		// The next retry comes 60 s later and, now filled, sets every fail count back to 0.
		looper.idleFor(Duration.ofMillis(60000));
		assertFailCounts(0, provider);
		// Caching again while an interstitial is cached counts one failure and schedules no retry:
		// 120 s later the count is still 1 and the cached interstitial remains.
		manager.cacheInterstitial(provider);
		looper.idleFor(Duration.ofMillis(120000));
		assertEquals(1, provider.getInterstitialCacheFailCount());
		assertTrue(manager.hasCachedInterstitial(true, false));
	}

	/** Registered as LorlaTro_2 registers its provider. */
	private static AdManager managerOf(OfflineAdProvider provider) {
		// One provider is registered under each of its four interfaces; each cast picks the
		// matching registerAdProvider overload.
		AdManager manager = new AdManager("http://127.0.0.1/ads/config");
		manager.registerAdProvider((BannerProvider) provider);
		manager.registerAdProvider((InterstitialProvider) provider);
		manager.registerAdProvider((VideoAdProvider) provider);
		manager.registerAdProvider((IncentivisedVideoAdProvider) provider);
		return manager;
	}

	/** In a started game, a visible group 177 sprite waiting for its video, one sprite shown in its collection. */
	private static BasicSprite waitingBonusSprite() {
		BasicCanvas.getInstance().gameStarting();
		GameManager manager = GameManager.getInstance();
		BasicSprite bonus = manager.append(BasicSprite.CreateController(new short[] {177}));
		// The starting value is global_intVolatile[19], so finding global_intVolatile[20]
		// afterwards shows the video result was handled.
		bonus.NumProp[5] = Variables.global_intVolatile[19];
		BasicSprite shown = manager.append(BasicSprite.CreateController(new short[] {7}));
		shown.isJustBorn = false; // as the next frame makes it
		bonus.InstProp[2].addSprite(shown);
		return bonus;
	}

	private static void assertFailCounts(int count, OfflineAdProvider provider) {
		// All four counts are compared as one list, so a failed check shows every count at once.
		assertEquals(Arrays.asList(count, count, count, count), Arrays.asList(provider.getBannerCacheFailCount(),
				provider.getInterstitialCacheFailCount(), provider.getVideoCacheFailCount(), provider.getIncentivisedVideoCacheFailCount()));
	}

	private static int intField(Object object, String name) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			// setAccessible lets the read succeed whatever the field's access; a missing field
			// becomes an AssertionError that fails the test.
			field.setAccessible(true);
			return field.getInt(object);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
