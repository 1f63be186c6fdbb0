/*
 * Turns animation-ended notifications into game rules. enqueueEvent takes an event object from a
 * shared static pool, fills in the sprite and animation id, and pushes it onto this instance's
 * queue. The next update call walks that queue. For each event it points the shared
 * Variables.firstSprite at the sprite and tests a fixed list of group-and-animation rules, each of
 * which can change animations, visibility, timers or custom events, or destroy or spawn sprites.
 * It then returns the event to the pool and, after the loop, clears the queue.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.AnimationEndedEventPool;
import com.norrolio.runtime.AnimationEndedEventVector;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.IPoolable;

import platforms.base.ResourceManager;

/**
 * This class is responsible for managing all the animation ended events.
 * When an "animation ended" event is detected, the sprite and the animation ID are queued,
 * and then (on the next update) the conditions are tested against all the queued animation ended events.
 */
public class AnimationEndedEventHandler
    implements IUpdatable
{
    
    //-------------------------------------------------------------------------
    // Singleton
    //-------------------------------------------------------------------------

    public static final AnimationEndedEventHandler Instance
        = new AnimationEndedEventHandler();
    
    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    public void enqueueEvent(final BasicSprite sprite, final int animation) {
        final GameManager manager = BasicCanvas.Canvas.Manager;
        
        // The pool may hand back an object that was used before, so both fields are overwritten
        // here before the event is queued.
        final AnimationEndedEvent e = sPool.get();
        e.Sprite = sprite;
        e.Animation = animation;
        // Nothing is acted on now; the event waits in the queue until the next update call
        // processes it.
        this.mDispatchQueue.push(e);
    }
    
    /**
     * Rules are tested one after another with no else branches, so one event can fire several
     * rules. For example, a sprite in both group 234 and group 271 whose animation 35 ends would
     * match only the group 271 rule for 35, but could match several rules in other combinations.
     */
    @Override
    public void update(final long timeElapsed) {
        BasicCanvas myCanvas;
        myCanvas = BasicCanvas.Canvas;
        GameManager myManager;
        myManager = myCanvas.Manager;
        
        // Consume all current events.
        final GenericIterator<AnimationEndedEvent> iter = 
            this.mDispatchQueue.iterator();
        
        // Every queued event is handled in one pass; the queue is emptied only after the loop
        // ends.
        while (iter.hasNext()) {
            // For each event, perform the appropriate action(s).
            final AnimationEndedEvent e = iter.next();
            
            // Set the target sprite for the current event.
            Variables.groupElementIndex = e.Sprite;
            // groupElementIndex is later reassigned inside the group loops, so the rules use
            // firstSprite whenever they mean the sprite whose animation ended.
            Variables.firstSprite = Variables.groupElementIndex;
            
            // The rule conditions read these locals, while the actions use Variables.firstSprite;
            // the two name the same sprite because any rule that swaps firstSprite restores it
            // before finishing.
            final int animation = e.Animation;
            final BasicSprite sprite = e.Sprite;
            
            // Each condition requires both group membership and an exact animation id; failing
            // either skips that rule.
            boolean testCondition;
            testCondition = sprite.isInGroup((short) 4)
                                  && (animation == 47);
            if (testCondition) {
                BasicSpriteLinkIterator iterator;
                BasicSprite groupSprite;
                                            
                // ----------- Group 56 -----------            
                
                iterator = GameManager.groupsArray[56].linkIterator();
                
                // Only sprites that pass GameManager.isVisibleToLogic are affected; each one
                // becomes groupElementIndex for the duration of the custom event call.
                while (iterator.hasNext()) {
                    groupSprite = iterator.next();
                    
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;                                          
                        
                        // The argument value goes into the shared customEventArgs map under "on"
                        // and is also passed directly, so the handler can read it either way.
                        CustomEventHandler.customEventArgs.put("on", 2880L);
                        CustomEventHandler._move__56(Variables.groupElementIndex, 2880L);
                        
                    }                
                }
                               
                // ----------- Group 58 -----------            
                
                iterator = GameManager.groupsArray[58].linkIterator();
                
                while (iterator.hasNext()) {
                    groupSprite = iterator.next();
                    
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;                                          
                        
                        CustomEventHandler.customEventArgs.put("on", 2880L);
                        CustomEventHandler._move__58(Variables.groupElementIndex, 2880L);
                        
                    }                
                }
                           
                
                // The group 56 and group 58 custom events run before the triggering sprite's own
                // animation is switched.
                Actions.setAnimationSequence(myManager,
                        Variables.firstSprite,
                        46);
                
                // The "on" entry in the shared map is overwritten with 0 before this call,
                // replacing the 2880 written by the group loops.
                CustomEventHandler.customEventArgs.put("on", 0L);
                CustomEventHandler._on_pause__4(Variables.firstSprite, 0L);
                
                // Global slot 12 is reset every time this rule fires, whatever slot 52 holds.
                Variables.global_intVolatile[12] = 0;
                
                // The property reset and boost event happen only when global slot 52 equals 2880
                // exactly.
                if (Variables.global_intVolatile[52] == 2880L) {
                    Variables.firstSprite.NumProp[13] = 0;
                    CustomEventHandler.customEventArgs.put("on", 2880L);
                    CustomEventHandler._set_g_boost__4(Variables.firstSprite, 2880L);                    
                }
            }
            
            testCondition = sprite.isInGroup((short) 86)
                                  && (animation == 5);
            // Switches the sprite to animation 57 once animation 5 finishes.
            if (testCondition) {
                Actions.setAnimationSequence(myManager,
                        Variables.firstSprite,
                        57);
            }
            
            testCondition = sprite.isInGroup((short) 93)
                                  && (animation == 11);
            // For group 93 sprites, the end of animation 11 and the end of animation 8 lead to the
            // same recycle event.
            if (testCondition) {
                CustomEventHandler._save_for_recycle__93(Variables.firstSprite);
            }
            
            testCondition = sprite.isInGroup((short) 93)
                                  && (animation == 8);
            if (testCondition) {
                CustomEventHandler._save_for_recycle__93(Variables.firstSprite);
            }
            
            testCondition = sprite.isInGroup((short) 144)
                                  && (animation == 7);
            // Group 144 uses its own recycle handler rather than the group 93 one.
            if (testCondition) {
                CustomEventHandler._save_for_recycle__144(Variables.firstSprite);
            }
            
            testCondition = sprite.isInGroup((short) 147)
                                  && (animation == 36);
            // The triggering sprite's animation changes first, then every visible member of group
            // 47 gets its timer event.
            if (testCondition) {
                Actions.setAnimationSequence(myManager,
                        Variables.firstSprite,
                        65);
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[47]
                        .linkIterator();                
            
                while (iterator.hasNext()) {
                    final BasicSprite groupSprite = 
                            iterator.next();
                    
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        CustomEventHandler._set_last_timer__47(
                                Variables.groupElementIndex);
                    }                
                }  
            }
            
            testCondition = sprite.isInGroup((short) 148)
                                  && (animation == 66);
            // Moves the sprite on from animation 66 to animation 67.
            if (testCondition) {
                Actions.setAnimationSequence(myManager,
                        Variables.firstSprite,
                        67);
            }
            
            testCondition = sprite.isInGroup((short) 156)
                                  && (animation == 7);
            // Groups 156, 157, 160, 161 and 162 share one rule: when animation 7 ends, the
            // sprite's drawing is destroyed.
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 157)
                                  && (animation == 7);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 160)
                                  && (animation == 7);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 161)
                                  && (animation == 7);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 162)
                                  && (animation == 7);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 171)
                                  && (animation == 7);
            // The sprite is hidden rather than destroyed, and timed task 22 is scheduled for it
            // with delay argument 500, not repeating.
            if (testCondition) {
                Actions.setVisibility(Variables.firstSprite, false);
                Actions.addTimedTask(22,
                        Variables.firstSprite,
                        500,
                        false);
            }
            
            testCondition = sprite.isInGroup((short) 173)
                                  && (animation == 7);
            // Destroys the sprite and then makes every logic-visible member of group 50 visible;
            // the next rule does the same for group 174.
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[50]
                        .linkIterator();                
            
                while (iterator.hasNext()) {
                    final BasicSprite groupSprite = 
                            iterator.next();
                    
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        Actions.setVisibility(Variables.groupElementIndex, true);
                    }                
                }  
            }
            testCondition = sprite.isInGroup((short) 174)
                                  && (animation == 7);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[50]
                        .linkIterator();                
            
                while (iterator.hasNext()) {
                    final BasicSprite groupSprite = 
                            iterator.next();
                    
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        Actions.setVisibility(Variables.groupElementIndex, true);
                    }                
                }  
            }
            testCondition = sprite.isInGroup((short) 188)
                                  && (animation == 77);
            // Animations 77 and 78 lead to the same animation 20, but only the end of 77 also
            // stores a property and schedules task 28.
            if (testCondition) {
                Actions.setAnimationSequence(myManager,
                        Variables.firstSprite,
                        20);
                
                // Copies global slot 20 into the sprite's NumProp[1].
                Variables.firstSprite.NumProp[1] = 
                        Variables.global_intVolatile[20];
                
                // The delay is a random draw from genRandomPrecision with bounds 5760000 and
                // 8640000, plus getRandomSlotRounded(0), converted by Defines.unPrecise.
                Actions.addTimedTask(28,
                        Variables.firstSprite,
                        Defines.unPrecise((long) Indicators.genRandomPrecision(0, 5760000L, 8640000L)
                                + Indicators.getRandomSlotRounded(0)),
                        false);
            }
            testCondition = sprite.isInGroup((short) 188)
                                  && (animation == 78);
            if (testCondition) {
                Actions.setAnimationSequence(myManager,
                        Variables.firstSprite,
                        20);
            }
            
            testCondition = sprite.isInGroup((short) 191)
                                  && (animation == 22);
            if (testCondition) {
                // The two comparisons against global slot 19 are independent: if both properties
                // match, the sprite switches to animation 79 and is also hidden.
                if (Variables.firstSprite.NumProp[0]
                    == Variables.global_intVolatile[19]) {
                    Actions.setAnimationSequence(myManager,
                            Variables.firstSprite,
                            79);
                }
                if (Variables.firstSprite.NumProp[1]
                    == Variables.global_intVolatile[19]) {
                    Actions.setVisibility(Variables.firstSprite, false);
                }
            }
            
            testCondition = sprite.isInGroup((short) 227)
                                  && (animation == 25);
            // Ending animation 25 starts a one-shot animation 83, and the rule just below destroys
            // the sprite when the end of 83 is reported.
            if (testCondition) {
                Actions.setAnimationSequenceRunOnce(myManager, 
                        Variables.firstSprite,
                        83,
                        true);
            }
            
            testCondition = sprite.isInGroup((short) 227)
                                  && (animation == 83);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            
            testCondition = sprite.isInGroup((short) 234)
                                  && (animation == 26);
            // Group 234 sprites are destroyed when any one of animations 26, 84, 62 or 9 ends.
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 234)
                                  && (animation == 84);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 234)
                                  && (animation == 62);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 234)
                                  && (animation == 9);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
            }
            testCondition = sprite.isInGroup((short) 235)
                                  && (animation == 7);
            // After the sprite is destroyed, visible members of group 51 run their blink event
            // first and then those of group 50 run theirs; groupSprite is reused across both
            // loops.
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[51]
                        .linkIterator();                
                BasicSprite groupSprite;
                while (iterator.hasNext()) {
                    groupSprite = 
                            iterator.next();
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        
                        CustomEventHandler._blink__51(Variables.groupElementIndex);
                    }                
                }
                
                iterator = GameManager.groupsArray[50]
                        .linkIterator();
                
                while (iterator.hasNext()) {
                    groupSprite = iterator.next();
                    
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        
                        CustomEventHandler._blink__50(Variables.groupElementIndex);                        
                    }                
                }
            }
            
            testCondition = sprite.isInGroup((short) 236)
                                  && (animation == 7);
            // Like the group 235 rule, except that group 51 members are made visible instead of
            // blinking, and group 50 is left alone.
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[51]
                        .linkIterator();                
                while (iterator.hasNext()) {
                    BasicSprite groupSprite = 
                            iterator.next();
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        
                        Actions.setVisibility(Variables.groupElementIndex, true);
                    }                
                }
            }
            
            testCondition = sprite.isInGroup((short) 271)
                                  && (animation == 7);
            // For group 271, the end of animation 7 only hides the sprite, while the end of 35
            // destroys it and fades group 272.
            if (testCondition) {
                Actions.setVisibility(Variables.firstSprite, false);
            }
            
            testCondition = sprite.isInGroup((short) 271)
                                  && (animation == 35);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[272]
                        .linkIterator();                
                while (iterator.hasNext()) {
                    BasicSprite groupSprite = 
                            iterator.next();
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        
                        // The fade-out id comes from the triggering sprite's NumProp[14] and is
                        // passed both through the map and as an argument.
                        CustomEventHandler.customEventArgs.put("id_andJustALongName", (int) Variables.firstSprite.NumProp[14]);
                        CustomEventHandler._FadeOut__272(Variables.groupElementIndex,(int) Variables.firstSprite.NumProp[14]);
                    }                
                }
            }
            
            testCondition = sprite.isInGroup((short) 273)
                                  && (animation == 7);
            // The sprite switches to animation 89. A group 274 child is created at the screen
            // position with z Integer.MAX_VALUE and its default animation, then repositioned
            // relative to this sprite.
            if (testCondition) {
                Actions.setAnimationSequence(myManager,
                        Variables.firstSprite,
                        89);
                
                // Spawn a child sprite and attach it to the current one
                BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(
                        274, 
                        Indicators.getScreenPositionX(), 
                        Indicators.getScreenPositionY(), 
                        Integer.MAX_VALUE,
                        false, 
                        ResourceManager.mySpriteToDefaultAnimationMapping[274], 
                        true);
                
                // The shared variables are saved here so that onNewSprite and the positioning code
                // see the child as firstSprite and this sprite as fatherSprite.
                BasicSprite tempSprite, fatherSprite, cachedGroupElementIndex;
                
                tempSprite = Variables.firstSprite;
                fatherSprite = Variables.fatherSprite;
                cachedGroupElementIndex = Variables.groupElementIndex;
                Variables.fatherSprite = Variables.firstSprite;
                Variables.firstSprite = newSprite;
                Variables.groupElementIndex = newSprite;
                // onNewSprite runs only after the swap, so any rules it triggers resolve
                // firstSprite and groupElementIndex to the child.
                LevelInitData.onNewSprite(newSprite);
                
                // Centers the child on the father and adds an offset of 2880. For example, father
                // x 1000, father width 200 and child width 100 give 1000 + 100 - 50 + 2880 = 3930.
                // Each half-width is floored by long division before the result is cast to int.
                Actions.setPosition(Variables.firstSprite,
                        (int) (Indicators.getSpritePositionX(Variables.fatherSprite) + 
                            2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 
                            2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L + 
                            2880L), 
                        (int) (Indicators.getSpritePositionY(Variables.fatherSprite) + 
                            2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L - 
                            2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L + 
                            2880L));
                
                // Places the child 2880 above the father's z, replacing the Integer.MAX_VALUE z it
                // was created with.
                Actions.setPositionZ(myManager, Variables.firstSprite, 
                        (int) (Indicators.getSpritePositionZ(Variables.fatherSprite) + 
                            2880L),
                        true);
                
                // Requires the father's InstProp[1] to hold a SpriteCollection; the child is added
                // to it so the father keeps track of it.
                SpriteCollection collection = Variables.fatherSprite.InstProp[1];
                collection.addSprite(Variables.firstSprite);
                
                // The child inherits the father's id in NumProp[14]; the group 275 rule later
                // reads the same property.
                Variables.firstSprite.NumProp[14] = (int) Variables.fatherSprite.NumProp[14];
                
                // The swap is undone so that the group 269 loop below, and any later rules for
                // this event, act on the triggering sprite again.
                Variables.firstSprite = tempSprite;
                Variables.fatherSprite = fatherSprite;
                Variables.groupElementIndex = cachedGroupElementIndex;
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[269]
                        .linkIterator();                
                while (iterator.hasNext()) {
                    BasicSprite groupSprite = 
                            iterator.next();
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        
                        CustomEventHandler.customEventArgs.put("id_andJustALongName", (int) Variables.firstSprite.NumProp[14]);
                        // x and y are the triggering sprite's top-left corner plus half its size
                        // plus 2880, the same center-plus-offset shape used for the child. They
                        // are computed once for the map and again for the call, with identical
                        // results.
                        CustomEventHandler.customEventArgs.put("x_someXValue", (int) (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L + 2880L));
                        CustomEventHandler.customEventArgs.put("y_someXValue", (int) (Indicators.getSpritePositionY(Variables.firstSprite) + 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L + 2880L));
                        
                        CustomEventHandler._Show__269(Variables.groupElementIndex,
                                (int) Variables.firstSprite.NumProp[14],
                                (int) (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L + 2880L),
                                (int) (Indicators.getSpritePositionY(Variables.firstSprite) + 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L + 2880L));
                    }                
                }
            }
            
            testCondition = sprite.isInGroup((short) 274)
                                  && (animation == 7);
            // For group 274, the end of animation 7 hides the sprite, while the end of 35 destroys
            // it and hides group 269.
            if (testCondition) {
                Actions.setVisibility(Variables.firstSprite, false);
            }
            
            testCondition = sprite.isInGroup((short) 274)
                                  && (animation == 35);
            if (testCondition) {
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[269]
                        .linkIterator();                
                while (iterator.hasNext()) {
                    BasicSprite groupSprite = 
                            iterator.next();
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        
                        Actions.setVisibility(Variables.groupElementIndex, false);
                    }                
                }
            }
            
            testCondition = sprite.isInGroup((short) 275)
                                  && (animation == 7);
            // The triggering sprite itself is left unchanged; only group 268 members receive the
            // kill event, keyed by this sprite's NumProp[14].
            if (testCondition) {
                BasicSpriteLinkIterator iterator = GameManager.groupsArray[268]
                        .linkIterator();                
                while (iterator.hasNext()) {
                    BasicSprite groupSprite = 
                            iterator.next();
                    // Visibility Check
                    if (GameManager.isVisibleToLogic(groupSprite)) {
                        Variables.groupElementIndex = groupSprite;
                        
                        CustomEventHandler.customEventArgs.put("id_andJustALongName", (int) Variables.firstSprite.NumProp[14]);
                        CustomEventHandler._kill__268(Variables.groupElementIndex, (int) Variables.firstSprite.NumProp[14]);
                    }                
                }
            }
            
            // The event goes back to the pool only after every rule has run, so no rule may keep a
            // reference to it.
            sPool.recycle(e);
        }
        
        // All events have already been recycled, so clearing only drops the queue's references to
        // pooled objects.
        this.mDispatchQueue.clear();
    }
    
    /**
     * Because this always returns false, the handler is never reported as frozen.
     */
    @Override
    public boolean isFrozen() {
        // Always expected to update.
        return false;
    }

    /**
     * The argument is discarded, so freezing this handler has no effect.
     */
    @Override
    public void setFrozen(boolean aIsFrozen) {
        // Ignore this setting.
    }
    
    /**
     * Callers must allow for a null result.
     */
    public String getProfilingStatistics() {
        // There are no statistics available.
        return null;
    }
    
    //-------------------------------------------------------------------------
    // Private Constructor
    //-------------------------------------------------------------------------
    
    private AnimationEndedEventHandler() {
        // The queue is created once per instance, and the only instance is the static Instance,
        // while the pool is shared through a static field.
        this.mDispatchQueue = new AnimationEndedEventVector();
    }

    //-------------------------------------------------------------------------
    // Private Members
    //-------------------------------------------------------------------------
    
    private final AnimationEndedEventVector mDispatchQueue;
    
    /**
     * A single static pool provides every event object; enqueueEvent takes from it and update
     * returns to it.
     */
    private static final AnimationEndedEventPool sPool
        = new AnimationEndedEventPool();

    //-------------------------------------------------------------------------
    // Nested Classes
    //-------------------------------------------------------------------------

    public static final class AnimationEndedEvent
        implements IPoolable
    {
        /**
         * resetToNew sets this to -1, a value that no rule condition matches.
         */
        public int Animation;
        public BasicSprite Sprite;
        
        /**
         * Clears the sprite reference so that a pooled event does not keep a sprite alive, and
         * resets the animation to -1.
         */
        @Override
        public void resetToNew() {
            this.Sprite = null;
            this.Animation = -1;
        }
    }
}
