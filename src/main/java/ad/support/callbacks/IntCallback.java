/*
 * Callback interface that receives a single int result through onResult.
 */
package ad.support.callbacks;

public interface IntCallback {

	public abstract void onResult(int i);
}
