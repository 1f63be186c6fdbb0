/*
 * Callback for a deferred action that takes no arguments and returns nothing.
 */
package ad.support.callbacks;

interface ActionCallback {
    void execute();
}
