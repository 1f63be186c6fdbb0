/*
 * Empty interface; AndroidCurrency implements it with no methods.
 */
package com.norrolio.platform;

public interface PlatformCurrency {
}
