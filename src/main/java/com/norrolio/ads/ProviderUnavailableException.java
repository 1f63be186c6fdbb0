package com.norrolio.ads;

/**
 * The ad type is enabled, but no provider of it has an ad ready that fits the request.
 */
class ProviderUnavailableException extends Exception {

    ProviderUnavailableException(String mediaType) {
        // For example, "video" gives "No cached video provider".
        super("No cached " + mediaType + " provider");
    }
}
