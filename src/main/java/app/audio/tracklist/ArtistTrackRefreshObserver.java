/*
 * Observer that ignores the emitted value and re-runs refreshList on its fragment for any change.
 * One class covers two registrations, told apart by index; indexes 0 and 1 both end in the same
 * call.
 */
package app.audio.tracklist;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ArtistTrackRefreshObserver<T> implements Observer {
    @Override
    public final void onChanged(Object value) {
        int i=index;
        if (i!=0){
            // Any index other than 0 or 1 throws NullPointerException.
            if (i!=1) throw null;
            ArrayList audios = (ArrayList)value;

            ((ArtistTrackFragment) fragment).refreshList();
            return;

        }else {
            ArrayList audios = (ArrayList)value;

            ((ArtistTrackFragment) fragment).refreshList();
            return;
        }

    }
    public final int index;
    /**
     * Held as Object and cast on each change, so it must be an ArtistTrackFragment or onChanged
     * throws ClassCastException.
     */
    public final Object fragment;
    public ArtistTrackRefreshObserver(int index, Object fragment){
        this.index=index;
        this.fragment=fragment;
    }
}
