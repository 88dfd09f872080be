package app.ffmpeg;

/**
 * Holds the listener that {@link TotalProgressUpdater} and {@link MergeAudioTask} report to.
 */
public final class MixListenerHolder {

    public static OnExecCmdListener listener;

    public static final MixListenerHolder INSTANCE;

    static {
        INSTANCE = new MixListenerHolder();
    }
}
