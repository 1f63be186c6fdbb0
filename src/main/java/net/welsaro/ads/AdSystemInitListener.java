/*
 * Receives the setup result as a status code or an error message.
 */
package net.welsaro.ads;

public interface AdSystemInitListener{
    int SDK_INITIALIZATION_COMPLETED_SUCCESSFUL = 300;
    int SDK_INITIALIZATION_COMPLETED_WITH_ERRORS = 301;

    void initialized(int i);
    void initializationError(String error);

}
