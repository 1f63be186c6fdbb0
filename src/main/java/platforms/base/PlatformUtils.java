/*
 * An empty platform interface with no methods for implementations to provide.
 */
package platforms.base;

public interface PlatformUtils {
}
