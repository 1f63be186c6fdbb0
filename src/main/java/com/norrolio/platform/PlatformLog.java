/*
 * Empty interface; AndroidLog implements it with no methods.
 */
package com.norrolio.platform;

public interface PlatformLog {
}
