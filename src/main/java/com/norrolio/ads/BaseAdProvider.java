package com.norrolio.ads;

/**
 * An ad network as AdLogic knows it. A provider implements one or more of the ad type interfaces.
 */
public interface BaseAdProvider {

    /**
     * The name the configuration and the reports use for this provider.
     */
    public String getId();
}
