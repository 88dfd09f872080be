/*
 * Supplies a new Handler bound to the Looper of whichever thread invokes it, through one shared
 * zero-argument instance; checkNotNull throws when that thread has no Looper.
 */
package com.media.audiocuter.ui.video_cut;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        return new Handler(looper);
    }
}
