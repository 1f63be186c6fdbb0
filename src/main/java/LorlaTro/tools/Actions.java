package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.events.TimerEventHandler;

import com.norrolio.platform.Platform;
import com.norrolio.scripting.ScriptIgnitionAbstract;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import platforms.base.PromotionsManager;

/**
 * The verbs of the game rules. Positions, sizes, speeds and tints are precise values (times
 * Defines.PRECISION); velocities are per second and accelerations per second squared. A verb
 * that needs a body does nothing to a controller (a sprite without a PhysicalSprite).
 */
public final class Actions {

	private Actions() {
	}

	public static void setPosition(BasicSprite sprite, int x, int y) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.setPositionPrecise(x, y);
		}
	}

	public static void setPositionX(BasicSprite sprite, int x) {
		if (sprite.myPhysicalSprite != null) {
			// Keeps the current precise Y; setPositionY keeps the current X the same way.
			sprite.myPhysicalSprite.setPositionPrecise(x, sprite.myPhysicalSprite.LogicalBox.Location.Y);
		}
	}

	public static void setPositionY(BasicSprite sprite, int y) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.setPositionPrecise(sprite.myPhysicalSprite.LogicalBox.Location.X, y);
		}
	}

	public static void move(BasicSprite sprite, int dx, int dy) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.movePrecise(dx, dy);
		}
	}

	/** Stores z and re-sorts the sprite among the overlay (pop-up) or the normal sprites. */
	public static void setPositionZ(GameManager manager, BasicSprite sprite, int z, boolean overlay) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.PositionZ = z;
			// A sprite out of the scene is in no z list yet (or any more)
			if (sprite.IsAttached) {
				manager.replaceSpriteInSortedList(sprite, overlay);
			}
		}
	}

	public static void setVelocity(BasicSprite sprite, int vx, int vy) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.VelocityX = vx;
			sprite.myPhysicalSprite.VelocityY = vy;
		}
	}

	public static void setVelocityX(BasicSprite sprite, int vx) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.VelocityX = vx;
		}
	}

	public static void setVelocityY(BasicSprite sprite, int vy) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.VelocityY = vy;
		}
	}

	public static void setAcceleration(BasicSprite sprite, int ax, int ay) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.AccelerationX = ax;
			sprite.myPhysicalSprite.AccelerationY = ay;
		}
	}

	public static void setAccelerationX(BasicSprite sprite, int ax) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.AccelerationX = ax;
		}
	}

	public static void setAccelerationY(BasicSprite sprite, int ay) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.AccelerationY = ay;
		}
	}

	/**
	 * Scales in percent times PRECISION (288000 is 100 %, a negative value mirrors), about the
	 * sprite's pivot.
	 */
	public static void setScale(BasicSprite sprite, int percentX, int percentY) {
		PhysicalSprite body = sprite.myPhysicalSprite;
		if (body != null) {
			// 288000 / 100 is 2880, one PRECISION, so 100 % stores a scale of one.
			body.LogicalBox.ScaleX = percentX / 100;
			body.LogicalBox.ScaleY = percentY / 100;
			body.movePrecise(0, 0);
		}
	}

	/** Percent times PRECISION per second. */
	public static void setScaleSpeed(BasicSprite sprite, int speedX, int speedY) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.XScaleSpeed = speedX;
			sprite.myPhysicalSprite.YScaleSpeed = speedY;
		}
	}

	/** Percent times PRECISION per second squared. */
	public static void setScaleAcceleration(BasicSprite sprite, int accelerationX, int accelerationY) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.XScaleAcceleration = accelerationX;
			sprite.myPhysicalSprite.YScaleAcceleration = accelerationY;
		}
	}

	public static void setVisibility(BasicSprite sprite, boolean visible) {
		if (sprite.myPhysicalSprite != null) {
			sprite.myPhysicalSprite.IsVisible = visible;
		}
	}

	/**
	 * Channels are 0..734400 (255 times PRECISION). With fade the tint moves to them over
	 * duration precise milliseconds (4320000 is 1.5 s), else it changes at once.
	 */
	public static void setTint(BasicSprite sprite, int red, int green, int blue, int alpha, boolean fade, long duration) {
		sprite.setTint(red, green, blue, alpha, fade ? duration : 0);
	}

	public static void setAnimationSequence(GameManager manager, BasicSprite sprite, int sequence) {
		// Only a body with a movable sprite has animations to change.
		if (sprite.myPhysicalSprite != null && sprite.myPhysicalSprite.myMovableSprite != null) {
			manager.setAnimation(sprite, sequence, false, true);
		}
	}

	/** Plays sequence once (then the animation before it comes back); interruptible lets another change cut it short. */
	public static void setAnimationSequenceRunOnce(GameManager manager, BasicSprite sprite, int sequence, boolean interruptible) {
		if (sprite.myPhysicalSprite != null && sprite.myPhysicalSprite.myMovableSprite != null) {
			manager.setAnimation(sprite, sequence, true, interruptible);
		}
	}

	/**
	 * Takes the sprite out of the scene at the end of the tick (BasicCanvas.afterLogicRun); with
	 * events its groups' destroy rules run first.
	 */
	public static void destroySpriteDrawing(GameManager manager, BasicSprite sprite, boolean withEvents) {
		// A sprite already out of the scene may be back in the pool
		if (!sprite.IsAttached) {
			return;
		}
		if (withEvents) {
			manager.addToDestroyedEventQueue(sprite);
		}
		manager.addToRemoveQueue(sprite);
	}

	/** The freeze or thaw takes effect in the next GameManager.update. */
	public static void freezeAll(boolean freeze) {
		// Only a request; GameManager applies it on its next update, so the rest of this tick runs
		// unchanged.
		GameManager.getInstance().FreezeState = freeze ? GameManager.FREEZE_FREEZING : GameManager.FREEZE_THAWING;
	}

	/**
	 * Runs rule taskId on owner after delayMs milliseconds. Every rule passes false for the last
	 * argument; the tasks run once.
	 */
	public static void addTimedTask(int taskId, BasicSprite owner, int delayMs, boolean repeat) {
		TimerEventHandler.getInstance().addTask(taskId, delayMs, owner);
	}

	/**
	 * Switches to room level. Another room is entered through the loading room, which preloads
	 * it (myLevelToLoad) and then asks for it; the loading room itself is left straight away.
	 */
	public static void setLevelAction(int level) {
		BasicCanvas canvas = BasicCanvas.Canvas;
		int previous = canvas.myCurrentLevel;
		// Example: from room 3 asking for 5 stores 3 and 5 and enters the loading room; its later
		// call for 5 finds previous is the loading room and enters 5.
		if (level != BasicCanvas.LOADING_ROOM && previous != BasicCanvas.LOADING_ROOM) {
			// Set only when passing into the loading room, so leaving it keeps the room before it.
			canvas.myLevelWeCameFrom = previous;
			canvas.myLevelToLoad = level;
			level = BasicCanvas.LOADING_ROOM;
		}
		canvas.myCurrentLevel = level;
		// previous is the room actually left: the loading room when it hands over.
		canvas.levelChanged(level, previous);
	}

	/** Width and height in whole logical pixels. */
	public static void setRoomSizeAction(int width, int height) {
		// Example: 320 becomes 921600, with PRECISION 2880.
		BasicCanvas.Canvas.myCurrentRoomLogicalWidth = width * Defines.PRECISION;
		BasicCanvas.Canvas.myCurrentRoomLogicalHeight = height * Defines.PRECISION;
	}

	/** argb is 0xAARRGGBB. */
	public static void setBackgroundColor(int argb) {
		BasicCanvas.Canvas.myCurrentBackColor = argb;
	}

	public static void setWorldPositionX(GameManager manager, int x) {
		manager.setWorldPositionX(x);
	}

	public static void setWorldPositionY(GameManager manager, int y) {
		manager.setWorldPositionY(y);
	}

	/** The score is precise (2880 a point). */
	public static void setScoreAction(int score) {
		// Example: 10 points is 28800.
		AbstractCanvas.setScore(score);
	}

	public static void exitGame() {
		Platform.getFactory().getGame().exitGame();
	}

	/** category 0 is sounds, 1 music; owner is the type of the sprite that plays it. */
	public static void playSoundAction(int soundId, int owner, int category, boolean loop) {
		Platform.getFactory().getResourceManager().playSound(soundId, category, loop);
	}

	public static void preloadSoundAction(int soundId, int category) {
		Platform.getFactory().getResourceManager().preloadSound(soundId);
	}

	/** Opens url and gives the string back to its pool. */
	public static void openUrlAction(MutableString url) {
		String text = url.toString();
		// The text is copied out first, because a recycled string may be handed out again and
		// overwritten.
		MemorySupport.Strings.recycle(url);
		Platform.getFactory().getGame().openUrl(text);
	}

	/** Reports pageName and gives the string back to its pool. */
	public static void reportAnalyticsPageView(MutableString pageName) {
		String text = pageName.toString();
		// Same order as openUrlAction: copy, recycle, then report.
		MemorySupport.Strings.recycle(pageName);
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(text);
	}

	/** Runs the scripts' global function of this name; nothing happens when no script defines it. */
	public static void executeScriptAction(String functionName) {
		ScriptIgnitionAbstract scripts = Platform.getFactory().getScriptIgnition();
		// Without a script runtime on this platform the call does nothing.
		if (scripts != null) {
			scripts.executeFunction(functionName);
		}
	}

	/**
	 * Picks the cross-promotion campaign the sprite advertises (Indicators.getPromotionId and
	 * getPromotionUrl read it).
	 */
	public static void setCrossPromotionSkin(BasicSprite sprite) {
		sprite.myPromotionId = Platform.getFactory().getPromotions().getNextCampaignId();
		// Without a campaign there is nothing to show
		setVisibility(sprite, sprite.myPromotionId != PromotionsManager.INVALID_CAMPAIGN_ID);
	}
}
