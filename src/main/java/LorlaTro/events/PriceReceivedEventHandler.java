package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

/**
 * This handler holds no state and does nothing on update. PriceResult declares no members.
 */
public class PriceReceivedEventHandler implements IUpdatable
{
    public static class PriceResult
    {
    }
    
    /**
     * Nothing to update
     */
    @Override
    public void update(long timeElapsed) {
    }

    /**
     * This handler is never frozen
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
}
