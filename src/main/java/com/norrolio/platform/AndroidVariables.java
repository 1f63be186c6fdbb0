package com.norrolio.platform;

/**
 * Remotely controlled variables; the host service that would send them is not present, so there
 * are none.
 */
public class AndroidVariables implements PlatformVariables {
}
