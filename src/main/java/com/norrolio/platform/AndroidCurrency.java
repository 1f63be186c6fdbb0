package com.norrolio.platform;

/**
 * The game sells nothing; coins go through the ServiceManager.
 */
public class AndroidCurrency implements PlatformCurrency {
}
