package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

/**
 * The tick slot of the scripting layer, right after frame start. Scripts are run by name through
 * Actions.executeScriptAction and the lifecycle hooks, and no rule waits on a script event, so
 * there is nothing to deliver here.
 */
public class ScriptIgnitionEventHandler implements IUpdatable {

	/**
	 * Left empty: scripts run when a rule calls executeScriptAction, not from this tick slot.
	 */
	@Override
	public void update(long timeElapsed) {
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
