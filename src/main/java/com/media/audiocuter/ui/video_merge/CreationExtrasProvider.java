/*
 * Hands an activity's default view-model creation extras to a lazy view-model lookup. The activity
 * is kept at construction and read only when d() runs, so the extras are fetched on demand rather
 * than up front.
 */
package com.media.audiocuter.ui.video_merge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import ye.a_2;

import ze.i;
import ze.j_2;

public final class CreationExtrasProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object d() {
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        i.d(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
