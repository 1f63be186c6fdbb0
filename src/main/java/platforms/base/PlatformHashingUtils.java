/*
 * An empty platform interface that declares no methods to implement.
 */
package platforms.base;

public interface PlatformHashingUtils {
}
