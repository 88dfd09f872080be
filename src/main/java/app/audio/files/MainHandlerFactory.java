/*
 * Supplies AudioPlayer's lazy Handler: invoke builds a Handler on the calling thread's Looper,
 * failing the non-null check on a thread without one.
 */
package app.audio.files;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {

    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public Handler invoke() {
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        return new Handler(looper);
    }
}
