/*
 * Callback receiving the fade-in and fade-out toggles and durations on confirm.
 */
package app.albetia.dialog;

public interface FadeConfigListener {
    void onFadeConfirmed(boolean leftSelected, boolean rightSelected, int leftProgress, int rightProgress);
}
