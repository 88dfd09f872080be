/*
 * Holds the views of the mixer editor's layout, looked up once by id when the binding is inflated.
 * The mixer seek bar goes to MixerEditorState's constructor, and the field here takes it back from
 * that superclass's mixerView. getRoot gives the inflated tree, which the screen then shows.
 */
package com.mp3cutter.mixaudio.musiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.MixerEditorState;

import com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar;
import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Binding for R.layout.activity_audio_mixer_editor: the mixer timeline, its controls and the list
 * of mixed audios.
 */
public final class ActivityAudioMixerEditorBinding extends MixerEditorState implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AudioMixerSeekBar audioMixerSeekBar;

  @NonNull
  public final View btnAdd;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnHelp;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final View btnSave;

  @NonNull
  public final View btnTrim;

  @NonNull
  public final View btnVolume;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivTrim;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ViewGroup layoutAds;

  @NonNull
  public final RecyclerView rvMixAudio;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTrim;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeValue;

  private ActivityAudioMixerEditorBinding(@NonNull View rootView) {
    // Java needs the super call first, so the seek bar is looked up inside it, before rootView is
    // stored.
    super(rootView.findViewById(R.id.audio_mixer_seek_bar));
    this.rootView = rootView;
    // Filled from the superclass's field, not looked up a second time.
    this.audioMixerSeekBar = mixerView;
    // findViewById returns null for an id the layout lacks, so these @NonNull fields depend on the
    // layout having each id.
    this.btnAdd = rootView.findViewById(R.id.btn_add);
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.btnDelete = rootView.findViewById(R.id.btn_delete);
    this.btnHelp = rootView.findViewById(R.id.btn_help);
    this.btnPlayPause = rootView.findViewById(R.id.btn_play_pause);
    this.btnSave = rootView.findViewById(R.id.btn_save);
    this.btnTrim = rootView.findViewById(R.id.btn_trim);
    this.btnVolume = rootView.findViewById(R.id.btn_volume);
    this.ivAdd = rootView.findViewById(R.id.iv_add);
    this.ivDelete = rootView.findViewById(R.id.iv_delete);
    this.ivSave = rootView.findViewById(R.id.iv_save);
    this.ivTrim = rootView.findViewById(R.id.iv_trim);
    this.ivVolume = rootView.findViewById(R.id.iv_volume);
    this.layoutAds = rootView.findViewById(R.id.layout_ads);
    this.rvMixAudio = rootView.findViewById(R.id.rv_mix_audio);
    this.tvAdd = rootView.findViewById(R.id.tv_add);
    this.tvDelete = rootView.findViewById(R.id.tv_delete);
    this.tvTotalTime = rootView.findViewById(R.id.tv_total_time);
    this.tvTrim = rootView.findViewById(R.id.tv_trim);
    this.tvVolume = rootView.findViewById(R.id.tv_volume);
    this.tvVolumeValue = rootView.findViewById(R.id.tv_volume_value);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioMixerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the screen adds the root
    // to its own container.
    return new ActivityAudioMixerEditorBinding(
        inflater.inflate(R.layout.activity_audio_mixer_editor, null, false));
  }
}
