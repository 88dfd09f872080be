package app.ffmpeg;

/**
 * Holds the listener that {@link MaxMillisProgressUpdater} reports progress to.
 */
public final class MergeListenerHolder {

    public static OnExecCmdListener listener;

    public static final MergeListenerHolder INSTANCE;

    static {
        INSTANCE = new MergeListenerHolder();
    }

}
