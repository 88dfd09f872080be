package com.media.audiocuter.ui.mix.export;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.mixer.export.ExportDialogTask;
import b.h.a.k;

import kotlin.jvm.internal.Intrinsics;

import u.a.a.m;
import u.a.r;
import u.a.z_2;

/**
 * Observer for the view model's mixing flag. Only true shows the export failure dialog through
 * ExportDialogTask, and false is ignored.
 */
public final class ExportFailObserver<T> implements Observer {
    public final AudioMixerExportActivity activity;

    public ExportFailObserver(AudioMixerExportActivity audioMixerExportActivity) {
        this.activity =audioMixerExportActivity ;
    }

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean)o;
        // A null emission throws here, so the flag must always be posted as TRUE or FALSE.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            Log.d("mixerlog", "isExportFail");
            r dispatcher = z_2.a;
            k.y(k.a(m.b_4), null, null, new ExportDialogTask(this, null), 3, null);
        }
    }
}
