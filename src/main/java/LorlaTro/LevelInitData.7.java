package LorlaTro;

import LorlaTro.events.CustomEventHandler;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Variables;
import com.norrolio.support.MemorySupport;

public final class LevelInitData implements SpriteFactory {
    /**
     * Builds one scene's sprites offset by the origin, which is in precise units. Each scene body
     * runs parameter setup for all sprites first, then creation events.
     */
    public static final void createScene( final long sceneId, final int x_origin, final int y_origin ) {
        // The scene id arrives in precise units and is turned back into a plain number. Ids
        // outside 0 to 7 fall through and create nothing.
        switch (Defines.unPrecise( sceneId )) {
            case 7 :
                createScene7( x_origin, y_origin );
                break;
            case 6 :
                createScene6( x_origin, y_origin );
                break;
            case 5 :
                createScene5( x_origin, y_origin );
                break;
            case 4 :
                createScene4( x_origin, y_origin );
                break;
            case 3 :
                createScene3( x_origin, y_origin );
                break;
            case 2 :
                createScene2( x_origin, y_origin );
                break;
            case 1 :
                createScene1( x_origin, y_origin );
                break;
            case 0 :
                createScene0( x_origin, y_origin );
                break;
        }
    }
    
    private static final void createScene7( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[7], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        // Both globals point at each sprite in turn while its switch runs, and the saved values
        // are put back after the loop. Scene 7 has no cases here, so this pass changes nothing.
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        // The array is handed back once both passes are done. The sprites themselves stay alive,
        // and only the holder array is released.
        MemorySupport.release( objs );
    }
    
    private static final void createScene6( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[6], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            case 1 :
                // Canvas parameters are set on every sprite in a first pass, before any
                // onNewSprite call in the second pass, so no handler sees a sprite that is not yet
                // set up.
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[65] );
                break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        // Saved again even though it was just restored, which keeps the second pass
        // self-contained.
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            // The init handler runs after onNewSprite and gets firstSprite, which still points at
            // this same sprite.
            case 1 : onNewSprite( Variables.groupElementIndex ); CustomEventHandler._init__59( Variables.firstSprite ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    private static final void createScene5( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[5], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            // onNewSprite runs only for indexes listed here. Any object beyond index 11 would be
            // created but never announced.
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            case 1 : onNewSprite( Variables.groupElementIndex ); break;
            case 2 : onNewSprite( Variables.groupElementIndex ); break;
            case 3 : onNewSprite( Variables.groupElementIndex ); break;
            case 4 : onNewSprite( Variables.groupElementIndex ); break;
            case 5 : onNewSprite( Variables.groupElementIndex ); break;
            case 6 : onNewSprite( Variables.groupElementIndex ); break;
            case 7 : onNewSprite( Variables.groupElementIndex ); break;
            case 8 : onNewSprite( Variables.groupElementIndex ); break;
            case 9 : onNewSprite( Variables.groupElementIndex ); break;
            case 10 : onNewSprite( Variables.groupElementIndex ); break;
            case 11 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    private static final void createScene4( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[4], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            case 3 :
                // Each index is tied to a fixed row of the data table. Reordering the scene's
                // records would attach these parameters to different sprites.
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[89] );
                break;
            case 4 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[90] );
                break;
            case 8 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[91] );
                break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            case 1 : onNewSprite( Variables.groupElementIndex ); break;
            case 2 : onNewSprite( Variables.groupElementIndex ); break;
            case 3 : onNewSprite( Variables.groupElementIndex ); break;
            case 4 : onNewSprite( Variables.groupElementIndex ); break;
            case 5 : onNewSprite( Variables.groupElementIndex ); break;
            case 6 : onNewSprite( Variables.groupElementIndex ); break;
            case 7 : onNewSprite( Variables.groupElementIndex ); break;
            case 8 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    private static final void createScene3( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[3], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            case 4 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[88] );
                break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            case 1 : onNewSprite( Variables.groupElementIndex ); break;
            case 2 : onNewSprite( Variables.groupElementIndex ); break;
            case 3 : onNewSprite( Variables.groupElementIndex ); break;
            case 4 : onNewSprite( Variables.groupElementIndex ); break;
            case 5 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    
    /**
     * Reads a packed description of [count, record, record, ...] and returns the sprites in record
     * order. The callers depend on that order, because they pick sprites by index.
     */
    public static BasicSprite[] createObjects( final short[] objs, final int x_origin, final int y_origin ) {
        final BasicSprite[] ret;
        // A description shorter than three shorts is treated as empty and creates nothing. The
        // empty array still goes through the per-sprite loops and the release safely.
        if (objs.length < 3) {
            ret = new BasicSprite[0];
        } else {
            // The first short is the object count. ret is sized from it, so if there are more
            // records than the count, the write to ret fails, and if there are fewer, the trailing
            // slots stay null.
            final short count = objs[0];
            ret = new BasicSprite[ count ];
            int obj_p = 1;
            int obj_i = 0;
            // Positions in the description are in pixels; 2880 converts them to precise units
            while ( obj_p < objs.length ) {
                switch (objs[obj_p]) {
                    case 0 :
                        // Type 0 has no position. The third short is a flag, true only when it is
                        // exactly 1.
                        ret[obj_i++] = Instance.createController( objs[obj_p+1], objs[obj_p+2] == 1 ); obj_p += 3; break;
                    case 2 :
                        // Position and the fourth value are scaled by 2880 and added to the
                        // origin, which is already in precise units. A short of 10 with origin 0
                        // gives 28800.
                        ret[obj_i++] = Instance.createCanvasOnlySprite( objs[obj_p+1], x_origin + (objs[obj_p+2] * 2880), y_origin + (objs[obj_p+3] * 2880), (objs[obj_p+4] * 2880), objs[obj_p+5] == 1, objs[obj_p+6] == 1 );
                        obj_p += 7;
                        break;
                    case 3 :
                        // The fifth short is passed through unscaled, while the flags on either
                        // side of it are true only when they equal 1.
                        ret[obj_i++] = Instance.createAnimatableSprite( objs[obj_p+1], x_origin + (objs[obj_p+2] * 2880), y_origin + (objs[obj_p+3] * 2880), (objs[obj_p+4] * 2880), objs[obj_p+5] == 1, objs[obj_p+6], objs[obj_p+7] == 1 );
                        obj_p += 8;
                        break;
                    default :
                        throw new RuntimeException("Error: Invalid sprite collection definition");
                }
            }
        }
        return ret;
    }
    
    public static SpriteFactory Instance = null;
}
