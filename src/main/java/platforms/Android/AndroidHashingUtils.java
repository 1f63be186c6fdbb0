package platforms.Android;

import platforms.base.PlatformHashingUtils;

public class AndroidHashingUtils implements PlatformHashingUtils {
}
