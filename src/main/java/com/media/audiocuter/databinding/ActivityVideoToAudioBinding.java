/*
 * Inflates the video-to-audio screen and looks up every view once in the constructor, so the
 * activity reaches the preview player, name field, pickers, fade controls and content frame by
 * field. Unlike the sibling bindings, which take views that are already found, this one takes only
 * the root and does each lookup itself, in field order.
 */
package com.media.audiocuter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mp3cutter.mixaudio.musiceditor.R;

/**
 * Views of activity_video_to_audio: the preview, the name, format and quality pickers, the fade
 * options and the frame the export screen is put into.
 */
public final class ActivityVideoToAudioBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View btnRoot;
    public final AppCompatImageView btnBack;
    public final StyledPlayerView playerView;
    public final AppCompatEditText edtName;
    public final AppCompatSpinner spinnerFormat;
    public final AppCompatTextView tvQuality;
    public final CardView cvQuality;
    public final AppCompatSpinner spinnerQuality;
    public final AppCompatImageView cbFadeIn;
    public final AppCompatImageView ivFadeIn;
    public final AppCompatTextView tvFadeIn;
    public final AppCompatImageView ivFadeInEdit;
    public final AppCompatImageView cbFadeOut;
    public final AppCompatImageView ivFadeOut;
    public final AppCompatTextView tvFadeOut;
    public final AppCompatImageView ivFadeOutEdit;
    public final AppCompatTextView tvFadeError;
    public final AppCompatTextView btnConvert;
    public final FrameLayout frameContent;

    /**
     * Public and accepts any View, so a caller can bind a tree it has already inflated; a root
     * that is not a FrameLayout fails the cast at once.
     */
    public ActivityVideoToAudioBinding(View root) {
        rootView = (FrameLayout) root;
        btnRoot = root.findViewById(R.id.btn_root);
        btnBack = root.findViewById(R.id.btn_back);
        playerView = root.findViewById(R.id.player_view);
        edtName = root.findViewById(R.id.edt_name);
        spinnerFormat = root.findViewById(R.id.spinner_format);
        tvQuality = root.findViewById(R.id.tv_quality);
        cvQuality = root.findViewById(R.id.cv_quality);
        spinnerQuality = root.findViewById(R.id.spinner_quality);
        // Fade-in and fade-out are looked up as two parallel groups of four views each, and a
        // single tvFadeError follows for both.
        cbFadeIn = root.findViewById(R.id.cb_fade_in);
        ivFadeIn = root.findViewById(R.id.iv_fade_in);
        tvFadeIn = root.findViewById(R.id.tv_fade_in);
        ivFadeInEdit = root.findViewById(R.id.iv_fade_in_edit);
        cbFadeOut = root.findViewById(R.id.cb_fade_out);
        ivFadeOut = root.findViewById(R.id.iv_fade_out);
        tvFadeOut = root.findViewById(R.id.tv_fade_out);
        ivFadeOutEdit = root.findViewById(R.id.iv_fade_out_edit);
        tvFadeError = root.findViewById(R.id.tv_fade_error);
        btnConvert = root.findViewById(R.id.btn_convert);
        frameContent = root.findViewById(R.id.frame_content);
    }

    public static ActivityVideoToAudioBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the host must attach the returned root
        // itself.
        return new ActivityVideoToAudioBinding(inflater.inflate(R.layout.activity_video_to_audio, null, false));
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout cast in the constructor, the same object as the root that was
        // passed in.
        return rootView;
    }
}
