/*
 * Playback channels: filter treats an ALL argument as a wildcard, and isEqualOrAll treats an ALL
 * receiver as one.
 */
package net.welsaro.ads;

public enum AdPlayType {
    REGULAR,
    CAST,
    ALL;

    public final boolean filter(AdPlayType target) {
        return this.equals(target) || target.equals(ALL);
    }

    public final boolean isEqualOrAll(AdPlayType target) {
        return equals(target) || equals(ALL);
    }
}
