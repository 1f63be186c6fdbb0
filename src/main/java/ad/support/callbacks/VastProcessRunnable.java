/*
 * Processes a VAST URL for a player using a default media picker built from the player's context.
 * Error code 0 stores the parsed model on the player and signals ready; any other code goes to
 * sendError.
 */
package ad.support.callbacks;

import org.nexage.sourcekit.util.DefaultMediaPicker;
import org.nexage.sourcekit.vast.VastPlayer;
import org.nexage.sourcekit.vast.processor.VASTProcessor;

public final class VastProcessRunnable
  implements Runnable
{
  final VastPlayer player;
  final String url;

  public VastProcessRunnable(VastPlayer player, String url)
  {
    this.player = player;
    this.url=url;
  }

  @Override
  public final void run()
  {
	DefaultMediaPicker mp = new DefaultMediaPicker(this.player.context);
	VASTProcessor vastProcessor=new VASTProcessor(mp);
    int errorCode = vastProcessor.process(this.player.context, this.url);
    if (errorCode == 0)
    {
      // The model is stored before sendReady, so code that reacts to the ready signal can read it.
      this.player.vastModel =vastProcessor.getModel();
      this.player.sendReady();
      return;
    }
    this.player.sendError(errorCode);
  }
}
