/*
 * Runnable that delivers its stored error code to VastPlayer.listener.vastError when run.
 */
package ad.support.callbacks;

import org.nexage.sourcekit.vast.VastPlayer;

public final class VastErrorNotifier implements Runnable {
	final VastPlayer player;
	final int errorCode;
	
	public VastErrorNotifier(VastPlayer player, int errorCode) {
		this.player = player;
		this.errorCode = errorCode;
	}
	
	@Override
	public final void run() {
    	VastPlayer.listener.vastError(errorCode);
    }
}
