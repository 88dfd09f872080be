package app.export.video;

import android.os.Handler;
import android.os.Looper;

import b0.k.a.Function0;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0<Handler> {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public Object b() {
        // Uses the caller's Looper; on a thread without one, the check below fails instead of
        // creating a Handler.
        Looper myLooper = Looper.myLooper();
        Intrinsics.c(myLooper);
        return new Handler(myLooper);
    }
}
