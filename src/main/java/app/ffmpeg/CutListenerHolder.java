package app.ffmpeg;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the listener of the running cut, which the statistics callback reports progress to.
 */
public final class CutListenerHolder {

    public static OnExecCmdListener listener;

    @NotNull
    public static final CutListenerHolder INSTANCE = new CutListenerHolder();

}
