package LorlaTro.tools;

import java.util.Calendar;
import java.util.Random;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformAds;

import platforms.base.PromotionsManager;

/**
 * The queries of the game rules. Every number is precise (times Defines.PRECISION), flags
 * included: PRECISION is true and 0 false. A sprite query on a controller (no PhysicalSprite)
 * gives 0.
 */
public final class Indicators {

	private static final Random myRandom = new Random();
	/** Per random slot: what rounding adds to the last draw's whole part, 0 or PRECISION */
	private static final int[] myRandomRoundings = new int[8];

	private Indicators() {
	}

	public static int getSpritePositionX(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.LogicalBox.Location.X;
	}

	public static int getSpritePositionY(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.LogicalBox.Location.Y;
	}

	public static int getSpritePositionZ(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.PositionZ;
	}

	/** The scaled width, positive also when mirrored. */
	public static int getSpriteWidth(BasicSprite sprite) {
		if (sprite.myPhysicalSprite == null) {
			return 0;
		}
		// The long product keeps width times scale from overflowing, and abs undoes the negative
		// scale of a mirror.
		return SuperMath.abs((int) ((long) sprite.myPhysicalSprite.LogicalBox.Size.Width * sprite.myPhysicalSprite.LogicalBox.ScaleX / Defines.PRECISION));
	}

	/** The scaled height, positive also when mirrored. */
	public static int getSpriteHeight(BasicSprite sprite) {
		if (sprite.myPhysicalSprite == null) {
			return 0;
		}
		return SuperMath.abs((int) ((long) sprite.myPhysicalSprite.LogicalBox.Size.Height * sprite.myPhysicalSprite.LogicalBox.ScaleY / Defines.PRECISION));
	}

	/** Left edge of the bounding box of the turned and scaled sprite. */
	public static int getSpriteAABBX(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.getAABB().Location.X;
	}

	/** Top edge of the bounding box of the turned and scaled sprite. */
	public static int getSpriteAABBY(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.getAABB().Location.Y;
	}

	public static int getSpriteVelocityX(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.VelocityX;
	}

	public static int getSpriteVelocityY(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.VelocityY;
	}

	public static int getSpriteAccelerationY(BasicSprite sprite) {
		return sprite.myPhysicalSprite == null ? 0 : sprite.myPhysicalSprite.AccelerationY;
	}

	/** The (abstract) animation the sprite plays, -1 for a sprite without animation. */
	public static int getSpriteAnimationId(BasicSprite sprite) {
		// -1 and the animation id are returned as they are, not times PRECISION.
		if (sprite.myPhysicalSprite == null || sprite.myPhysicalSprite.myMovableSprite == null) {
			return -1;
		}
		return sprite.myPhysicalSprite.myMovableSprite.getCurrentAnimation();
	}

	/** Left edge of the view in the world; runtime spawns appear there. */
	public static int getScreenPositionX() {
		return AbstractCanvas.WorldspaceViewport.Location.X;
	}

	public static int getScreenPositionY() {
		return AbstractCanvas.WorldspaceViewport.Location.Y;
	}

	/** Width of the view, in logical units. */
	public static int getCanvasWidth(BasicCanvas canvas) {
		return AbstractCanvas.WorldspaceViewport.Size.Width;
	}

	public static int getCanvasHeight(BasicCanvas canvas) {
		return AbstractCanvas.WorldspaceViewport.Size.Height;
	}

	/** Milliseconds since the room was entered; being precise, it wraps after about 12 minutes. */
	public static int getTotalTimeElapsed(BasicCanvas canvas) {
		// The long product wraps on the cast to int: past about 745654 ms, times 2880 is over the
		// int maximum.
		return (int) ((long) canvas.myTotalTimeElapsed * Defines.PRECISION);
	}

	public static int getCurrentRoomNumber(BasicCanvas canvas) {
		return canvas.myCurrentLevel * Defines.PRECISION;
	}

	/** genRandomPrecision(slot, 0, max). */
	public static int genRandomPrecision(int slot, long max) {
		return genRandomPrecision(slot, 0, max);
	}

	/**
	 * Draws a precise value in [min, max) and gives its whole part (rounded down);
	 * getRandomSlotRounded(slot) then gives what rounding to the nearest whole adds. So
	 * genRandomPrecision(0, 2880) + getRandomSlotRounded(0) is 0 or 2880, each half the time.
	 */
	public static int genRandomPrecision(int slot, long min, long max) {
		// nextDouble is in [0, 1), so value is in [min, max) and never reaches max.
		long value = min + (long) (myRandom.nextDouble() * (max - min));
		long fraction = value % Defines.PRECISION;
		// Java's % keeps the sign, so a negative value is brought into 0..PRECISION. For -1000,
		// fraction is 1880 and the whole part is -2880.
		if (fraction < 0) {
			fraction += Defines.PRECISION;
		}
		// Rounds half up: a fraction of 1440 or more adds a full PRECISION.
		myRandomRoundings[slot] = fraction >= Defines.PRECISION / 2 ? Defines.PRECISION : 0;
		return (int) (value - fraction);
	}

	public static int getRandomSlotRounded(int slot) {
		return myRandomRoundings[slot];
	}

	public static int getCalendarHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * Defines.PRECISION;
	}

	public static int getCalendarMinute() {
		return Calendar.getInstance().get(Calendar.MINUTE) * Defines.PRECISION;
	}

	public static int getCalendarSecond() {
		return Calendar.getInstance().get(Calendar.SECOND) * Defines.PRECISION;
	}

	public static int getCalendarDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) * Defines.PRECISION;
	}

	/** This is the Android build. */
	public static int isIOS() {
		return 0;
	}

	/** No platform service tells the store the package was built for; taken as Google Play. */
	public static int isAmazon() {
		return 0;
	}

	/** PRECISION when an interstitial ad of any kind is ready to show. */
	public static int getInterstitialLoaded() {
		PlatformAds ads = Platform.getFactory().getAds();
		// Builds without an ad service have ads null, and then this gives 0.
		return ads != null && ads.isInterstitialsLoaded(true, true) ? Defines.PRECISION : 0;
	}

	/** The id this game goes by in cross-promotion referrers; no platform service holds one. */
	public static int getGameId() {
		return 0;
	}

	/** The campaign Actions.setCrossPromotionSkin gave the sprite, or PromotionsManager.INVALID_CAMPAIGN_ID. */
	public static int getPromotionId(BasicSprite sprite) {
		return sprite.myPromotionId;
	}

	/** The store link of the sprite's campaign, "" when it has none. */
	public static String getPromotionUrl(BasicSprite sprite) {
		String url = null;
		if (sprite.myPromotionId != PromotionsManager.INVALID_CAMPAIGN_ID) {
			url = Platform.getFactory().getPromotions().getCampaignUrl(sprite.myPromotionId);
		}
		// A campaign with no url also gives "".
		return url == null ? "" : url;
	}
}
