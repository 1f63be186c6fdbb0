/*
 * Handles the result of setting a VAST tag. A result of 100 records the request time and continues
 * through onTagSet. Any other result clears adRequested and reports a failure.
 */
package ad.support.callbacks;

final class TagResultHandler
  implements IntCallback
{
  final VastAdWrapper owner;

  TagResultHandler(VastAdWrapper owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResult(int result)
  {
    if (result == 100) {
      // The time is stored before onTagSet runs, so code reached from there sees the current
      // request time.
      this.owner.lastRequestTime = System.currentTimeMillis();
      VastAdWrapper.onTagSet(owner);
      return;
    }
    this.owner.adRequested = false;
    this.owner.reportFailure("Failed setting tag", true);
  }
}
