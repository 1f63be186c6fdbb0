/*
 * Abstract base whose one play method receives a parsed VAST ad and an array of pixel strings.
 */
package net.welsaro.ads;

import org.nexage.sourcekit.vast.model.VASTModel;

public abstract class VastAdPlaybackController {

    public abstract void play(VASTModel p_ad, String[] p_pixelString);

}
