package app.audio.convert;

import androidx.lifecycle.ViewModel;

/**
 * Holds one integer position in a ViewModel, so it outlives configuration changes.
 */
public final class SeekViewModel extends ViewModel {
    public int position;
}
