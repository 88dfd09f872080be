/*
 * Inflates the convert screen once and finds its back and convert buttons, format spinner,
 * file-name text and content frame, so the activity can use them as fields.
 */
package com.media.audiocuter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Views of R.layout.activity_convert_audio, the convert screen.
 */
public final class ActivityConvertAudioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final Spinner spinnerFormat;

  @NonNull
  public final AppCompatTextView tvFileName;

  private ActivityConvertAudioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btnBack);
    this.btnConvert = rootView.findViewById(R.id.btnConvert);
    this.frameContent = rootView.findViewById(R.id.frameContent);
    this.spinnerFormat = rootView.findViewById(R.id.spinnerFormat);
    this.tvFileName = rootView.findViewById(R.id.tvFileName);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is attached, and the
    // cast throws if the layout's root is not a FrameLayout.
    return new ActivityConvertAudioBinding((FrameLayout) inflater.inflate(R.layout.activity_convert_audio, null, false));
  }
}
