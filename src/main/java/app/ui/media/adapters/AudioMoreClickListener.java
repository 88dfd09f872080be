/*
 * Opens the popup menu for an audio row's more button. It first stores the row's bound position in
 * the adapter's selectedPosition so that refreshSelection can redraw that row later. It then
 * inflates the menu for the running platform version, anchors it to the tapped view and hands item
 * choices to an AudioMenuItemClickListener built with the same track and the view's context.
 */
package app.ui.media.adapters;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import app.media.model.AudioTrack2;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AudioMoreClickListener implements View.OnClickListener {
    public final AudioTrack2 audio;
    /**
     * This is the position at bind time, and it stays current because each list change in the
     * adapter redraws the rows with new listeners.
     */
    public final int position;
    public final AudioListAdapter adapter;

    public AudioMoreClickListener(AudioListAdapter audioListAdapter, int i, AudioTrack2 audioTrack2) {
        this.adapter = audioListAdapter;
        this.position = i;
        this.audio = audioTrack2;
    }

    @Override
    public final void onClick(View it) {
        AudioListAdapter adapter = this.adapter;
        adapter.selectedPosition = this.position;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        AudioTrack2 audio = this.audio;
        Objects.requireNonNull(adapter);
        Context context = it.getContext();
        PopupMenu menu = new PopupMenu(context, it);
        // Android 11 and later get their own menu
        if (Build.VERSION.SDK_INT >= 30) {
            menu.getMenuInflater().inflate(R.menu.menu_audio_android_11, menu.getMenu());
        } else {
            menu.getMenuInflater().inflate(R.menu.menu_audio, menu.getMenu());
        }
        menu.setOnMenuItemClickListener(new AudioMenuItemClickListener(adapter, audio, context));
        menu.show();
    }
}
