/*
 * Posts a HideRunnable to the holder's handler, so that runnable runs on the handler's thread
 * instead of the Timer thread.
 */
package ad.support.callbacks;

import java.util.TimerTask;

final class PostTimerTask
  extends TimerTask
{
  final TimerHolder timer;

  PostTimerTask(TimerHolder paramTimerHolder)
  {
    timer = paramTimerHolder;
  }

  @Override
  public final void run()
  {
    timer.handler.post(new HideRunnable(this));
  }
}
