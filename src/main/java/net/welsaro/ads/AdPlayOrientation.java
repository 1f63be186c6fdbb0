/*
 * Playback orientation choices; AdController's public field defaults to AUTO.
 */
package net.welsaro.ads;

public enum AdPlayOrientation {
    AUTO,
    PORTRAIT,
    LANDSCAPE
}
