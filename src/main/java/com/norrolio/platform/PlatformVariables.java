/*
 * Empty interface; AndroidVariables implements it with no methods.
 */
package com.norrolio.platform;

public interface PlatformVariables {
}
