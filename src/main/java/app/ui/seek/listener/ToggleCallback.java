package app.ui.seek.listener;

/**
 * Told when the user touches the speed changer's waveform, with the position touched (milliseconds).
 */
public interface ToggleCallback {
    void onToggle(boolean fromUser, int position);
}
