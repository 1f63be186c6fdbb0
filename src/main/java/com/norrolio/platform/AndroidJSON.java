/*
 * Declares no members of its own beyond PlatformJSON.
 */
package com.norrolio.platform;

public class AndroidJSON implements PlatformJSON {
}
