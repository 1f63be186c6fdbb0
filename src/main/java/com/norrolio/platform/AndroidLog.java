/*
 * Declares no members of its own beyond PlatformLog.
 */
package com.norrolio.platform;

public class AndroidLog implements PlatformLog {
}
