/*
 * Watches the view model's mixing flag, which AudioMixerExportActivity sets to true when starting
 * the mix throws. When the flag is true, it logs the failure and launches ExportDialogTask on a
 * main-dispatcher scope.
 */
package com.media.audiocuter.ui.mix.export;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.mixer.export.ExportDialogTask;

import kotlin.jvm.internal.Intrinsics;


public final class ExportFailObserver<T> implements Observer {
    public final AudioMixerExportActivity activity;

    public ExportFailObserver(AudioMixerExportActivity audioMixerExportActivity) {
        this.activity =audioMixerExportActivity ;
    }

    @Override
    public void onChanged(Object o) {
        Boolean it = (Boolean)o;
        // A null value throws here; false is ignored, and only true starts the dialog task.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            Log.d("mixerlog", "isExportFail");
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportDialogTask(this, null));
        }
    }
}
