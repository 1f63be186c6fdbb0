/*
 * Empty interface; AndroidJSON implements it with no methods.
 */
package com.norrolio.platform;

public interface PlatformJSON {
}
