package app.audio.convert;

import y.q.a0_2;

/**
 * Its only state is the last seek position, as read and written by callers.
 */
public final class SeekViewModel extends a0_2 {
    public int position;
}
