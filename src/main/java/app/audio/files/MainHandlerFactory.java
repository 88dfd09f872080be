package app.audio.files;

import android.os.Handler;
import android.os.Looper;

import b0.k.a.a;
import b0.k.b.h;

public final class MainHandlerFactory extends h implements a<Handler> {

    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    /**
     * Binds to Looper.myLooper(), the looper of whichever thread calls this, not necessarily the
     * main one. That thread must have a looper.
     */
    @Override
    public Object b() {
        Looper looper = Looper.myLooper();
        b0.k.b.g.c(looper);
        return new Handler(looper);
    }
}
