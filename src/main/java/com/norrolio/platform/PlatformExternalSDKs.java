/*
 * Empty interface; it declares no methods.
 */
package com.norrolio.platform;

public interface PlatformExternalSDKs {
}
