/*
 * Reports an ad completion at most once per wrapper while its pending flag stays set. If the flag
 * is clear, run sends tracker event 202 with the wrapper's details, notifies both playback
 * listeners when present, then sets the flag.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class AdCompleteTrigger
  implements Runnable
{
  final AdWrapper wrapper;

  AdCompleteTrigger(AdWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public final void run()
  {
    if (!AdWrapper.isPending(this.wrapper))
    {
      new AdEventTracker();
      AdEventTracker.reportEvent(202, this.wrapper.type, this.wrapper.configId, this.wrapper.network, this.wrapper.getView(202), this.wrapper.context);
      if (this.wrapper.playbackListener != null) {
        this.wrapper.playbackListener.adCompleted();
      }
      if (this.wrapper.playbackListeners != null) {
        this.wrapper.playbackListeners.adCompleted();
      }
      // The flag is set only after the listeners have been notified, so a repeated run takes the
      // rejection branch and only logs.
      AdWrapper.setPending(this.wrapper);
      this.wrapper.log("Triggered AD_COMPLETE.");
      return;
    }
    this.wrapper.log("Attempt to send triggerAdComplete multiple times rejected.");
  }
}
