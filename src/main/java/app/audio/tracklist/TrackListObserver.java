/*
 * Forwards LiveData changes to TrackListFragment.updateContent. The id selects a branch: 0 for
 * audios and 1 for myCutAudios, as set up in observeData. Both ignore the value itself. Any other
 * id throws NullPointerException on the first change.
 */
package app.audio.tracklist;

import androidx.lifecycle.Observer;
import java.util.ArrayList;

public final class TrackListObserver<T> implements Observer {

    public final int id;
    /**
     * Cast to TrackListFragment on every change, so any other object fails with
     * ClassCastException.
     */
    public final Object target;

    public TrackListObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // y.q.s
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ArrayList list = (ArrayList) obj;
            TrackListFragment trackListFragment = (TrackListFragment) this.target;
            int i2 = TrackListFragment.DEFAULT_INDEX;
            trackListFragment.updateContent();
            return;
        }
        ArrayList list = (ArrayList) obj;
        TrackListFragment trackListFragment2 = (TrackListFragment) this.target;
        int i3 = TrackListFragment.DEFAULT_INDEX;
        trackListFragment2.updateContent();
    }
}
