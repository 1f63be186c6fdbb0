/*
 * Detects when sprites cross the edges of the worldspace viewport or the current room, and runs
 * group-specific reactions once per crossing. Each update bumps a pass counter and walks a fixed
 * list of sprite groups. For each member, getStatesToExecute compares the state built by
 * getCurrentState with the one stored in the sprite's context and returns only the bits that have
 * just turned on. Reactions talk to Actions and CustomEventHandler through the shared Variables
 * slots, which each loop sets before a call and puts back afterwards. onNewSprite must have run
 * for a sprite before update reaches it, because its context is read without a null check.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.AlignedBox;

import com.norrolio.runtime.BasicSpriteLinkIterator;

import platforms.base.ResourceManager;

public final class PositionEventHandler implements IUpdatable
{
    /**
     * Created eagerly when the class is first loaded; the private constructor then reads
     * GameManager.getInstance() and BasicCanvas.Canvas, so both must already be set up before
     * anything touches this class.
     */
    public static PositionEventHandler Instance = new PositionEventHandler();

    /**
     * Every sprite is assigned a state based on its position.
     */
    public static final class PositionEventHandlerContext
    {
        /**
         * The last states measured. A position event is triggered by diffing current states
         * with the previous one
         */
        public int PreviousState;
        /**
         * The current states for the sprite
         */
        public int CurrentState;
        
        /**
         * Update mark at which the state was last captured; -1 until the first capture
         */
        public int UpdateMark;

        /**
         * UpdateMark starts at -1, so the first getStatesToExecute call for the sprite only
         * records a baseline and reports nothing.
         */
        public PositionEventHandlerContext()
        {
            PreviousState = 0;
            CurrentState = 0;
            UpdateMark = -1;
        }
        
        /**
         * Puts a reused context back to the same values a new one has, so the sprite cannot fire
         * transitions left over from earlier states.
         */
        public void reset()
        {
            PreviousState = 0;
            CurrentState = 0;
            UpdateMark = -1;
        }
    }
    
    /**
     * Counts update passes. A context whose UpdateMark equals this value was already captured this
     * pass, so a sprite that sits in several groups is measured once and every group sees the same
     * diff.
     */
    private int mUpdateMark = 0;
    
    // Position state bits
    private final int LeavingFromBottom = 1 << 15;
    /**
     * The upper byte holds the viewport bits and the lower byte the room bits. A Leaving bit is
     * set while the box's edge on that side is past the boundary; the matching Left bit is set
     * once the whole box is past it. update reacts only to the viewport Left bits.
     */
    private final int LeavingFromLeft = 1 << 14;
    private final int LeavingFromRight = 1 << 13;
    private final int LeavingFromTop = 1 << 12;
    private final int LeftFromBottom = 1 << 11;
    private final int LeftFromLeft = 1 << 10;
    private final int LeftFromRight = 1 << 9;
    private final int LeftFromTop = 1 << 8;
    private final int LeavingRoomFromBottom = 1 << 7;
    private final int LeavingRoomFromLeft = 1 << 6;
    private final int LeavingRoomFromRight = 1 << 5;
    private final int LeavingRoomFromTop = 1 << 4;
    private final int LeftRoomFromBottom = 1 << 3;
    private final int LeftRoomFromLeft = 1 << 2;
    private final int LeftRoomFromRight = 1 << 1;
    private final int LeftRoomFromTop = 1;

    
    /**
     * Passed to every destroySpriteDrawing call in update.
     */
    private GameManager myManager;
    private BasicCanvas myCanvas;
    
    /**
     * Default constructor
     */
    private PositionEventHandler()
    {
        myManager = GameManager.getInstance();
        myCanvas = BasicCanvas.Canvas;
    }

    /**
     * Runs the position events of every group
     */
    @Override
    public void update(long timeElapsed) {
        
        // Advancing the mark first makes each sprite's first getStatesToExecute call in this pass
        // recapture its state.
        mUpdateMark++;
        // Each block below publishes its group in Variables.groupElements and walks it, storing
        // each member in Variables.firstSprite, the shared slot that the Actions and
        // CustomEventHandler calls read. After a reaction the slot is set back to current, because
        // those calls may change it.
        Variables.groupElements = GameManager.groupsArray[56];
        BasicSpriteLinkIterator loop = Variables.groupElements.linkIterator();
        while (loop.hasNext()) {
            final BasicSprite current = loop.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            // A mask matches only on the pass where its bit turns on, so a sprite that stays
            // beyond the edge is not handled again on later passes.
            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                // Destroys the sprite only when NumProp[11], NumProp[12] and
                // global_intVolatile[14] are all zero. Otherwise the sprite survives, and this
                // branch will not fire again until the bit clears and turns on once more.
                if ((((Variables.firstSprite.NumProp[11]) == 0L) && ((Variables.firstSprite.NumProp[12]) == 0L)) && ((Variables.global_intVolatile[14]) == 0L)) {
                    Actions.destroySpriteDrawing(myManager, Variables.firstSprite,  true);
                }
            
                Variables.firstSprite = current;
            }
            // Tested separately from the left case, so a sprite that newly leaves on both sides in
            // one pass goes through both branches.
            if ((state & LeftFromBottom) != 0) {
                if ((((Variables.firstSprite.NumProp[11]) == 0L) && ((Variables.firstSprite.NumProp[12]) == 0L)) && ((Variables.global_intVolatile[14]) == 0L)) {
                    Actions.destroySpriteDrawing(myManager, Variables.firstSprite,  true);
                }
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[4];
        BasicSpriteLinkIterator loop2 = Variables.groupElements.linkIterator();
        while (loop2.hasNext()) {
            final BasicSprite current = loop2.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromBottom) != 0) {
                // The extra sprite is spawned only when global_intVolatile[4] equals
                // global_intVolatile[7]; the member itself is destroyed below in either case.
                if (((Variables.global_intVolatile[4]) == (Variables.global_intVolatile[7]))) {
                    Variables.firstSprite.NumProp[19] = 2880;
                    // Actor 171 is created at the screen position with the greatest depth, then
                    // moved by setPosition below.
                    BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite( /*actorid*/ 171, /*x*/ Indicators.getScreenPositionX(  ),  /*y*/ Indicators.getScreenPositionY(  ),  /*depth*/ Integer.MAX_VALUE,  /*managed*/ false ,  /*animation*/ ResourceManager.mySpriteToDefaultAnimationMapping[171], true);
        
                    // Saves both shared slots, then makes the member the father and the new sprite
                    // the first sprite, so onNewSprite and the placement act on the new sprite.
                    // Restoring the slots afterwards makes the destroy below hit the member and
                    // not the newcomer.
                    BasicSprite tempSprite1 = Variables.firstSprite;
                    BasicSprite tempSprite2 = Variables.fatherSprite;
                    Variables.fatherSprite = Variables.firstSprite;
                    Variables.firstSprite = newSprite;
                    LevelInitData.onNewSprite(newSprite);
        
                    // New x is the father's x plus half its width minus half the new sprite's
                    // width, computed in long and cast to int. Example: father x 100, width 41,
                    // new width 20 gives 100 + 118080/5760 = 120, minus 57600/5760 = 10, so 110.
                    // New y puts the new sprite's bottom on the canvas height.
                    Actions.setPosition(Variables.firstSprite, (int) (Indicators.getSpritePositionX(Variables.fatherSprite) + 2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), (int) ((long) Indicators.getCanvasHeight(BasicCanvas.Canvas) - Indicators.getSpriteHeight(Variables.firstSprite)));
                    Variables.firstSprite = tempSprite1;
                    Variables.fatherSprite = tempSprite2;
                }
            
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite,  true);
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[87];
        BasicSpriteLinkIterator loop3 = Variables.groupElements.linkIterator();
        while (loop3.hasNext()) {
            final BasicSprite current = loop3.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                // Acts only while global_intVolatile[14] is zero. A sprite whose NumProp[5] is
                // zero is reset and put back in play; any other sprite is destroyed.
                if (((Variables.global_intVolatile[14]) == 0L)) {
                    if (((Variables.firstSprite.NumProp[5]) == 0L)) {
                        // Adds 2880 to the shared counter and copies the new total into the
                        // sprite's NumProp[8], so each sprite handled here gets a value 2880 above
                        // the one before it.
                        Variables.global_intVolatile[39] = ((Variables.global_intVolatile[39]) + 2880);
                        Variables.firstSprite.NumProp[13] = 0;
                        Variables.firstSprite.NumProp[8] = Variables.global_intVolatile[39];
                        Actions.setVelocity(Variables.firstSprite, 0,  0);
                        // Places the sprite one canvas width left of x 0, for example x -800 on a
                        // canvas 800 wide, after its velocity has been zeroed.
                        Actions.setPositionX(Variables.firstSprite,( (int) ( (0L) - Indicators.getCanvasWidth(BasicCanvas.Canvas) ) ));
                        Actions.setVisibility(Variables.firstSprite, true);
                        // Every logic-visible sprite of group 61 gets this sprite added to its
                        // InstProp[24] collection. groupElementIndex is left holding the last
                        // visible member visited.
                        BasicSpriteLinkIterator loop4 = GameManager.groupsArray[61].linkIterator();
                        while (loop4.hasNext()) {
                            BasicSprite current2 = loop4.next();
                            if (GameManager.isVisibleToLogic(current2))
                            {
                                Variables.groupElementIndex = current2;
                                SpriteCollection collection = Variables.groupElementIndex.InstProp[24];
                                collection.addSprite(Variables.firstSprite);
                            }
                        }
                        CustomEventHandler._sync_hb__87(Variables.firstSprite);
                    }else 
                    {
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite,  true);
                    }
                }
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[91];
        BasicSpriteLinkIterator loop5 = Variables.groupElements.linkIterator();
        while (loop5.hasNext()) {
            final BasicSprite current = loop5.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                if (((Variables.global_intVolatile[14]) == 0L)) {
                    // Handed to CustomEventHandler only while global_intVolatile[14] is zero; the
                    // group 92 block below follows the same rule.
                    CustomEventHandler._save_for_recycling__91(Variables.firstSprite);
                }
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[92];
        BasicSpriteLinkIterator loop6 = Variables.groupElements.linkIterator();
        while (loop6.hasNext()) {
            final BasicSprite current = loop6.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                if (((Variables.global_intVolatile[14]) == 0L)) {
                    CustomEventHandler._save_for_recycling__92(Variables.firstSprite);
                }
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[97];
        BasicSpriteLinkIterator loop7 = Variables.groupElements.linkIterator();
        while (loop7.hasNext()) {
            final BasicSprite current = loop7.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                // x is set to the canvas width first, so the members placed below are offset by
                // NumProp[2] from this new x.
                Actions.setPositionX(Variables.firstSprite, Indicators.getCanvasWidth(BasicCanvas.Canvas));

                // groupElementIndex is shared, so it is saved before the member walk overwrites it
                // and restored afterwards; the later blocks repeat this pattern.
                BasicSprite backup = Variables.groupElementIndex;
                SpriteCollection collection = Variables.firstSprite.InstProp[1];
                BasicSpriteLinkIterator members = collection.getSpriteIterator();
                while (members.hasNext()) {
                    Variables.groupElementIndex = members.next();
                    if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        Actions.setPositionX(Variables.groupElementIndex, (int) ((long) Indicators.getSpritePositionX(Variables.firstSprite) + Variables.firstSprite.NumProp[2]));
                    }
                }
                Variables.groupElementIndex = backup;
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[99];
        BasicSpriteLinkIterator loop8 = Variables.groupElements.linkIterator();
        while (loop8.hasNext()) {
            final BasicSprite current = loop8.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                // Members are reset only when the sprite's NumProp[0] is zero.
                if (((Variables.firstSprite.NumProp[0]) == 0L)) {
                    BasicSprite backup = Variables.groupElementIndex;
                    SpriteCollection collection = Variables.firstSprite.InstProp[2];
                    BasicSpriteLinkIterator members = collection.getSpriteIterator();
                    while (members.hasNext()) {
                        Variables.groupElementIndex = members.next();
                        if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                        {
                            CustomEventHandler._reset_position_by_head__99(Variables.groupElementIndex);
                        }
                    }
                    Variables.groupElementIndex = backup;
                }
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[139];
        BasicSpriteLinkIterator loop9 = Variables.groupElements.linkIterator();
        while (loop9.hasNext()) {
            final BasicSprite current = loop9.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            // Leaving past the right edge destroys every logic-visible member of InstProp[4],
            // shifts the sprite left and lowers NumProp[0]. The left-edge branch below mirrors
            // each of these steps.
            if ((state & LeftFromRight) != 0) {
                BasicSprite backup = Variables.groupElementIndex;
                SpriteCollection collection = Variables.firstSprite.InstProp[4];
                BasicSpriteLinkIterator members = collection.getSpriteIterator();
                while (members.hasNext()) {
                    Variables.groupElementIndex = members.next();
                    if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex,  true);
                    }
                }
                Variables.groupElementIndex = backup;
            
                // New x = x - width - canvas width + 2880. For example, x 1000, width 200 and a
                // canvas of 800 give 2880.
                Actions.setPositionX(Variables.firstSprite, (int) (0L - Indicators.getSpriteWidth(Variables.firstSprite) + Indicators.getSpritePositionX(Variables.firstSprite) - Indicators.getCanvasWidth(BasicCanvas.Canvas) + 2880L));
            
                // The product is taken in long so it cannot overflow int before the division. With
                // global_intVolatile[25] = 5760 and [26] = 1440, NumProp[0] drops by
                // 5760*1440/2880 = 2880.
                Variables.firstSprite.NumProp[0] = (int) (0L - (long) Variables.global_intVolatile[25] * Variables.global_intVolatile[26] / 2880L) + Variables.firstSprite.NumProp[0];
            
                // Runs after both the move and the NumProp[0] change, so it sees the updated
                // values.
                CustomEventHandler._checkState__139(Variables.firstSprite);
            
                Variables.firstSprite = current;
            }
            // Tests the same state value again; firstSprite was set back to current above, so this
            // branch also acts on the group member.
            if ((state & LeftFromLeft) != 0) {
                BasicSprite backup = Variables.groupElementIndex;
                SpriteCollection collection = Variables.firstSprite.InstProp[4];
                BasicSpriteLinkIterator members = collection.getSpriteIterator();
                while (members.hasNext()) {
                    Variables.groupElementIndex = members.next();
                    if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex,  true);
                    }
                }
                Variables.groupElementIndex = backup;
            
                // New x = canvas width + x + width - 2880, the mirror of the right-edge shift. For
                // example, canvas 800, x 1000 and width 200 give -880.
                Actions.setPositionX(Variables.firstSprite, (int) (Indicators.getCanvasWidth(BasicCanvas.Canvas) + ((long) Indicators.getSpritePositionX(Variables.firstSprite) + Indicators.getSpriteWidth(Variables.firstSprite)) - 2880L));
            
                // Adds back the same long product that the right-edge branch subtracts.
                Variables.firstSprite.NumProp[0] = (int) ((long) Variables.global_intVolatile[25] * Variables.global_intVolatile[26] / 2880L) + Variables.firstSprite.NumProp[0];
            
                CustomEventHandler._checkState__139(Variables.firstSprite);
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[142];
        BasicSpriteLinkIterator loop10 = Variables.groupElements.linkIterator();
        while (loop10.hasNext()) {
            final BasicSprite current = loop10.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            // Same two shifts as group 139, but with no members to destroy and no NumProp[0]
            // update.
            if ((state & LeftFromRight) != 0) {
                Actions.setPositionX(Variables.firstSprite, (int) (0L - Indicators.getSpriteWidth(Variables.firstSprite) + Indicators.getSpritePositionX(Variables.firstSprite) - Indicators.getCanvasWidth(BasicCanvas.Canvas) + 2880L));
            
                Variables.firstSprite = current;
            }
            if ((state & LeftFromLeft) != 0) {
                Actions.setPositionX(Variables.firstSprite, (int) (Indicators.getCanvasWidth(BasicCanvas.Canvas) + ((long) Indicators.getSpritePositionX(Variables.firstSprite) + Indicators.getSpriteWidth(Variables.firstSprite)) - 2880L));
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[144];
        BasicSpriteLinkIterator loop11 = Variables.groupElements.linkIterator();
        while (loop11.hasNext()) {
            final BasicSprite current = loop11.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                CustomEventHandler._save_for_recycle__144(Variables.firstSprite);
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[153];
        BasicSpriteLinkIterator loop12 = Variables.groupElements.linkIterator();
        while (loop12.hasNext()) {
            final BasicSprite current = loop12.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromLeft) != 0) {
                // Destroys the logic-visible members of InstProp[1] before the sprite itself.
                BasicSprite backup = Variables.groupElementIndex;
                SpriteCollection collection = Variables.firstSprite.InstProp[1];
                BasicSpriteLinkIterator members = collection.getSpriteIterator();
                while (members.hasNext()) {
                    Variables.groupElementIndex = members.next();
                    if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex,  true);
                    }
                }
                Variables.groupElementIndex = backup;
            
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite,  true);
            
                Variables.firstSprite = current;
            }
        }

        Variables.groupElements = GameManager.groupsArray[164];
        BasicSpriteLinkIterator loop13 = Variables.groupElements.linkIterator();
        while (loop13.hasNext()) {
            final BasicSprite current = loop13.next();
            if (current == null) {
                continue;
            }

            Variables.firstSprite = current;
            if (Variables.firstSprite == null) {
                continue;
            }

            int state = getStatesToExecute(Variables.firstSprite);
            if ((state & LeftFromRight) != 0) {
                // For this group only a full exit past the right edge matters; the other bits are
                // ignored.
                Actions.destroySpriteDrawing(myManager, Variables.firstSprite,  true);
            
                Variables.firstSprite = current;
            }
        }
    }

    /**
     * Position events are never frozen
     */
    @Override
    public boolean isFrozen() {
        return false;
    }

    /**
     * Ignored; this handler cannot be frozen
     */
    @Override
    public void setFrozen(boolean frozen) {
    }

    /**
     * When a new sprite is created, the event context is created
     */
    public void onNewSprite(BasicSprite newSprite)
    {
        // A sprite that already has a context keeps that object and has it reset, rather than
        // getting a new one.
        if (newSprite.PositionContext == null) {
            newSprite.PositionContext = new PositionEventHandlerContext();
        } else {
            newSprite.PositionContext.reset();
        }
        
        // Seeds CurrentState. The first capture copies it to PreviousState but reports nothing,
        // because UpdateMark is still -1.
        newSprite.PositionContext.CurrentState = getCurrentState(newSprite);
    }
    
    /**
     * Returns the state bits newly set since the previous update
     */
    private int getStatesToExecute(BasicSprite sprite)
    {
        final int none = 0;
        // Read before the capture below, so the first call after creation or reset returns 0 and
        // only sets a baseline.
        boolean hasMark = sprite.PositionContext.UpdateMark >= 0;

        // Capture the state
        if (sprite.PositionContext.UpdateMark != mUpdateMark) {
            // Runs once per sprite per pass; repeat calls in the same pass skip it and return the
            // same diff.
            sprite.PositionContext.PreviousState = sprite.PositionContext.CurrentState;
            sprite.PositionContext.CurrentState = getCurrentState(sprite);
            // Diff example: PreviousState = LeavingFromLeft (1<<14) and CurrentState =
            // LeavingFromLeft | LeftFromLeft give (1<<14 | 1<<10) & ~(1<<14) = 1<<10, so only
            // LeftFromLeft is reported. On the next pass both states match and the result is 0.
            sprite.PositionContext.UpdateMark = mUpdateMark;
        }

        // Perform diff
        return hasMark ? (sprite.PositionContext.CurrentState & ~sprite.PositionContext.PreviousState) : none;
    }

    /**
     * Calculate the current state of the sprite
     */
    private int getCurrentState(BasicSprite sprite)
    {
        int state = 0;
        // myPhysicalSprite must be non-null; the bounding AABB of its LogicalBox is taken as the
        // sprite's extent.
        PhysicalSprite physicalSprite = sprite.myPhysicalSprite;
        AlignedBox box = physicalSprite.LogicalBox.getBoundingAABB();
        
        // Sprite box coordinates
        int spriteLeft = box.Location.X;
        int spriteTop = box.Location.Y;
        int spriteRight = box.getRight();
        int spriteBottom = box.getBottom();

        // Normalize the box so that left <= right and top <= bottom
        int left = spriteLeft;
        int right = spriteRight;
        int top = spriteTop;
        int bottom = spriteBottom;
        // left, right, top and bottom keep the unswapped values, so each swap reads the originals
        // and cannot overwrite its partner. A box with negative size becomes one with the same
        // corners.
        if (right < left) {
            spriteLeft = right;
            spriteRight = left;
        }
        if (bottom < top) {
            spriteTop = bottom;
            spriteBottom = top;
        }
        
        // Device screen box coordinates
        int screenLeft = AbstractCanvas.WorldspaceViewport.Location.X;
        // Near sides are tested with < and far sides with >=, treating the viewport as covering
        // left <= x < right; a box whose right edge equals screenRight already counts as leaving
        // right.
        int screenTop = AbstractCanvas.WorldspaceViewport.Location.Y;
        int screenRight = AbstractCanvas.WorldspaceViewport.getRight();
        int screenBottom = AbstractCanvas.WorldspaceViewport.getBottom();

        // Room box coordinates
        int roomWidth = BasicCanvas.Canvas.myCurrentRoomLogicalWidth;
        // The room spans from 0 to its logical width and height, and is checked with the same <
        // and >= rules.
        int roomHeight = BasicCanvas.Canvas.myCurrentRoomLogicalHeight;
        
        // Check if the sprite is outside the device workspace viewport
        if (spriteLeft < screenLeft) {
            // Example with screenLeft 0: a box from -30 to 10 sets only LeavingFromLeft, while one
            // from -30 to -5 also sets LeftFromLeft.
            state |= LeavingFromLeft;
            if (spriteRight < screenLeft) {
                state |= LeftFromLeft;
            }
        }

        if (spriteTop < screenTop) {
            state |= LeavingFromTop;
            if (spriteBottom < screenTop) {
                state |= LeftFromTop;
            }
        }

        // Because of the >= test, a box whose left edge sits exactly on screenRight already sets
        // LeftFromRight.
        if (spriteRight >= screenRight) {
            state |= LeavingFromRight;
            if (spriteLeft >= screenRight) {
                state |= LeftFromRight;
            }
        }
        
        if (spriteBottom >= screenBottom) {
            state |= LeavingFromBottom;
            if (spriteTop >= screenBottom) {
                state |= LeftFromBottom;
            }
        }
        
        // Check if the sprite is outside the room
        if (spriteLeft < 0) {
            // The room tests mirror the viewport tests against 0 and the room size, and fill the
            // low byte; update reads none of these bits.
            state |= LeavingRoomFromLeft;
            if (spriteRight < 0) {
                state |= LeftRoomFromLeft;
            }
        }
        
        if (spriteTop < 0) {
            state |= LeavingRoomFromTop;
            if (spriteBottom < 0) {
                state |= LeftRoomFromTop;
            }
        }
        
        if (spriteRight >= roomWidth) {
            state |= LeavingRoomFromRight;
            if (spriteLeft >= roomWidth) {
                state |= LeftRoomFromRight;
            }
        }
        
        if (spriteBottom >= roomHeight) {
            state |= LeavingRoomFromBottom;
            if (spriteTop >= roomHeight) {
                state |= LeftRoomFromBottom;
            }
        }
        
        // Bits for several sides can be set at once; for example, a box above and left of the
        // viewport carries both LeavingFromLeft and LeavingFromTop.
        return state;
    }
}
