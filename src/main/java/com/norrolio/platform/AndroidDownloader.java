/*
 * Declares no members of its own beyond PlatformDownloader.
 */
package com.norrolio.platform;

public class AndroidDownloader implements PlatformDownloader {
}
