package platforms.base;

/**
 * An object that pools hand out again; resetToNew returns it to its freshly built state.
 */
public interface IPoolable {

	/**
	 * Called before reuse; it has to clear every state a previous user left.
	 */
	void resetToNew();
}
