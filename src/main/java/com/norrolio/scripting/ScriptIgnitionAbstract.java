package com.norrolio.scripting;

/**
 * The game's view of the script runtime: lifecycle hooks and the functions scripts define.
 */
public abstract class ScriptIgnitionAbstract {

	public abstract void onPause();

	public abstract void onResume();

	/**
	 * A collection request; an implementation may skip it when no scripts are loaded.
	 */
	public abstract void gc();

	/**
	 * Runs the scripts' global function of this name, without arguments.
	 *
	 * @return false when no loaded script defines such a function
	 */
	public abstract boolean executeFunction(String name);
}
