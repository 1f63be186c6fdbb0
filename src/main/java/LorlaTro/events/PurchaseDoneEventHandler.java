package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

/**
 * This handler holds no state and does nothing on update. PurchaseResult declares no members.
 */
public class PurchaseDoneEventHandler implements IUpdatable
{
    public static class PurchaseResult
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
