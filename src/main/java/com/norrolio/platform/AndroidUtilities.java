/*
 * Declares no members of its own beyond PlatformUtils.
 */
package com.norrolio.platform;

import platforms.base.PlatformUtils;

public class AndroidUtilities implements PlatformUtils {
}
