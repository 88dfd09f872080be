/*
 * Zero-argument function that SplashActivity passes to LazyKt.lazy, so that its mainHandler is
 * built on first use.
 */
package com.media.audiocuter.ui.welcome;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public Handler invoke() {
        // The Handler binds to the Looper of the thread that first reads the lazy value.
        Looper myLooper = Looper.myLooper();
        return new Handler(myLooper);
    }
}
