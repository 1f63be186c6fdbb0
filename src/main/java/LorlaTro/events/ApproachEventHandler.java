/*
 * An IUpdatable that does nothing: update has an empty body, isFrozen always returns false,
 * setFrozen ignores its argument, and both nested classes are empty.
 */
package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

/**
 * Unlike AnimationEndedEventHandler, this class has no singleton field and no queue or pool.
 */
public final class ApproachEventHandler
    implements IUpdatable
{
    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------
    
    @Override
    public void update(final long timeElapsed) {
    }
    
    @Override
    public boolean isFrozen() {
        // Always expected to update.
        return false;
    }

    @Override
    public void setFrozen(final boolean aIsFrozen) {
        // Ignore this setting.
    }
    
    //-------------------------------------------------------------------------
    // Nested Classes
    //-------------------------------------------------------------------------
    
    public static class AddRemoveEntry {
    }
    
    /**
     * Declares no fields or methods, so instances carry no data.
     */
    public static class TestEntry {
    }
}
