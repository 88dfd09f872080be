/*
 * Declares one method with no arguments and no result, for callers to invoke as a completion
 * callback.
 */
package app.audio.home;

public interface Callback {
    void onComplete();
}
