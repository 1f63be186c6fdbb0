/*
 * Empty interface; AndroidDownloader implements it with no methods.
 */
package com.norrolio.platform;

public interface PlatformDownloader {
}
