package app.audio.player;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The ConvertDoneObserver is used to observe the end of a music file conversion.
 * It is used together with the PlayerFragment to update the UI with the result of the conversion.
 */
public final class ConvertDoneObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public ConvertDoneObserver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when the ConvertAudioViewModel.convertDone boolean LiveData updates its value.
     *
     * @param done The new value; nothing happens when it is null.
     */
    @Override
    public void onChanged(Object done) {
        Boolean convertDone = (Boolean) done;
        // Any non-null value counts, whether TRUE or FALSE.
        if (convertDone != null) {
            // Resets the shown progress before signalling the audio screen.
            fragment.getPlayerViewModel().progress.setValue(0.0f);
            Objects.requireNonNull(fragment.getPlayerViewModel());
            MutableLiveData<Boolean> mutableLiveData = fragment.getViewModel().booleanLiveData;
            Boolean bool = Boolean.TRUE;
            mutableLiveData.setValue(bool);
            // null is written back, and the check above ignores null, so this write does not rerun
            // the block.
            fragment.getPlayerViewModel().convertDone.setValue(null);
        }
    }
}
