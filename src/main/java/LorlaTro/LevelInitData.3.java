package LorlaTro;

import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Spawns per-group setup whenever a sprite is created. Each case runs against
 * Variables.firstSprite, which points at the new sprite for the whole call.
 */
public final class LevelInitData implements SpriteFactory {

    /**
     * Every nested sprite and controller creation in onNewSprite goes through this factory, so it
     * must be set before the first sprite is created.
     */
    public static SpriteFactory Instance = null;

    /**
     * Empties an instance collection property. The collection object itself is kept and stays
     * referenced by its sprite.
     */
    private static final void disposeOfInstanceProperty(SpriteCollection instProp) {
        instProp.clear();
    }

    // Numeric values are fixed-point, scaled by 2880 (2880 == 1).
    public static final void onNewSprite(BasicSprite sprite) {
        BasicCanvas myCanvas = BasicCanvas.Canvas;
        GameManager myManager = myCanvas.Manager;

        // These three globals are shared by every handler, and nested onNewSprite calls overwrite
        // them. They are put back at the end so the caller sees its own sprite again.
        BasicSprite firstSpriteBackupValue = Variables.firstSprite;
        BasicSprite tempElementGroup = Variables.groupElementIndex;
        BasicSpriteListBase tempElementGroupVector = Variables.groupElements;
        // From here on, every case reads and writes the new sprite through this global, not
        // through the parameter.
        Variables.firstSprite = sprite;
        // Groups are visited from the last entry of myGroups to the first, so with several flagged
        // groups the later group's init runs first. Reordering the loop changes which values win
        // when two groups set the same property. An empty myGroups does nothing but restore the
        // globals.
        for (int i = sprite.myGroups.length - 1; i >= 0; i--) {
            short group = sprite.myGroups[i];
            // Only groups carrying bit 4 in their flags have init actions. Other groups are
            // skipped even if a case exists for them.
            if ((GameManager.groupsFlags[group] & 4) != 0) {
                switch (group) {
                    case 1:
                    {
                        // Child sprite 5 is created at the screen origin. It gets its own init
                        // through the recursive call below, with the current sprite set as its
                        // father.
                        BasicSprite newSprite = Instance.createCanvasOnlySprite(5, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        // The firstSprite/fatherSprite swap lets the nested init and the calls
                        // after it treat the child as "first" and this sprite as "father". Both
                        // are restored before this sprite's own init continues.
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        onNewSprite(newSprite);
                        // The child is registered in the father's instance collection 7 after its
                        // own init has run. Reversing the order means the child is stored before
                        // its groups are set up.
                        SpriteCollection collection = Variables.fatherSprite.InstProp[7];
                        collection.addSprite(Variables.firstSprite);
                        // The handler receives its arguments twice: as named entries in
                        // customEventArgs and as direct parameters. Both carry persistent slots 5
                        // and 6, so they must stay in step.
                        CustomEventHandler.customEventArgs.put("h", Variables.global_intPersistent[5]);
                        CustomEventHandler.customEventArgs.put("s", Variables.global_intPersistent[6]);
                        CustomEventHandler._calc_time_elapsed_since__5(Variables.firstSprite, Variables.global_intPersistent[5], Variables.global_intPersistent[6]);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // Runs after the father is restored, so _init__1 acts on this sprite, not
                        // on the child.
                        CustomEventHandler._init__1(Variables.firstSprite);
                        // Records the creation time in NumProp[1]. Later logic can measure elapsed
                        // time from it.
                        Variables.firstSprite.NumProp[1] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
                        // 2880L is 1 in fixed point, so timed task 45 is only scheduled when
                        // NumProp[4] equals exactly 1.
                        if (Variables.firstSprite.NumProp[4] == 2880L) {
                            Actions.addTimedTask(45, Variables.firstSprite, 50, false);
                        }
                    }
                    break;
                    case 4:
                    {
                        // 288000 is depth 100 in fixed point.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 288000, false);
                        // Sets volatile slot 37 to 1.
                        Variables.global_intVolatile[37] = 2880;
                        // Places the sprite one sprite width to the left of x = 0, and one sprite
                        // height above the value in volatile slot 0. The long arithmetic avoids
                        // int overflow before the cast back.
                        Actions.setPosition(Variables.firstSprite, (int) (0L - Indicators.getSpriteWidth(Variables.firstSprite)), (int) ((long) Variables.global_intVolatile[0] - Indicators.getSpriteHeight(Variables.firstSprite)));
                        // Hitboxes are created before the sprite is added to the group-62
                        // collections. Those collections then receive a sprite whose hitboxes
                        // already exist.
                        CustomEventHandler._CreateHitboxes__4(Variables.firstSprite);
                        {
                            // Every logic-visible member of group 62 gets this sprite added to its
                            // instance collection 23. Members that are not visible to logic are
                            // skipped and never learn about it.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[62].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    // groupElementIndex is left pointing at the last visited
                                    // member. It is only restored when the outer method returns.
                                    Variables.groupElementIndex = element;
                                    SpriteCollection collection = Variables.groupElementIndex.InstProp[23];
                                    collection.addSprite(Variables.firstSprite);
                                }
                            }
                        }
                    }
                    break;
                    case 5:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                    }
                    break;
                    case 6:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        // Timed task 25 needs all three conditions: slot 2 non-zero, slot 12 not
                        // 1, and slot 73 different from slot 19. If any one fails, task 24 runs
                        // instead, so exactly one of the two is always scheduled.
                        if (Variables.global_intVolatile[2] != 0L && Variables.global_intVolatile[12] != 2880L && Variables.global_intVolatile[73] != Variables.global_intVolatile[19]) {
                            Actions.addTimedTask(25, Variables.firstSprite, 1, false);
                        } else {
                            Actions.addTimedTask(24, Variables.firstSprite, 1, false);
                        }
                    }
                    break;
                    case 9:
                    {
                        // -2880000 is depth -1000, well behind the low positive depths used
                        // elsewhere.
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2880000, false);
                    }
                    break;
                    case 10:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        CustomEventHandler._init__10(Variables.firstSprite);
                        // Sets cloud slot 83 to 1 after _init__10 has run, so that handler still
                        // sees the previous value.
                        Variables.global_intCloud[83] = 2880;
                    }
                    break;
                    case 11: //CrossPromo
                    {
                        Actions.setCrossPromotionSkin(Variables.firstSprite);
                    }
                    break;
                    case 12:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        // The platform check returns fixed-point 1 for true, so the comparison is
                        // against 2880L, not against 1.
                        if (Indicators.isIOS() == 2880L) {
                            Actions.addTimedTask(40, Variables.firstSprite, 1500, false);
                        }
                    }
                    break;
                    case 13:
                    {
                        // -28800 is depth -10, and -14400 moves x to -5.
                        Actions.setPositionZ(myManager, Variables.firstSprite, -28800, false);
                        Actions.setPositionX(Variables.firstSprite, -14400);
                    }
                    break;
                    case 14:
                    {
                        // The drawing is removed as soon as the sprite is created, so sprites in
                        // group 14 never appear.
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                    }
                    break;
                    case 15:
                    {
                        // Centres the sprite horizontally and then shifts it right by 8. Example:
                        // a canvas width of 1000 and an AABB width of 200 give 500 - 100 + 8 =
                        // 408. abs() keeps a mirrored box from flipping the offset.
                        Actions.setPositionX(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) / 5760L + 23040L));
                        // isAmazon() returns fixed-point 1 for true. In that case this sprite is
                        // hidden and sprite 257 is shown in its place at the same position.
                        if (Indicators.isAmazon() == 2880L) {
                            Actions.setVisibility(Variables.firstSprite, false);
                            BasicSprite newSprite = Instance.createAnimatableSprite(257, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[257], true);
                            BasicSprite savedFirst = Variables.firstSprite;
                            BasicSprite savedFather = Variables.fatherSprite;
                            // groupElementIndex is saved as well here, because the child is made
                            // the current group element during its own init.
                            BasicSprite savedGroupElement = Variables.groupElementIndex;
                            Variables.fatherSprite = Variables.firstSprite;
                            Variables.firstSprite = newSprite;
                            Variables.groupElementIndex = newSprite;
                            onNewSprite(newSprite);
                            // The position is copied from the father after the child's init. This
                            // overrides the horizontal placement that case 257 applies to that
                            // sprite.
                            Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
                            Variables.firstSprite = savedFirst;
                            Variables.fatherSprite = savedFather;
                            Variables.groupElementIndex = savedGroupElement;
                        }
                    }
                    break;
                    case 16:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        CustomEventHandler._start__16(Variables.firstSprite);
                    }
                    break;
                    case 17://lives
                    {
                        // Resets the lives counter to 0 each time a sprite of group 17 is created.
                        AbstractCanvas.myLives = 0;
                    }
                    break;
                    case 18:
                    {
                        // Persistent slot 3 acts as a once-only guard. After the first run it is
                        // set to 1, so _ads_lottery__18 does not run again while that value
                        // persists.
                        if (Variables.global_intPersistent[3] == 0L) {
                            CustomEventHandler._ads_lottery__18(Variables.firstSprite);
                            Variables.global_intPersistent[3] = 2880;
                        }
                    }
                    break;
                    case 19:
                    {
                        // Clears cloud slot 45 only when volatile slot 79 is exactly 1.
                        if (Variables.global_intVolatile[79] == 2880L) {
                            Variables.global_intCloud[45] = 0;
                        }
                    }
                    break;
                    case 20:
                    {
                        // The child is created and initialised without becoming firstSprite in
                        // this frame. onNewSprite switches firstSprite itself and restores it
                        // before returning.
                        BasicSprite newSprite = Instance.createCanvasOnlySprite(194, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        onNewSprite(newSprite);
                        // Volatile slots 19 and 20 are compared against as fixed marker values
                        // throughout this method. Here sprite 110 is spawned only while cloud slot
                        // 82 matches slot 19. The slot is then switched to slot 20's value, so the
                        // spawn happens only once until slot 82 is set back.
                        if (Variables.global_intCloud[82] == Variables.global_intVolatile[19]) {
                            onNewSprite(Instance.createCanvasOnlySprite(110, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true));
                            Variables.global_intCloud[82] = Variables.global_intVolatile[20];
                        }
                    }
                    break;
                    case 21:
                    {
                        CustomEventHandler._new_init__21(Variables.firstSprite);
                    }
                    break;
                    case 23:// Set Title Text
                    {
                        // Text slots 0 and 1 take resource strings 2 and 3. The false flag is
                        // passed unchanged, as in the other static-text cases.
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[2]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[3]), false);
                    }
                    break;
                    case 24:
                    {
                        // The movement branch runs only when volatile slot 57 is 1. Timed task 12
                        // below is scheduled either way.
                        if (Variables.global_intVolatile[57] == 2880L) {
                            // Only the first matching property applies. If NumProp[1] equals both
                            // NumProp[4] and NumProp[2], the drawing is destroyed and no move
                            // happens.
                            if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[4]) {
                                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                            } else if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[2]) {
                                // Moves by (20, 70) in whole units.
                                Actions.move(Variables.firstSprite, 57600, 201600);
                            } else if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[5]) {
                                // Moves by (20, 120).
                                Actions.move(Variables.firstSprite, 57600, 345600);
                            } else if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[3]) {
                                // Moves by (-160, 0).
                                Actions.move(Variables.firstSprite, -460800, 0);
                            }
                        }
                        Actions.addTimedTask(12, Variables.firstSprite, 10, false);
                    }
                    break;
                    case 25:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[35]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[36]), false);
                    }
                    break;
                    case 26:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        // Sounds 0 to 3 are preloaded before any playback below, whichever branch
                        // runs.
                        Actions.preloadSoundAction(0, 0);
                        Actions.preloadSoundAction(1, 0);
                        Actions.preloadSoundAction(2, 0);
                        Actions.preloadSoundAction(3, 0);
                        // NumProp[0] equal to 1 restores the saved volumes. Otherwise sound 4 is
                        // played at once.
                        if (Variables.firstSprite.NumProp[0] == 2880L) {
                            // The cloud slots hold fixed-point volumes, and dividing by 2880 turns
                            // them back into whole numbers. Example: 230400 / 2880 = 80. The cast
                            // to int applies before the division.
                            Configuration.setMusicVolume((int) (long) Variables.global_intCloud[1] / 2880);
                            Configuration.setSoundsVolume((int) (long) Variables.global_intCloud[0] / 2880);
                            Actions.addTimedTask(15, Variables.firstSprite, 300, false);
                        } else {
                            Actions.playSoundAction(4, 26, 1, true);
                        }
                    }
                    break;
                    case 31:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[188]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[189]), false);
                        // Text is set first, so if the sprite is then destroyed here, the text has
                        // already been written.
                        if (Variables.global_intCloud[45] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 33:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[31]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[32]), false);
                    }
                    break;
                    case 34:
                    {
                        // Groups 34 to 38 share the same rule: the drawing is destroyed when
                        // volatile slot 77 matches slot 20.
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 35:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 36:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 37:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 38:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 39:
                    {
                        // appendPrecised formats the fixed-point persistent slot 4 for display.
                        // The true flag differs from the false used for the static resource
                        // strings.
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Segment ").appendPrecised(Variables.global_intPersistent[4]), true);
                        // Groups 39 to 43 share one destroy rule, tied to volatile slot 89
                        // matching slot 20.
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 40:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Banners ").appendPrecised(Variables.global_intCloud[101]), true);
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 41:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Interstitial ").appendPrecised(Variables.global_intCloud[102]), true);
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 42:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Incentivized ").appendPrecised(Variables.global_intCloud[103]), true);
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 43:
                    {
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 44:
                    {
                        AbstractCanvas.myLives = 0;
                        // Cloud slot 38 is assigned only while it is negative, so it is chosen at
                        // most once, until something makes it negative again. A zero in slot 39
                        // always leads to the slot-20 value.
                        if (Variables.global_intCloud[38] < 0L) {
                            // The random draw spans 0 to 100 in fixed point plus a slot offset.
                            // Slot 39 is the threshold, compared in the same units.
                            if (Variables.global_intCloud[39] != 0L && (long) Indicators.genRandomPrecision(0, 288000L) + Indicators.getRandomSlotRounded(0) <= Variables.global_intCloud[39]) {
                                Variables.global_intCloud[38] = Variables.global_intVolatile[19];
                            } else {
                                Variables.global_intCloud[38] = Variables.global_intVolatile[20];
                            }
                        }
                        // Two sprites of type 143 are created mirrored. The first is at x 710 with
                        // NumProp[2] and NumProp[4] set to 1. The second is at x 30 with both set
                        // to -1. Both share y 179.
                        BasicSprite newSprite = Instance.createAnimatableSprite(143, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[143], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        // The position and properties are set before _init__137 runs, so the
                        // handler sees them. Unlike the other children, this sprite gets no
                        // onNewSprite call.
                        Actions.setPosition(Variables.firstSprite, 2044800, 515520);
                        Variables.firstSprite.NumProp[2] = 2880;
                        Variables.firstSprite.NumProp[4] = 2880;
                        CustomEventHandler._init__137(Variables.firstSprite);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;

                        newSprite = Instance.createAnimatableSprite(143, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[143], true);
                        savedFirst = Variables.firstSprite;
                        savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        Actions.setPosition(Variables.firstSprite, 86400, 515520);
                        Variables.firstSprite.NumProp[2] = -2880;
                        Variables.firstSprite.NumProp[4] = -2880;
                        CustomEventHandler._init__137(Variables.firstSprite);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // worldID is passed as 1 in fixed point, both in customEventArgs and as
                        // the direct argument.
                        CustomEventHandler.customEventArgs.put("worldID", 2880L);
                        CustomEventHandler._buildLevelSelection__44(Variables.firstSprite, 2880L);
                        Variables.global_intVolatile[69] = Variables.global_intVolatile[20];
                    }
                    break;
                    case 47:
                    {
                        AbstractCanvas.myLives = 0;
                        // The else branch is taken only when volatile slots 70 and 72 hold their
                        // marker values and the cloud/persistent condition fails. Because of the
                        // || precedence, either of those two slot mismatches is enough to take
                        // this branch.
                        if (Variables.global_intPersistent[0] != 2880L && (Variables.global_intCloud[36] != Variables.global_intVolatile[20] || Variables.global_intCloud[37] != Variables.global_intVolatile[19]) || Variables.global_intVolatile[70] != Variables.global_intVolatile[20] || Variables.global_intVolatile[72] != Variables.global_intVolatile[19]) {
                            // Sprite 186 is spawned only if all of these hold: cloud slot 34
                            // matches slot 20, at least one of volatile 65/67/66 matches slot 19,
                            // cloud slot 38 matches slot 19, and the level threshold holds. The
                            // threshold offset comes from cloud slot 35. The base is 4, 5, 6 or 8,
                            // depending on which of cloud slots 7, 8 and 9 are not set to 1, 2 and
                            // 3.
                            if (Variables.global_intCloud[34] == Variables.global_intVolatile[20] && (Variables.global_intVolatile[65] == Variables.global_intVolatile[19] || Variables.global_intVolatile[67] == Variables.global_intVolatile[19] || Variables.global_intVolatile[66] == Variables.global_intVolatile[19]) && (Variables.global_intCloud[7] != 2880L && Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 11520L + Variables.global_intCloud[35] || Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 14400L + Variables.global_intCloud[35] || Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 17280L + Variables.global_intCloud[35] || Variables.global_intPersistent[0] >= 23040L + Variables.global_intCloud[35]) && (Variables.global_intCloud[38] == Variables.global_intVolatile[19])) {
                                BasicSprite newSprite = Instance.createCanvasOnlySprite(186, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                                onNewSprite(newSprite);
                            } else {
                                BasicSprite newSprite = Instance.createCanvasOnlySprite(26, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                                onNewSprite(newSprite);
                                BasicSprite newController = Instance.createController(64, true);
                                onNewSprite(newController);
                            }
                            // The sprite that triggered this case is destroyed on both
                            // sub-branches, after its replacement has been created.
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        } else {
                            // Marks slot 72 with slot 20's value, so the next group-47 creation
                            // takes the first branch.
                            Variables.global_intVolatile[72] = Variables.global_intVolatile[20];
                            if (Variables.global_intCloud[37] != Variables.global_intVolatile[20] && Variables.global_intCloud[45] != Variables.global_intVolatile[20] || Variables.global_intVolatile[34] != Variables.global_intVolatile[20]) {
                                // Uses the same level thresholds (4, 5, 6 or 8) as above, without
                                // the slot 35 offset. When one of them is reached, cloud slot 35
                                // is raised by 2, which moves the later thresholds up by 2 levels.
                                if (Variables.global_intCloud[7] != 2880L && Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 11520L || Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 14400L || Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 17280L || Variables.global_intPersistent[0] >= 23040L) {
                                    Variables.global_intCloud[35] = Variables.global_intCloud[35] + 5760;
                                }
                                CustomEventHandler._show_NINJA_CHICKEN_intro__47(Variables.firstSprite);
                            } else {
                                BasicSprite newSprite = Instance.createCanvasOnlySprite(26, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                                onNewSprite(newSprite);
                                // These globals are set after sprite 26 is initialised and before
                                // controller 60 is created. The controller's init therefore sees
                                // slot 1 at 200, slot 2 at 0, and slots 12 and 32 at 1.
                                Variables.global_intVolatile[32] = 2880;
                                Variables.global_intVolatile[1] = 576000;
                                Variables.global_intVolatile[2] = 0;
                                Variables.global_intVolatile[12] = 2880;
                                BasicSprite newController = Instance.createController(60, true);
                                onNewSprite(newController);
                                CustomEventHandler._init__47(Variables.firstSprite);

                                {
                                    // Groups 51, 50 and 52 are hidden in turn. Only members
                                    // visible to logic are affected.
                                    BasicSpriteLinkIterator iter = GameManager.groupsArray[51].linkIterator();
                                    while (iter.hasNext()) {
                                        BasicSprite element = iter.next();
                                        if (GameManager.isVisibleToLogic(element)) {
                                            Variables.groupElementIndex = element;
                                            Actions.setVisibility(Variables.groupElementIndex, false);
                                        }
                                    }
                                }
                                {
                                    BasicSpriteLinkIterator iter = GameManager.groupsArray[50].linkIterator();
                                    while (iter.hasNext()) {
                                        BasicSprite element = iter.next();
                                        if (GameManager.isVisibleToLogic(element)) {
                                            Variables.groupElementIndex = element;
                                            Actions.setVisibility(Variables.groupElementIndex, false);
                                        }
                                    }
                                }
                                {
                                    BasicSpriteLinkIterator iter = GameManager.groupsArray[52].linkIterator();
                                    while (iter.hasNext()) {
                                        BasicSprite element = iter.next();
                                        if (GameManager.isVisibleToLogic(element)) {
                                            Variables.groupElementIndex = element;
                                            Actions.setVisibility(Variables.groupElementIndex, false);
                                        }
                                    }
                                }
                                // Slot 34 set to 1 keeps this branch from running again while that
                                // value holds.
                                Variables.global_intVolatile[34] = 2880;
                            }
                        }
                    }
                    break;
                    case 48:
                    {
                        Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                    }
                    break;
                    case 49:
                    {
                        Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        Variables.global_intVolatile[52] = 0;
                    }
                    break;
                    case 50:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        // 28797120 is depth 9999. Case 51 uses 9998 and case 52 uses 10020, which
                        // fixes their stacking order.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28797120, false);
                    }
                    break;
                    case 51:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28794240, false);
                    }
                    break;
                    case 52:
                    {
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28857600, false);
                    }
                    break;
                    case 53:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        Variables.global_intVolatile[87] = 0;
                        Variables.global_intVolatile[88] = 0;
                    }
                    break;
                    case 54:
                    {
                        // Volatile slot 14 is set to 1 before controller 61 is initialised. Its
                        // init, and case 61's check of slot 14, see the new value.
                        Variables.global_intVolatile[14] = 2880;
                        BasicSprite newController = Instance.createController(61, true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newController;
                        onNewSprite(newController);
                        // NumProp[22] is written on the controller after its init has run, so the
                        // init still sees the previous value.
                        Variables.firstSprite.NumProp[22] = 2880;
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // Sprite 132 is created without onNewSprite, so its group init does not
                        // run here.
                        Instance.createCanvasOnlySprite(132, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        CustomEventHandler._Act__54(Variables.firstSprite);
                    }
                    break;
                    case 55:
                    {
                        Actions.setPositionZ(myManager, Variables.firstSprite, -23040, false);
                        // Mirrors the sprite horizontally on one random outcome. -288000 is -100
                        // percent, and the Y scale is kept as it is, converted to the same percent
                        // scale.
                        if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                            Actions.setScale(Variables.firstSprite, -288000, Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                        }
                        // 1152 is 0.4 in fixed point.
                        Variables.firstSprite.NumProp[10] = 1152;
                        // 43200 is level 15. From that level on, animation sequence 61 is used.
                        if (Variables.global_intPersistent[0] >= 43200L) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 61);
                        }
                    }
                    break;
                    case 56:
                    {
                        // The move runs only while volatile slot 12 is 0, and the "on" argument is
                        // 1.
                        if (Variables.global_intVolatile[12] == 0L) {
                            CustomEventHandler.customEventArgs.put("on", 2880L);
                            CustomEventHandler._move__56(Variables.firstSprite, 2880L);
                        }
                    }
                    break;
                    case 57:
                    {
                        Variables.firstSprite.NumProp[10] = 1152;
                        Actions.setPositionZ(myManager, Variables.firstSprite, -20160, false);
                        if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                            Actions.setScale(Variables.firstSprite, -288000, Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                        }
                        if (Variables.global_intPersistent[0] >= 43200L) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 61);
                        }
                    }
                    break;
                    case 58:
                    {
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28800, false);
                    }
                    break;
                    case 59:
                    {
                        // Centres horizontally and places the sprite at y 15. Example: a canvas
                        // width of 800 and a sprite width of 100 give 400 - 50 = 350.
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), 43200);
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[64].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    // "on" is set to 0 each time, just before every group-64
                                    // member's input handler, so input is turned off for all of
                                    // them.
                                    CustomEventHandler.customEventArgs.put("on", 0L);
                                    CustomEventHandler._in_game_input__64(Variables.groupElementIndex, 0L);
                                }
                            }
                        }
                        // 43200000 is depth 15000, above most other layers.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 43200000, false);
                    }
                    break;
                    case 60:
                    {
                        CustomEventHandler._Init__60(Variables.firstSprite);
                    }
                    break;
                    case 61:
                    {
                        BasicSprite newSprite = Instance.createAnimatableSprite(87, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[87], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        // The child is initialised as firstSprite, then measured. Its width and
                        // height are written into the father's NumProp[0..2], and then its drawing
                        // is destroyed. The child serves only for those measurements.
                        onNewSprite(newSprite);
                        Variables.fatherSprite.NumProp[0] = (int) (long) Variables.firstSprite.NumProp[9];
                        // The father's NumProp[1] is the child width minus 4. NumProp[2] is the
                        // child height minus NumProp[9] minus 3.
                        Variables.fatherSprite.NumProp[1] = (int) (Indicators.getSpriteWidth(Variables.firstSprite) - 11520L);
                        Variables.fatherSprite.NumProp[2] = (int) ((long) Indicators.getSpriteHeight(Variables.firstSprite) - Variables.firstSprite.NumProp[9] - 8640L);
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // Runs after the father is restored, so NumProp[3] is cleared on this
                        // sprite, not on the measuring child.
                        if (Variables.global_intVolatile[14] == 2880L) {
                            Variables.global_intVolatile[1] = 0;
                            Variables.firstSprite.NumProp[3] = 0;
                        }
                        Instance.createController(71, true);
                        // Each pair of volatile slots is reset together, the even slot to 1 and
                        // the odd slot below it to 0.
                        Variables.global_intVolatile[40] = 2880;
                        Variables.global_intVolatile[39] = 0;
                        Variables.global_intVolatile[42] = 2880;
                        Variables.global_intVolatile[41] = 0;
                        Variables.global_intVolatile[44] = 2880;
                        Variables.global_intVolatile[43] = 0;
                        Variables.global_intVolatile[48] = 2880;
                        Variables.global_intVolatile[47] = 0;
                        Variables.global_intVolatile[50] = 2880;
                        Variables.global_intVolatile[49] = 0;
                    }
                    break;
                    case 64:
                    {
                        CustomEventHandler._init_globals__64(Variables.firstSprite);
                        // With volatile slot 32 at 0, controller 60 is created. Otherwise the
                        // existing group-47 sprites are destroyed instead.
                        if (Variables.global_intVolatile[32] == 0L) {
                            BasicSprite newController = Instance.createController(60, true);
                            onNewSprite(newController);
                        } else {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[47].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                        }
                        BasicSprite newController = Instance.createController(115, true);
                        onNewSprite(newController);
                        // Controllers 62 and 70 are created without onNewSprite, so their group
                        // init does not run here, unlike 115, 61 and 17.
                        Instance.createController(62, true);
                        onNewSprite(Instance.createCanvasOnlySprite(194, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true));
                        onNewSprite(Instance.createController(61, true));
                        newController = Instance.createController(65, true);
                        // Controller 65 gets only _init__65 with itself as firstSprite. Its group
                        // init through onNewSprite is not run.
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newController;
                        CustomEventHandler._init__65(Variables.firstSprite);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        {
                            // Group-62 init runs after controller 65 and before sprite 120 and
                            // _init_lvl__64. Members created later in this case are not part of
                            // this pass.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[62].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._init__62(Variables.groupElementIndex);
                                }
                            }
                        }
                        onNewSprite(Instance.createCanvasOnlySprite(120, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true));
                        CustomEventHandler._init_lvl__64(Variables.firstSprite);
                        Instance.createController(70, true);
                        onNewSprite(Instance.createController(17, true));
                        // Controller 69 is created when any one of cloud slots 15 to 18 is 0.
                        if (Variables.global_intCloud[17] == 0L || Variables.global_intCloud[16] == 0L || Variables.global_intCloud[18] == 0L || Variables.global_intCloud[15] == 0L) {
                            Instance.createController(69, true);
                        }
                        // Slots 69, 72 and 78 are set to slot 20's value only after everything
                        // else in this case has been created.
                        Variables.global_intVolatile[69] = Variables.global_intVolatile[20];
                        Variables.global_intVolatile[72] = Variables.global_intVolatile[20];
                        Variables.global_intVolatile[78] = Variables.global_intVolatile[20];
                    }
                    break;
                    case 67:
                    {
                        Actions.setPositionZ(myManager, Variables.firstSprite, 46080000, false);
                    }
                    break;
                    case 68:
                    {
                        if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                            // Mirrors the sprite on one random outcome and shifts it right by its
                            // own width, so the mirrored image keeps the same screen area.
                            Actions.setScale(Variables.firstSprite, -288000, Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                            Actions.move(Variables.firstSprite, Indicators.getSpriteWidth(Variables.firstSprite), 0);
                        }
                    }
                    break;
                    case 73:
                    {
                        // The arithmetic reduces to NumProp[3] and NumProp[4] themselves. Example:
                        // NumProp[3] = 5760 gives 288000 * 5760 / 2880 = 576000, then 2880 *
                        // 576000 / 288000 = 5760. The int cast on the property truncates it first.
                        Actions.setScale(Variables.firstSprite, (int) (2880L * (288000L * (int) (long) Variables.firstSprite.NumProp[3] / 2880L) / 288000L), (int) (2880L * (288000L * (int) (long) Variables.firstSprite.NumProp[4] / 2880L) / 288000L));
                        // Sets the tint to amount 0 at once, then fades it to 255 (734400) over
                        // 1500 (4320000). Swapping the two calls leaves the sprite untinted.
                        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, false, 0L);
                        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 734400, true, 4320000L);
                    }
                    break;
                    case 78:
                    case 79:
                    case 80:
                    case 81:
                    case 82:
                    {
                        // Groups 78 to 82 and several later ones recolour text slot 0 only while
                        // volatile slot 10 is 0.
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 83:
                    {
                        // The page path is "/custom/Level" followed by the formatted level number
                        // and "/Failed".
                        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level").appendPrecised(Variables.global_intPersistent[0]).append("/Failed"));
                        Actions.executeScriptAction("ExecuteScriptAction_Level_End_PSAUX7");
                        // The x position is stored before any velocity or animation change below.
                        Variables.global_intVolatile[86] = Indicators.getSpritePositionX(Variables.firstSprite);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 288000, false);
                        // Volatile slot 4 is matched against groups of marker slots. Each matching
                        // group gets its own reaction. The break statements inside the branches
                        // leave the whole switch, so the later group-70 loop runs only for the
                        // 6/55/58 group.
                        if (Variables.global_intVolatile[4] != Variables.global_intVolatile[6] && Variables.global_intVolatile[4] != Variables.global_intVolatile[55] && Variables.global_intVolatile[4] != Variables.global_intVolatile[58]) {
                            if (Variables.global_intVolatile[4] == Variables.global_intVolatile[7]) {
                                CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                                Actions.addTimedTask(13, Variables.firstSprite, 500, false);
                                // This break exits the group switch, not just the if.
                                break;
                            }
                            if (Variables.global_intVolatile[4] != Variables.global_intVolatile[5] && Variables.global_intVolatile[4] != Variables.global_intVolatile[45] && Variables.global_intVolatile[4] != Variables.global_intVolatile[46]) {
                                if (Variables.global_intVolatile[4] != Variables.global_intVolatile[35] && Variables.global_intVolatile[4] != Variables.global_intVolatile[53] && Variables.global_intVolatile[4] != Variables.global_intVolatile[56]) {
                                    if (Variables.global_intVolatile[4] == Variables.global_intVolatile[36]) {
                                        Actions.setAnimationSequence(myManager, Variables.firstSprite, 55);
                                        CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                                    }
                                    // When slot 4 matches none of the checked markers, or matches
                                    // only slot 36, no timed task is scheduled.
                                    break;
                                }
                                Actions.setAnimationSequence(myManager, Variables.firstSprite, 54);
                                CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                                Actions.addTimedTask(13, Variables.firstSprite, 500, false);
                                break;
                            }
                            CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                            Actions.addTimedTask(13, Variables.firstSprite, 500, false);
                            break;
                        }
                        CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                        // Launches the sprite upward at -500 with a downward acceleration of 600.
                        Actions.setVelocityY(Variables.firstSprite, -1440000);
                        Actions.setAccelerationY(Variables.firstSprite, 1728000);
                        Actions.setAnimationSequence(myManager, Variables.firstSprite, 53);
                        {
                            // Group-70 members receive _on_cactus__70 only in this branch.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[70].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._on_cactus__70(Variables.groupElementIndex);
                                }
                            }
                        }
                    }
                    break;
                    case 84:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 85:
                    {
                        // Both colours of text slot 0 come from the same array entry 22.
                        Variables.firstSprite.myCanvasManager.setColors(0, Variables.__arraydataInt[22], Variables.__arraydataInt[22]);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 14400000, false);
                    }
                    break;
                    case 86:
                        // Animation 5 runs once.
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 5, true);
                        break;
                    case 87:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 115200, false);
                        break;
                    case 88:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 138240, false);
                        break;
                    case 89:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 149760, false);
                        break;
                    case 90:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 141120, false);
                        break;
                    case 91:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 152640, false);
                        break;
                    case 92:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 155520, false);
                        break;
                    case 93:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 207360, false);
                        break;
                    case 94:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2880, false);
                        break;
                    case 95:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 96:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -5760, false);
                        break;
                    case 97:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -11520, false);
                        // NumProp[11] is set to 1.
                        Variables.firstSprite.NumProp[11] = 2880;
                        break;
                    case 99:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -14400, false);
                        break;
                    case 103:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28828800, false);
                        break;
                    case 105:
                    {
                        // Centres the sprite on both axes. Example: a canvas of 800x600 and a
                        // sprite of 100x50 give (350, 275).
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), (int) (2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[64].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler.customEventArgs.put("on", 0L);
                                    CustomEventHandler._in_game_input__64(Variables.groupElementIndex, 0L);
                                }
                            }
                        }
                        Actions.setPositionZ(myManager, Variables.firstSprite, 43200000, false);
                    }
                    break;
                    case 107:
                    {
                        if (Variables.global_intVolatile[10] == 0L && Variables.global_intVolatile[14] == 0L) {
                            Actions.setVisibility(Variables.firstSprite, false);
                        }
                    }
                    break;
                    case 110:
                    {
                        AbstractCanvas.myLives = 0;
                        Actions.setVisibility(Variables.firstSprite, false);
                        // The update handler runs while the lives counter is 0 and the sprite is
                        // hidden. Volatile slot 69 is marked afterwards.
                        CustomEventHandler._deal_with_user_that_updated_the_game__110(Variables.firstSprite);
                        Variables.global_intVolatile[69] = Variables.global_intVolatile[19];
                        {
                            // Every logic-visible group-194 member refreshes its activation after
                            // slot 69 has been set.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[194].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._update_activation_on_game_launch__194(Variables.groupElementIndex);
                                }
                            }
                        }
                        // Both Defines flags must be 1 for slot 57 to be 0, and that turns off the
                        // movement branch in group 24.
                        if (Defines.isPlayscapeCompatible == 2880L && Defines.isPlayscapeInstalled == 2880L) {
                            Variables.global_intVolatile[57] = 0;
                        } else {
                            Variables.global_intVolatile[57] = 2880;
                        }
                        // Cloud slot 29 is chosen at random only while it is 0. Afterwards it
                        // holds 1 or -1 and is never re-drawn here.
                        if (Variables.global_intCloud[29] == 0L) {
                            if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                                Variables.global_intCloud[29] = 2880;
                            } else {
                                Variables.global_intCloud[29] = -2880;
                            }
                        }
                    }
                    break;
                    case 112:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 115:
                        Variables.global_intVolatile[13] = 0;
                        break;
                    case 116:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 0, false);
                        break;
                    case 117:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 2880, false);
                        break;
                    case 118:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 5760, false);
                        break;
                    case 120:
                    {
                        Actions.setPositionZ(myManager, Variables.firstSprite, 46080000, false);
                        Actions.setPosition(Variables.firstSprite, 86400, 0);
                        // unPrecise turns the fixed-point level number back into an integer for
                        // the text.
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intPersistent[0])), true);
                        // The child label (238) is placed at the father's position, stored in the
                        // father's collection 1, and set one depth unit behind the father.
                        BasicSprite newSprite = Instance.createCanvasOnlySprite(238, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        onNewSprite(newSprite);
                        Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
                        SpriteCollection collection = Variables.fatherSprite.InstProp[1];
                        collection.addSprite(Variables.firstSprite);
                        // The father's depth is read after the child's own init. A depth set by
                        // that init is overwritten here.
                        Actions.setPositionZ(myManager, Variables.firstSprite, (int) (Indicators.getSpritePositionZ(Variables.fatherSprite) - 2880L), false);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                    }
                    break;
                    case 128:
                    {
                        BasicSprite currentVariableId = Variables.firstSprite;
                        // variableChangedEvent fires only when the value really changes. Assigning
                        // the same value raises no event. Cases 176, 212, 213 and 216 follow the
                        // same pattern.
                        int oldValue = Variables.firstSprite.NumProp[12];
                        // The long value is truncated to int before the comparison.
                        int newValue = (int) (long) Variables.firstSprite.NumProp[30];
                        Variables.firstSprite.NumProp[12] = newValue;
                        if (oldValue != newValue) {
                            BasicCanvas.Canvas.variableChangedEvent(11, currentVariableId);
                        }
                    }
                    break;
                    case 138:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 290880, false);
                        break;
                    case 139:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28797120, false);
                        break;
                    case 142:
                        Variables.firstSprite.myCanvasManager.setColors(0, Variables.__arraydataInt[22], Variables.__arraydataInt[22]);
                        break;
                    case 144:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 210240, false);
                        break;
                    case 146:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 204480, false);
                        break;
                    case 148:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 216000, false);
                        break;
                    case 149:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 213120, false);
                        break;
                    case 150:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 151:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 161280, false);
                        break;
                    case 152:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                        Actions.addTimedTask(19, Variables.firstSprite, 10, false);
                    }
                    break;
                    case 153:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 156:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 218880, false);
                        break;
                    case 157:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 221760, false);
                        break;
                    case 158:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 224640, false);
                        break;
                    case 160:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 227520, false);
                        break;
                    case 161:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 162:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 164:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 167:
                    {
                        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Rating/Displaying"));
                        Actions.setPositionZ(myManager, Variables.firstSprite, 46080000, false);
                        // The child sprite is used only to measure its width into the father's
                        // NumProp[0]. It is then destroyed without an onNewSprite call.
                        BasicSprite newSprite = Instance.createAnimatableSprite(127, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[127], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        Variables.fatherSprite.NumProp[0] = Indicators.getSpriteWidth(Variables.firstSprite);
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                    }
                    break;
                    case 168:
                        Actions.setPosition(Variables.firstSprite, 1379520, 463680);
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2877120, false);
                        break;
                    case 169:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2880000, false);
                        break;
                    case 170:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 31680, false);
                        break;
                    case 171:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 37440, false);
                        break;
                    case 173:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 174:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 175:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 34560, false);
                        break;
                    case 176:
                    {
                        BasicSprite currentVariableId = Variables.firstSprite;
                        int oldValue = Variables.firstSprite.NumProp[12];
                        int newValue = (int) (long) Variables.firstSprite.NumProp[31];
                        Variables.firstSprite.NumProp[12] = newValue;
                        if (oldValue != newValue) {
                            BasicCanvas.Canvas.variableChangedEvent(11, currentVariableId);
                        }
                    }
                    break;
                    case 177:
                    {
                        BasicSprite newSprite = Instance.createAnimatableSprite(127, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[127], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        Variables.fatherSprite.NumProp[0] = Indicators.getSpriteWidth(Variables.firstSprite);
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // Cloud slot 103 equal to 1 selects strings 147/148. Any other value
                        // selects 149/150.
                        if (Variables.global_intCloud[103] == 2880L) {
                            Variables.firstSprite.myCanvasManager.setText(5, MemorySupport.Strings.get().append(ResourceManager.Strings[147]), false);
                            Variables.firstSprite.myCanvasManager.setText(6, MemorySupport.Strings.get().append(ResourceManager.Strings[148]), false);
                        } else {
                            Variables.firstSprite.myCanvasManager.setText(5, MemorySupport.Strings.get().append(ResourceManager.Strings[149]), false);
                            Variables.firstSprite.myCanvasManager.setText(6, MemorySupport.Strings.get().append(ResourceManager.Strings[150]), false);
                        }
                    }
                    break;
                    case 186:
                    {
                        // 576000000 is depth 200000, above every other layer set in this method.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 576000000, false);
                        Variables.global_intVolatile[68] = Variables.global_intVolatile[19];
                        Actions.playSoundAction(11, 186, 1, true);
                        Actions.preloadSoundAction(12, 0);
                        CustomEventHandler._init__186(Variables.firstSprite);
                        {
                            // Group-52 drawings are destroyed after _init__186 has run.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[52].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                        }
                    }
                    break;
                    case 191:
                        Actions.setVisibility(Variables.firstSprite, false);
                        break;
                    case 194:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.setVisibility(Variables.firstSprite, false);
                        }
                        CustomEventHandler._update_visual_display__194(Variables.firstSprite);
                    }
                    break;
                    case 207:
                        // 432000 is tint amount 150, applied at once.
                        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 432000, false, 0L);
                        break;
                    case 209:
                    {
                        Variables.firstSprite.NumProp[5] = (int) (long) Variables.firstSprite.NumProp[8];
                    }
                    break;
                    case 211:
                    {
                        Variables.firstSprite.NumProp[5] = (int) (long) Variables.firstSprite.NumProp[6];
                    }
                    break;
                    case 212:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        // Cloud slots 94, 93 and 92 are copied into NumProp[0], [1] and [2] in
                        // reverse order.
                        Variables.firstSprite.NumProp[0] = Variables.global_intCloud[94];
                        Variables.firstSprite.NumProp[1] = Variables.global_intCloud[93];
                        Variables.firstSprite.NumProp[2] = Variables.global_intCloud[92];
                        {
                            // Resets NumProp[11] on each visible group-165 member. Only the
                            // members whose value changes raise event 7.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[165].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    {
                                        BasicSprite currentVariableId = Variables.groupElementIndex;
                                        int oldValue = Variables.groupElementIndex.NumProp[11];
                                        int newValue = 0;
                                        Variables.groupElementIndex.NumProp[11] = newValue;
                                        if (oldValue != newValue) {
                                            BasicCanvas.Canvas.variableChangedEvent(7, currentVariableId);
                                        }
                                    }
                                }
                            }
                        }
                        Variables.firstSprite.NumProp[3] = 2880;
                        Variables.firstSprite.NumProp[4] = 2880;
                        Variables.firstSprite.NumProp[5] = 2880;
                        // Time of day as hour*3600 + minute*60 + second: 10368000/2880 = 3600 and
                        // 172800/2880 = 60.
                        Variables.firstSprite.NumProp[6] = (int) (Indicators.getCalendarHour() * 10368000L / 2880L + Indicators.getCalendarMinute() * 172800L / 2880L + Indicators.getCalendarSecond());
                        // Volatile slot 85 keeps the first recorded time. A zero value is treated
                        // as not yet set.
                        if (Variables.global_intVolatile[85] == 0L) {
                            Variables.global_intVolatile[85] = (int) (long) Variables.firstSprite.NumProp[6];
                        }
                        // NumProp[4] is cleared when no interstitial is loaded. _initialize__212
                        // then sees 0.
                        if (Indicators.getInterstitialLoaded() == 0) {
                            Variables.firstSprite.NumProp[4] = 0;
                        }
                        CustomEventHandler._initialize__212(Variables.firstSprite);
                    }
                    break;
                    case 213:
                    {
                        BasicSprite currentVariableId = Variables.firstSprite;
                        int oldValue = Variables.firstSprite.NumProp[12];
                        int newValue = 0;
                        Variables.firstSprite.NumProp[12] = newValue;
                        if (oldValue != newValue) {
                            BasicCanvas.Canvas.variableChangedEvent(11, currentVariableId);
                        }
                    }
                    break;
                    case 215:
                        Actions.setVisibility(Variables.firstSprite, false);
                        CustomEventHandler._Init__215(Variables.firstSprite);
                        break;
                    case 216:
                    {
                        Actions.setCrossPromotionSkin(Variables.firstSprite);
                        // Centres the sprite on the canvas by its AABB, then raises it by 50.
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) / 5760L), (int) (2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height) / 5760L - 144000L));
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[165].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    {
                                        BasicSprite currentVariableId = Variables.groupElementIndex;
                                        int oldValue = Variables.groupElementIndex.NumProp[11];
                                        // Here members receive slot 20's value, not 0 as in case
                                        // 212.
                                        int newValue = Variables.global_intVolatile[20];
                                        Variables.groupElementIndex.NumProp[11] = newValue;
                                        if (oldValue != newValue) {
                                            BasicCanvas.Canvas.variableChangedEvent(7, currentVariableId);
                                        }
                                    }
                                }
                            }
                        }
                        Variables.firstSprite.NumProp[5] = (int) (long) Variables.firstSprite.NumProp[7];
                    }
                    break;
                    case 222:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 201600, false);
                        break;
                    case 227:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 25, true);
                        break;
                    case 233:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 235:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 236:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 238:
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intPersistent[0])), true);
                        break;
                    case 240:
                        Actions.setVisibility(Variables.firstSprite, false);
                        break;
                    case 242:
                    {
                        if (Variables.global_intCloud[84] == 5760L) {
                            Variables.firstSprite.NumProp[0] = 2880;
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 27);
                        } else {
                            Variables.firstSprite.NumProp[0] = 0;
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 85);
                        }
                    }
                    break;
                    case 253:
                        // Both scale speeds come from NumProp[2]. The timer delay is unPrecise of
                        // NumProp[3].
                        Actions.setScaleSpeed(Variables.firstSprite, (int) (long) Variables.firstSprite.NumProp[2] + 0, (int) (long) Variables.firstSprite.NumProp[2] + 0);
                        Actions.addTimedTask(38, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
                        break;
                    case 254:
                        // x is half the canvas width plus 51 (40 + 11), and y is half the canvas
                        // height.
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L + 115200L + 31680L), (int) (2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L));
                        break;
                    case 257:
                        Actions.setPositionX(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) / 5760L + 23040L));
                        break;
                    case 262:
                        // The X scale stretches the sprite to the canvas width plus 40, in
                        // percent. Example: a canvas width of 800 and a sprite width of 200 give
                        // 840/200 = 420 percent. A zero sprite width would divide by zero.
                        Actions.setScale(Variables.firstSprite, (int) (2880L * (288000L * (int) (2880L * (Indicators.getCanvasWidth(BasicCanvas.Canvas) + 115200L) / Indicators.getSpriteWidth(Variables.firstSprite) * 288000L / 2880L) / 2880L) / 288000L), Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                        Actions.setPositionX(Variables.firstSprite, -43200);
                        Actions.setPositionZ(myManager, Variables.firstSprite, -288000, false);
                        break;
                    case 269:
                    {
                        {
                            // The three passes over group 269 must stay in this order: clear every
                            // collection, then add this sprite to all of them, then run
                            // _GetID__269. The new sprite is therefore a member of group 269
                            // itself and is seen by _GetID__269 along with the others.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[269].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    SpriteCollection collection = Variables.groupElementIndex.InstProp[4];
                                    collection.clear();
                                }
                            }
                        }
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[269].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    SpriteCollection collection = Variables.groupElementIndex.InstProp[4];
                                    collection.addSprite(Variables.firstSprite);
                                }
                            }
                        }
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[269].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._GetID__269(Variables.groupElementIndex);
                                }
                            }
                        }
                        // NumProp[5] is raised by 1 after the _GetID__269 pass. The check below
                        // treats 1 as the first instance, which means it was 0 beforehand.
                        Variables.firstSprite.NumProp[5] = Variables.firstSprite.NumProp[5] + 2880;
                        Variables.firstSprite.NumProp[14] = (int) (long) Variables.firstSprite.NumProp[5];
                        // The true flag here differs from the false used by most depth calls.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 8640, true);
                        CustomEventHandler._CreateParts__269(Variables.firstSprite);
                        Actions.setVisibility(Variables.firstSprite, false);
                        if (Variables.firstSprite.NumProp[5] == 2880L) {
                            Variables.firstSprite.NumProp[6] = 0;
                        } else {
                            Variables.firstSprite.NumProp[6] = 2880;
                        }
                    }
                    break;
                    case 271:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 8640, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 272:
                        // Parameter 1 is half the sprite width minus half of NumProp[1]. Example:
                        // 400 and 100 give 150. This centres a span of length NumProp[1].
                        Variables.firstSprite.myCanvasManager.setParam(0, 1, (int) (2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L - 2880L * Variables.firstSprite.NumProp[1] / 5760L), false);
                        Variables.firstSprite.myCanvasManager.setParam(0, 2, 0, false);
                        Variables.firstSprite.myCanvasManager.setParam(0, 3, (int) (long) Variables.firstSprite.NumProp[1], false);
                        break;
                    case 273:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 11520, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 274:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 17280, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 275:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 2880, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    default:
                        break;
                }
            }
        }

        // Restores the caller's cursor globals, so a nested onNewSprite call leaves firstSprite,
        // groupElementIndex and groupElements as they were.
        Variables.firstSprite = firstSpriteBackupValue;
        Variables.groupElementIndex = tempElementGroup;
        Variables.groupElements = tempElementGroupVector;
    }
}
