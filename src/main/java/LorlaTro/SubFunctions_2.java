/*
 * Static touch handlers for sprites and sprite groups. Each method takes screen and world touch
 * coordinates plus a finger id, and does its main work only when the id equals 2880. State passes
 * through static fields rather than arguments. Handlers that loop over a manager group put each
 * visible member into Variables.firstSprite themselves; the rest read whatever
 * Variables.firstSprite the caller left there, so it must be set before they run. Most of them
 * store the touch offset from that sprite in Variables.localIndicators, then change animation
 * sequences, flip NumProp or global int slots, or pass group members to CustomEventHandler through
 * Variables.groupElementIndex.
 */
package LorlaTro;

import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

/**
 * All members are static and the class declares no fields, so everything these handlers share
 * lives in Variables, in the canvas manager's groups or in the sprites themselves.
 */
public class SubFunctions_2
{

	/**
	 * Precondition: Variables.firstSprite is the touched promotion sprite. On a matching finger,
	 * the method records the touch offset, opens that sprite's promotion URL with a referrer query
	 * holding the game id and the sprite's promotion id, and then reports a custom page view
	 * tagged with the same promotion id.
	 */
	public final static void __partialMethod37(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			// The offset is the world touch minus the sprite's position, so it is measured from
			// the sprite, not from the screen.
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			// The integer division truncates toward zero. An offset of 5760 stores 2 and 2879
			// stores 0, and -2879 also stores 0, so touches just either side of the sprite
			// position give the same stored value.
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			// The referrer text is appended directly after the sprite's URL with a leading
			// ampersand, so that URL is expected to already contain a query part. The link is
			// opened before the analytics call.
			Actions.openUrlAction(MemorySupport.Strings.get().append(Indicators.getPromotionUrl(Variables.firstSprite)).append("&referrer=utm_source%3D").append(Indicators.getGameId()).append("%26utm_medium%3DGameCrossPromotion%26utm_content%3DSplashScreen%26utm_campaign%3D").append(Indicators.getPromotionId(Variables.firstSprite)));
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("SpalshScreenPromotion/Selected/").append(Indicators.getPromotionId(Variables.firstSprite)));
		}
	}
	/**
	 * For a touch on Variables.firstSprite, this starts animation sequence 23 and then runs the
	 * destroy-all handler on every visible child held in the sprite's InstProp slot 1.
	 */
	public final static void __partialMethod36(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 23);
			// Variables.groupElementIndex is a shared static that the loop below overwrites for
			// each child, so the caller's value is kept here and put back afterwards.
			BasicSprite _sg_savedGElement = Variables.groupElementIndex;
			// The children come from InstProp slot 1 of the touched sprite, not from a manager
			// group.
			final SpriteCollection ___childSprites = Variables.firstSprite.InstProp[1];
			final BasicSpriteLinkIterator childIterator = ___childSprites.getSpriteIterator();
			while (childIterator.hasNext())
			{
				// Each child is written into the shared field before the visibility check. A
				// hidden child therefore still passes through groupElementIndex, but its handler
				// is not called.
				Variables.groupElementIndex = childIterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					CustomEventHandler._destroy_all__254(Variables.groupElementIndex);
				}
			}/* while */
			// Restoring the field lets a caller that is itself iterating through groupElementIndex
			// carry on with its own element.
			Variables.groupElementIndex = _sg_savedGElement;
		}
	}
	/**
	 * For a touch on Variables.firstSprite, this records the offset and starts animation sequence
	 * 80. Method 15 has the same body.
	 */
	public final static void __partialMethod35(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 80);
		}
	}
	/**
	 * Scans group 252 and hit-tests each visible member against its physics AABB grown by a
	 * margin. A hit toggles NumProp[0] between 0 and 2880 and raises variableChangedEvent with id
	 * 3 for that sprite.
	 */
	public final static void __partialMethod34(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		
		{
			// Every visible member is tested on its own, so one touch can toggle several
			// overlapping sprites.
			final BasicSpriteLinkIterator iterator = Manager.groupsArray[252].linkIterator();
			while (iterator.hasNext())
			{
				final BasicSprite it = iterator.next();
				// Hidden members are skipped before they become firstSprite. After the loop,
				// firstSprite is the last visible member whether or not it was hit, and it is
				// assigned even when the finger id does not match.
				if ((!(GameManager.isVisibleToLogic(it, false)))) continue;
				Variables.firstSprite = it;
				// The box is widened by NumProp[5] on all four sides, and the comparisons are
				// strict. For example, with AABB x 100, width 50 and margin 10, x is accepted only
				// when 90 < x < 160. Width and height go through abs, so a negative size still
				// spans to the right and down. The long casts keep the sums from overflowing int
				// before they are compared.
				if ((((__fingerId == 2880)) && 
						((__worldTouchX > (long) Indicators.getSpriteAABBX(Variables.firstSprite) - Variables.firstSprite.NumProp[5]) && (__worldTouchX < (long) Indicators.getSpriteAABBX(Variables.firstSprite) + SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) + Variables.firstSprite.NumProp[5])) && ((__worldTouchY > (long) Indicators.getSpriteAABBY(Variables.firstSprite) - Variables.firstSprite.NumProp[5]) && (__worldTouchY < (long) Indicators.getSpriteAABBY(Variables.firstSprite) + SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height) + Variables.firstSprite.NumProp[5]))))
				{
					// A value of 0 becomes 2880, and any other value, not only 2880, becomes 0.
					if (((Variables.firstSprite.NumProp[0] == 0)))
					{
						BasicSprite currentVariableId = Variables.firstSprite;
					{
						final int oldValue = Variables.firstSprite.NumProp[0];
						final int newValue = 2880;
						Variables.firstSprite.NumProp[0] = newValue;
						// Given the branch condition, the old value is always 0 here and the new
						// one is 2880, so the event fires on every toggle on this path.
						if ((oldValue != newValue))
						{
							// The event receives the sprite captured just before the write, so a
							// listener can read its new NumProp[0].
							BasicCanvas.Canvas.variableChangedEvent(3, currentVariableId);
						}
					}				}
					else if ((true))
					{
						BasicSprite currentVariableId = Variables.firstSprite;
					{
						final int oldValue = Variables.firstSprite.NumProp[0];
						final int newValue = 0;
						Variables.firstSprite.NumProp[0] = newValue;
						// On this path the old value is nonzero and the new one is 0, so this
						// check also always passes.
						if ((oldValue != newValue))
						{
							BasicCanvas.Canvas.variableChangedEvent(3, currentVariableId);
						}
					}				}
				}
			}
		}
	}
	/**
	 * Only records the offset of the touch from Variables.firstSprite in ObjectTouchX and
	 * ObjectTouchY. It changes nothing else.
	 */
	public final static void __partialMethod33(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
		}
	}
	/**
	 * Scans group 242 and hit-tests each visible member against its physics AABB with no margin. A
	 * hit toggles NumProp[0] and writes a matching pair of values into global_intCloud slots 84
	 * and 85.
	 */
	public final static void __partialMethod32(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		
		{
			final BasicSpriteLinkIterator iterator = myManager.groupsArray[242].linkIterator();
			while (iterator.hasNext())
			{
				final BasicSprite it = iterator.next();
				if ((!(GameManager.isVisibleToLogic(it, false)))) continue;
				Variables.firstSprite = it;
				// The bounds are strict on both sides, so a touch exactly on an edge misses. Only
				// the right and bottom sums are widened to long.
				if ((((__fingerId == 2880)) && 
						((__worldTouchX > Indicators.getSpriteAABBX(Variables.firstSprite)) && (__worldTouchX < (long) Indicators.getSpriteAABBX(Variables.firstSprite) + SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width))) && ((__worldTouchY > Indicators.getSpriteAABBY(Variables.firstSprite)) && (__worldTouchY < (long) Indicators.getSpriteAABBY(Variables.firstSprite) + SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height)))))
				{
					// If NumProp[0] is 2880, the sprite goes to 0, slot 84 gets 2880, slot 85 gets
					// 604800 and sequence 85 starts. Any other value, 0 or not, sets it to 2880,
					// writes 5760 and 345600, and starts sequence 27.
					if (((Variables.firstSprite.NumProp[0] == 2880)))
					{
						Variables.global_intCloud[84] = 2880;
						Variables.global_intCloud[85] = 604800;
						// NumProp[0] is assigned directly here, so, unlike in the group-252
						// handler, no variableChangedEvent is raised.
						Variables.firstSprite.NumProp[0] = 0;
						Actions.setAnimationSequence(myManager, Variables.firstSprite, 85);
					}
					else if ((true))
					{
						Variables.global_intCloud[84] = 5760;
						Variables.firstSprite.NumProp[0] = 2880;
						Variables.global_intCloud[85] = 345600;
						Actions.setAnimationSequence(myManager, Variables.firstSprite, 27);
					}
				}
			}
		}
	}
	/**
	 * Precondition: Variables.firstSprite is set. On a matching finger, the method makes two
	 * separate passes over group 17, first with the close-all handler and then with the second
	 * group-17 handler. After both, it reports a custom page view.
	 */
	public final static void __partialMethod31(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			{
				// The close pass completes over the whole group before the second pass starts.
				final BasicSpriteLinkIterator closeIterator = Manager.groupsArray[17].linkIterator();
				while (closeIterator.hasNext())
				{
					final BasicSprite element = closeIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._CloseAll__17(Variables.groupElementIndex);
				}
			}
			{
				// This pass uses a fresh iterator, so it sees group 17 as the close pass left it,
				// and each visible member gets the second handler.
				final BasicSpriteLinkIterator whatsIterator = Manager.groupsArray[17].linkIterator();
				while (whatsIterator.hasNext())
				{
					final BasicSprite element = whatsIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._WhatsPlayScape__17(Variables.groupElementIndex);
				}
			}
			// The page view is reported only after both passes have run.
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("PlayscapeDownload/WhatsPlayscape"));
		}
	}
	/**
	 * Scans group 217 and starts sequence 81 on each visible member whose NumProp[0] equals its
	 * NumProp[2]. firstSprite still moves through every visible member even when the finger id
	 * does not match.
	 */
	public final static void __partialMethod30(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		
		{
			final BasicSpriteLinkIterator iterator = myManager.groupsArray[217].linkIterator();
			while (iterator.hasNext())
			{
				final BasicSprite it = iterator.next();
				if ((!(GameManager.isVisibleToLogic(it, false)))) continue;
				Variables.firstSprite = it;
				if ((((__fingerId == 2880)) && ((Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[2]))))
				{
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 81);
				}
			}
		}
	}
	/**
	 * Single-sprite form of the equality test in the group-217 handler. It starts sequence 82
	 * instead of 81, and only after the offsets are stored.
	 */
	public final static void __partialMethod29(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			if ((Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[2]))
			{
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 82);
			}
		}
	}
	/**
	 * Records the offset, then runs the group-216 touch handler on firstSprite alone. Methods 20
	 * and 21 run that handler on every visible member instead.
	 */
	public final static void __partialMethod28(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			CustomEventHandler._trigger_touch__216(Variables.firstSprite);
		}
	}
	/**
	 * Acts only when global_intVolatile slots 89 and 19 hold equal values. It then sets
	 * global_intCloud slot 6 to 57600 and clears slots 2 to 5, 20, 27 and 28.
	 */
	public final static void __partialMethod27(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			// If the two volatile slots differ, the offsets are still stored but no cloud slot
			// changes.
			if ((Variables.global_intVolatile[89] == Variables.global_intVolatile[19]))
			{
				Variables.global_intCloud[6] = 57600;
				Variables.global_intCloud[2] = 0;
				Variables.global_intCloud[3] = 0;
				Variables.global_intCloud[4] = 0;
				Variables.global_intCloud[5] = 0;
				Variables.global_intCloud[20] = 0;
				Variables.global_intCloud[27] = 0;
				Variables.global_intCloud[28] = 0;
			}
		}
	}
	/**
	 * When volatile slots 89 and 19 match, this toggles global_intCloud slot 102, reruns the
	 * segment override on group 21, and writes the new value into text slot 0 of firstSprite after
	 * the label Interstitial. Methods 25 and 24 do the same for slots 103 and 101.
	 */
	public final static void __partialMethod26(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			if ((Variables.global_intVolatile[89] == Variables.global_intVolatile[19]))
			{
				// Only 0 counts as off. Any nonzero value, such as 5760, goes to 0 rather than to
				// 2880, so two taps do not always return the slot to its starting value.
				if ((Variables.global_intCloud[102] == 0))
				{
					Variables.global_intCloud[102] = 2880;
				}
				else if ((true))
				{
					Variables.global_intCloud[102] = 0;
				}
				{
					// The group-21 handlers run after the toggle. If they read slot 102, they see
					// the new value.
					final BasicSpriteLinkIterator segmentIterator = Manager.groupsArray[21].linkIterator();
					while (segmentIterator.hasNext())
					{
						final BasicSprite element = segmentIterator.next();
						if (!(GameManager.isVisibleToLogic(element))) continue;
						Variables.groupElementIndex = element;
						CustomEventHandler._override_segments_data__21(Variables.groupElementIndex);
					}
				}
				// The label is written last, so it shows the slot as it stands after the group-21
				// handlers return. The text goes to firstSprite, so that field must still be the
				// touched button here.
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Interstitial ").appendPrecised(Variables.global_intCloud[102]), true);
			}
		}
	}
	/**
	 * Same flow as the slot-102 toggle above, applied to global_intCloud slot 103 and labelled
	 * Incentivized.
	 */
	public final static void __partialMethod25(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			if ((Variables.global_intVolatile[89] == Variables.global_intVolatile[19]))
			{
				// As with slot 102, any nonzero value is turned off rather than set to 2880.
				if ((Variables.global_intCloud[103] == 0))
				{
					Variables.global_intCloud[103] = 2880;
				}
				else if ((true))
				{
					Variables.global_intCloud[103] = 0;
				}
				{
					final BasicSpriteLinkIterator segmentIterator = Manager.groupsArray[21].linkIterator();
					while (segmentIterator.hasNext())
					{
						final BasicSprite element = segmentIterator.next();
						if (!(GameManager.isVisibleToLogic(element))) continue;
						Variables.groupElementIndex = element;
						CustomEventHandler._override_segments_data__21(Variables.groupElementIndex);
					}
				}
				// The label reads slot 103 after the group-21 override handlers have run.
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Incentivized ").appendPrecised(Variables.global_intCloud[103]), true);
			}
		}
	}
	/**
	 * Same flow as the slot-102 toggle, applied to global_intCloud slot 101 and labelled Banners.
	 */
	public final static void __partialMethod24(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			if ((Variables.global_intVolatile[89] == Variables.global_intVolatile[19]))
			{
				// Zero turns the slot on; any other value turns it off.
				if ((Variables.global_intCloud[101] == 0))
				{
					Variables.global_intCloud[101] = 2880;
				}
				else if ((true))
				{
					Variables.global_intCloud[101] = 0;
				}
				{
					final BasicSpriteLinkIterator segmentIterator = Manager.groupsArray[21].linkIterator();
					while (segmentIterator.hasNext())
					{
						final BasicSprite element = segmentIterator.next();
						if (!(GameManager.isVisibleToLogic(element))) continue;
						Variables.groupElementIndex = element;
						CustomEventHandler._override_segments_data__21(Variables.groupElementIndex);
					}
				}
				// The label reads slot 101 after the override handlers have run.
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Banners ").appendPrecised(Variables.global_intCloud[101]), true);
			}
		}
	}
	/**
	 * When volatile slots 89 and 19 match, this runs the segment initialize handler, not the
	 * override handler, on every visible group-21 member. It toggles no cloud slot.
	 */
	public final static void __partialMethod23(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			if ((Variables.global_intVolatile[89] == Variables.global_intVolatile[19]))
			{
				{
					final BasicSpriteLinkIterator segmentIterator = Manager.groupsArray[21].linkIterator();
					while (segmentIterator.hasNext())
					{
						final BasicSprite element = segmentIterator.next();
						if (!(GameManager.isVisibleToLogic(element))) continue;
						Variables.groupElementIndex = element;
						CustomEventHandler._initialize_segments_data__21(Variables.groupElementIndex);
					}
				}
				// The label reads global_intPersistent slot 4 after the initialize handlers have
				// run, so it shows whatever they left there.
				Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Segment ").appendPrecised(Variables.global_intPersistent[4]), true);
			}
		}
	}
	/**
	 * Records the offset, then hands firstSprite to the group-213 restart handler.
	 */
	public final static void __partialMethod22(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			CustomEventHandler._restart_dlg__213(Variables.firstSprite);
		}
	}
	/**
	 * Records the offset from firstSprite, then runs the group-216 touch handler on every visible
	 * member of group 216. Method 20 has the same body.
	 */
	public final static void __partialMethod21(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			{
				// Each member is passed through Variables.groupElementIndex, and the field is not
				// restored afterwards, so it ends as the last visible member.
				final BasicSpriteLinkIterator triggerIterator = Manager.groupsArray[216].linkIterator();
				while (triggerIterator.hasNext())
				{
					final BasicSprite element = triggerIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._trigger_touch__216(Variables.groupElementIndex);
				}
			}
		}
	}
	/**
	 * Same body as method 21: the offset is stored, then every visible group-216 member gets the
	 * touch handler.
	 */
	public final static void __partialMethod20(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			{
				final BasicSpriteLinkIterator triggerIterator = Manager.groupsArray[216].linkIterator();
				while (triggerIterator.hasNext())
				{
					final BasicSprite element = triggerIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._trigger_touch__216(Variables.groupElementIndex);
				}
			}
		}
	}
	/**
	 * Scans group 208 and, on a matching finger, starts sequence 3 on every visible member. No hit
	 * test is done, so the touch position has no effect.
	 */
	public final static void __partialMethod19(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		
		{
			final BasicSpriteLinkIterator iterator = myManager.groupsArray[208].linkIterator();
			while (iterator.hasNext())
			{
				final BasicSprite it = iterator.next();
				if ((!(GameManager.isVisibleToLogic(it, false)))) continue;
				Variables.firstSprite = it;
				// The finger check sits inside the loop, so firstSprite is still moved to each
				// visible member when the id does not match.
				if (((__fingerId == 2880)))
				{
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
				}
			}
		}
	}
	/**
	 * For a touch on firstSprite, this records the offset and starts animation sequence 34.
	 */
	public final static void __partialMethod18(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 34);
		}
	}
	/**
	 * Same steps as method 36, but it starts sequence 3 and destroys each visible InstProp slot 1
	 * child with the group-216 destroy handler.
	 */
	public final static void __partialMethod17(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
			// The shared groupElementIndex is saved here and restored after the child loop.
			BasicSprite _sg_savedGElement = Variables.groupElementIndex;
			final SpriteCollection ___childSprites = Variables.firstSprite.InstProp[1];
			final BasicSpriteLinkIterator childIterator = ___childSprites.getSpriteIterator();
			while (childIterator.hasNext())
			{
				Variables.groupElementIndex = childIterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					CustomEventHandler._destroy__216(Variables.groupElementIndex);
				}
			}/* while */
			// The caller's groupElementIndex is restored after every child has been visited.
			Variables.groupElementIndex = _sg_savedGElement;
		}
	}
	/**
	 * Same body as method 36: sequence 23, then the destroy-all handler on each visible child in
	 * InstProp slot 1.
	 */
	public final static void __partialMethod16(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 23);
			// The shared groupElementIndex is saved here and restored after the child loop.
			BasicSprite _sg_savedGElement = Variables.groupElementIndex;
			final SpriteCollection ___childSprites = Variables.firstSprite.InstProp[1];
			final BasicSpriteLinkIterator childIterator = ___childSprites.getSpriteIterator();
			while (childIterator.hasNext())
			{
				Variables.groupElementIndex = childIterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					CustomEventHandler._destroy_all__254(Variables.groupElementIndex);
				}
			}/* while */
			Variables.groupElementIndex = _sg_savedGElement;
		}
	}
	/**
	 * Same body as method 35: the offset is stored and sequence 80 starts on firstSprite.
	 */
	public final static void __partialMethod15(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 80);
		}
	}
	/**
	 * Runs the close-all handler on every visible group-17 member, then reports a cancel page
	 * view.
	 */
	public final static void __partialMethod14(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			{
				final BasicSpriteLinkIterator closeIterator = Manager.groupsArray[17].linkIterator();
				while (closeIterator.hasNext())
				{
					final BasicSprite element = closeIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._CloseAll__17(Variables.groupElementIndex);
				}
			}
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("PlayscapeDownload/Cancel/WhatsPlayscape"));
		}
	}
	/**
	 * Closes every visible group-17 member, opens a fixed link, and then reports an install page
	 * view. Method 11 follows the same order with a different page path.
	 */
	public final static void __partialMethod13(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			{
				final BasicSpriteLinkIterator closeIterator = Manager.groupsArray[17].linkIterator();
				while (closeIterator.hasNext())
				{
					final BasicSprite element = closeIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._CloseAll__17(Variables.groupElementIndex);
				}
			}
			// The link is a constant, so unlike the promotion handler, it does not depend on
			// firstSprite.
			Actions.openUrlAction(MemorySupport.Strings.get().append("market://details?id=com.example.console&referrer=utm_source%3DSampleGame%26utm_medium%3Dgame%26utm_content%3Dloadingscreen%26utm_campaign%3DConsoleInGamePromo"));
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("PlayscapeDownload/Install/WhatsPlayscape"));
		}
	}
	/**
	 * Closes every visible group-17 member, then reports a cancel page view. No link is opened.
	 */
	public final static void __partialMethod12(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			{
				final BasicSpriteLinkIterator closeIterator = Manager.groupsArray[17].linkIterator();
				while (closeIterator.hasNext())
				{
					final BasicSprite element = closeIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._CloseAll__17(Variables.groupElementIndex);
				}
			}
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("PlayscapeDownload/Cancel"));
		}
	}
	/**
	 * Same order as method 13: close group 17, open the same fixed link, then report the page
	 * view.
	 */
	public final static void __partialMethod11(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager Manager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			{
				final BasicSpriteLinkIterator closeIterator = Manager.groupsArray[17].linkIterator();
				while (closeIterator.hasNext())
				{
					final BasicSprite element = closeIterator.next();
					if (!(GameManager.isVisibleToLogic(element))) continue;
					Variables.groupElementIndex = element;
					CustomEventHandler._CloseAll__17(Variables.groupElementIndex);
				}
			}
			Actions.openUrlAction(MemorySupport.Strings.get().append("market://details?id=com.example.console&referrer=utm_source%3DSampleGame%26utm_medium%3Dgame%26utm_content%3Dloadingscreen%26utm_campaign%3DConsoleInGamePromo"));
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("PlayscapeDownload/Install"));
		}
	}
	/**
	 * Acts only when firstSprite's NumProp[1] is 2880. If NumProp[2] is 0, it starts sequence 20
	 * and flips NumProp[0]. Otherwise it starts sequence 76 when NumProp[0] is 2880 and sequence
	 * 20 in every other case.
	 */
	public final static void __partialMethod10(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			if (((Variables.firstSprite.NumProp[1] == 2880)))
			{
				if ((Variables.firstSprite.NumProp[2] == 0))
				{
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 20);
					// The value is flipped with (v + 2880) % 5760 in long arithmetic before the
					// cast back to int. For example, 0 becomes 2880 and 2880 becomes 0, while a
					// value like 1000 becomes 3880.
					Variables.firstSprite.NumProp[0] = (int) (((Variables.firstSprite.NumProp[0] + 2880L) % 5760L));
				}
				else if (((Variables.firstSprite.NumProp[0] == 2880)))
				{
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 76);
				}
				else if ((true))
				{
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 20);
				}
			}
		}
	}
	/**
	 * When firstSprite's NumProp[1] is 2880, this starts sequence 76, flips NumProp[0] with the
	 * same modulo step as method 10, and then runs the button handler on every visible member of
	 * group 26.
	 */
	public final static void __partialMethod9(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (((__fingerId == 2880)))
		{
			final int ___ObjectTouchX = (__worldTouchX) - Indicators.getSpritePositionX(Variables.firstSprite);
			final int ___ObjectTouchY = (__worldTouchY) - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ((___ObjectTouchX) / (2880)));
			Variables.localIndicators.put("ObjectTouchY", ((___ObjectTouchY) / (2880)));
			if (((Variables.firstSprite.NumProp[1] == 2880)))
			{
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 76);
				// The flip happens before the group-26 handlers run, so they see the new
				// NumProp[0].
				Variables.firstSprite.NumProp[0] = (int) (((Variables.firstSprite.NumProp[0] + 2880L) % 5760L));
				{
					final BasicSpriteLinkIterator buttonIterator = myManager.groupsArray[26].linkIterator();
					while (buttonIterator.hasNext())
					{
						final BasicSprite element = buttonIterator.next();
						if (!(GameManager.isVisibleToLogic(element))) continue;
						Variables.groupElementIndex = element;
						CustomEventHandler._button__26(Variables.groupElementIndex);
					}
				}
			}
		}
	}
	/**
	 * Scans group 198 for visible members whose NumProp[1] is 2880 and NumProp[2] is 0. For each
	 * one, it starts sequence 76 if the touch is inside the sprite's rectangle and sequence 20 if
	 * it is outside.
	 */
	public final static void __partialMethod8(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		
		{
			final BasicSpriteLinkIterator iterator = myManager.groupsArray[198].linkIterator();
			while (iterator.hasNext())
			{
				final BasicSprite it = iterator.next();
				if ((!(GameManager.isVisibleToLogic(it, false)))) continue;
				Variables.firstSprite = it;
				// The finger and flag test comes after firstSprite is assigned, so members that
				// fail it still pass through that field.
				if ((((__fingerId == 2880)) && 
						(((Variables.firstSprite.NumProp[1] == 2880)) && ((Variables.firstSprite.NumProp[2] == 0)))))
				{
					// This test uses the sprite's position and size rather than its physics AABB,
					// and its bounds are inclusive. With position x 100 and width 40, any x from
					// 100 to 140 hits, including both edges.
					if ((((__worldTouchX >= Indicators.getSpritePositionX(Variables.firstSprite)) && (__worldTouchX <= (long) Indicators.getSpritePositionX(Variables.firstSprite) + Indicators.getSpriteWidth(Variables.firstSprite))) && ((__worldTouchY >= Indicators.getSpritePositionY(Variables.firstSprite)) && (__worldTouchY <= (long) Indicators.getSpritePositionY(Variables.firstSprite) + Indicators.getSpriteHeight(Variables.firstSprite)))))
					{
						Actions.setAnimationSequence(myManager, Variables.firstSprite, 76);
					}
					else if ((true))
					{
						Actions.setAnimationSequence(myManager, Variables.firstSprite, 20);
					}
				}
			}
		}
	}

}
