/*
 * Forwards LiveData changes to AllTrackFragment.updateContent. The id picks a branch: 0 for audios
 * and 1 for recentAudios, as wired in observeData. Both branches ignore the new value. Any other
 * id throws NullPointerException on the first change.
 */
package app.audio.tracklist;

import androidx.lifecycle.Observer;
import java.util.ArrayList;

public final class AllTrackObserver<T> implements Observer {

    public final int id;
    /**
     * Cast to AllTrackFragment on every change, so any other type fails with ClassCastException.
     */
    public final Object target;

    public AllTrackObserver(int i, Object obj) {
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
            AllTrackFragment allTrackFragment = (AllTrackFragment) this.target;
            int i2 = AllTrackFragment.DEFAULT_INDEX;
            allTrackFragment.updateContent();
            return;
        }
        ArrayList list = (ArrayList) obj;
        AllTrackFragment allTrackFragment2 = (AllTrackFragment) this.target;
        int i3 = AllTrackFragment.DEFAULT_INDEX;
        allTrackFragment2.updateContent();
    }
}
