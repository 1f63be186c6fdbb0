/*
 * Single-method callback that delivers a true or false result.
 */
package ad.support.callbacks;

public abstract interface BooleanCallback
{
  public abstract void onResult(boolean paramBoolean);
}
