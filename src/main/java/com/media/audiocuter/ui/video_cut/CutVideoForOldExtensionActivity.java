/*
 * Lets the user choose a start and end point on a video and save that range, using a VideoView for
 * playback and a VideoTrimmer for picking the range. setupPlayer loads the VideoItem from the
 * intent into the shared CutVideoViewModel, which holds startMs, endMs and the range length in
 * oldEndMs. Trimmer callbacks and the one-second step buttons both write those fields and keep the
 * trimmer and time labels in step. The MediaPlayer is known only after onPrepared, so every player
 * call before that is skipped. A self-reposting Runnable on the main handler copies the playback
 * position into the trimmer until the handler is cleared. Saving opens a dialog whose callback
 * stores the file name, shows a preview fragment and starts one of two save coroutines.
 */
package com.media.audiocuter.ui.video_cut;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.m_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.internal.ads.b70;
import com.media.audiocuter.view.VideoTrimmer;
import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ld.CutVideoPreviewFragment;
import ld.CutVideoViewModel;
import ld.DragDropManager;
import ld.SaveCutCoroutine;
import ld.SaveCutFallbackCoroutine;
import ld.VideoCutterSaveDialog;

import oe.g_2;

import zb.TrimmerListener;

import app.ui.base.BaseActivity;

import xb.CutVideoBinding;

import qd.TimeFormatter;

import cc.VideoItem;

public final class CutVideoForOldExtensionActivity extends BaseActivity implements View.OnClickListener, TrimmerListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Built lazily from the factory, store and extras providers; getViewModel resolves it on first
     * use.
     */
    public final ViewModelLazy viewModel;
    /**
     * Constant true, returned by isTrimmerEnabled.
     */
    public final boolean enabled;
    /**
     * Null until onPrepared hands over the prepared player, so every use checks for null first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds MainHandlerProvider as its initializer; getMainHandler casts its value to the Handler
     * that runs the progress polling.
     */
    public final g_2 mainHandler;


    public CutVideoForOldExtensionActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy(Reflection.a(CutVideoViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
        this.enabled = true;

        MainHandlerProvider initializer = MainHandlerProvider.INSTANCE;
        mainHandler = new g_2(initializer);
    }

    // Looks up a child of the inflated layout and fails the way generated view bindings do.
    private static View requireChild(View root, int id) {
        // Throws with the resource name of the id when the lookup finds no child, so a layout
        // missing a view fails at inflation rather than later with a bare null.
        View child = m_2.C(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public CutVideoBinding inflateBinding() {
        // Inflated without a parent; every id below is required, including those only checked and
        // not kept in the binding, and the root is cast to FrameLayout and passed both as the root
        // and in the slot after the player view.
        View view = getLayoutInflater().inflate(R.layout.activity_cut_video_for_old_extension, null, false);
        AppCompatImageView btnBack = (AppCompatImageView) requireChild(view, R.id.btn_back);
        View btnEndTimeMinus = requireChild(view, R.id.btn_end_time_minus);
        View btnEndTimePlus = requireChild(view, R.id.btn_end_time_plus);
        AppCompatImageView btnSave = (AppCompatImageView) requireChild(view, R.id.btn_save);
        View btnStartTimeMinus = requireChild(view, R.id.btn_start_time_minus);
        View btnStartTimePlus = requireChild(view, R.id.btn_start_time_plus);
        requireChild(view, R.id.cv_total_cut_time);
        View guidelineEndTime = requireChild(view, R.id.guideline_end_time);
        View guidelineStartTime = requireChild(view, R.id.guideline_start_time);
        AppCompatImageView ivPlayPause = (AppCompatImageView) requireChild(view, R.id.iv_play_pause);
        requireChild(view, R.id.layout_contents);
        requireChild(view, R.id.layout_control_video);
        requireChild(view, R.id.layout_end_time);
        requireChild(view, R.id.layout_start_time);
        VideoView playerView = (VideoView) requireChild(view, R.id.player_view);
        FrameLayout layout = (FrameLayout) view;
        AppCompatTextView tvEndTime = (AppCompatTextView) requireChild(view, R.id.tv_end_time);
        AppCompatTextView tvStartTime = (AppCompatTextView) requireChild(view, R.id.tv_start_time);
        AppCompatTextView tvTotalTime = (AppCompatTextView) requireChild(view, R.id.tv_total_time);
        VideoTrimmer videoTrimmer = (VideoTrimmer) requireChild(view, R.id.video_trimmer);
        return new CutVideoBinding(layout, btnBack, btnEndTimeMinus, btnEndTimePlus, btnSave, btnStartTimeMinus,
                btnStartTimePlus, guidelineEndTime, guidelineStartTime, ivPlayPause, playerView, layout, tvEndTime,
                tvStartTime, tvTotalTime, videoTrimmer);
    }

    @Override
    public void setupPlayer(Bundle savedInstance) {
        CutVideoViewModel model = getViewModel();
        // Intrinsics.checkNotNull throws when the intent has no "video" extra, so the screen
        // cannot start without one.
        Parcelable video = getIntent().getParcelableExtra("video");
        Intrinsics.checkNotNull(video);
        model.video = (VideoItem) video;
        // The whole video is the first range: end at the duration and, with start at 0, a length
        // equal to the duration, which tvTotalTime shows below.
        getViewModel().endMs = getViewModel().getVideo().durationMs;
        getViewModel().oldEndMs = getViewModel().getVideo().durationMs;
        // Polling starts before the player is prepared; until onPrepared sets mediaPlayer, each
        // run only reschedules itself.
        getMainHandler().postDelayed(this.progressUpdater, 0L);
        ((CutVideoBinding) getBinding()).videoTrimmer.setVideo(getViewModel().getVideo());
        ((CutVideoBinding) getBinding()).playerView.setOnPreparedListener(this);
        ((CutVideoBinding) getBinding()).playerView.setOnCompletionListener(this);
        ((CutVideoBinding) getBinding()).playerView.setVideoURI(getViewModel().getVideo().uri);
        ((CutVideoBinding) getBinding()).tvStartTime.setText(TimeFormatter.formatTime(0));
        ((CutVideoBinding) getBinding()).tvEndTime.setText(TimeFormatter.formatTime(getViewModel().getVideo().durationMs));
        ((CutVideoBinding) getBinding()).tvTotalTime.setText(TimeFormatter.formatTime(b70.m(getViewModel().oldEndMs)));

    }

    /**
     * All buttons share onClick, which tells them apart by identity; setting the trimmer's
     * listener routes its range and seek callbacks to this activity.
     */
    @Override
    public void bindClickListeners() {
        ((CutVideoBinding) getBinding()).btnBack.setOnClickListener(this);
        ((CutVideoBinding) getBinding()).btnSave.setOnClickListener(this);
        ((CutVideoBinding) getBinding()).ivPlayPause.setOnClickListener(this);
        ((CutVideoBinding) getBinding()).btnEndTimePlus.setOnClickListener(this);
        ((CutVideoBinding) getBinding()).btnEndTimeMinus.setOnClickListener(this);
        ((CutVideoBinding) getBinding()).btnStartTimePlus.setOnClickListener(this);
        ((CutVideoBinding) getBinding()).btnStartTimeMinus.setOnClickListener(this);
        ((CutVideoBinding) getBinding()).videoTrimmer.listener = this;
    }

    @Override
    public boolean isTrimmerEnabled() {
        return enabled;
    }

    public final CutVideoViewModel getViewModel() {
        return (CutVideoViewModel) this.viewModel.getValue();
    }

    public final void togglePlayPause() {
        // The icon's selected state is read after the change, so it shows playing only if start
        // actually took effect.
        if (((CutVideoBinding) getBinding()).playerView.isPlaying()) {
            ((CutVideoBinding) getBinding()).playerView.pause();
        } else {
            ((CutVideoBinding) getBinding()).playerView.start();
        }
        ((CutVideoBinding) getBinding()).ivPlayPause.setSelected(((CutVideoBinding) getBinding()).playerView.isPlaying());
    }


    @Override
    public void resumePlayback() {
        // Skips start when no player is prepared yet but still restarts the polling that
        // pausePlayback removed.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        getMainHandler().postDelayed(this.progressUpdater, 0L);
    }

    private final Handler getMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    /**
     * Reposts itself every 10 ms without condition, so the loop ends only when
     * removeCallbacksAndMessages(null) clears the handler, as pausePlayback, onPause and release
     * do.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mediaPlayer = CutVideoForOldExtensionActivity.this.mediaPlayer;
            if (mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                ((CutVideoBinding) getBinding()).videoTrimmer.updateProgress(currentPosition);
            }
            CutVideoForOldExtensionActivity.this.getMainHandler().postDelayed(this, 10L);
        }
    };

    @Override
    public void pausePlayback() {
        // Clears every pending message on this handler, not just the progress updater.
        getMainHandler().removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }


    @Override
    public void onSeekTo(float v) {
        double position = v;
        // A NaN position is rejected before any call; otherwise Math.round turns 1234.6 into a
        // seek to 1235, while the trimmer receives the truncated 1234.
        if (Double.isNaN(position)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        long rounded = Math.round(position);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) rounded);
        }
        ((CutVideoBinding) this.getBinding()).videoTrimmer.updateProgress((long) v);
    }

    @Override
    public void onRangeChanged(float start, float end) {
        // The range length goes into oldEndMs, e.g. start 2000 and end 9500 give 7500, the value
        // tvTotalTime shows.
        float oldEndMs = end - start;
        getViewModel().oldEndMs = oldEndMs;
        getViewModel().startMs = start;
        getViewModel().endMs = end;
        ((CutVideoBinding) this.getBinding()).tvTotalTime.setText(TimeFormatter.formatTime(b70.m(getViewModel().oldEndMs)));
        ((CutVideoBinding) this.getBinding()).tvStartTime.setText(TimeFormatter.formatTime(b70.m(start)));
        ((CutVideoBinding) this.getBinding()).tvEndTime.setText(TimeFormatter.formatTime(b70.m(end)));
    }

    @Override
    public void onClick(View view) {
        // Shared guard flag that starts true; every button branch returns, so at most one branch
        // ever clears it.
        boolean z = true;
        if (Intrinsics.areEqual(view, ((CutVideoBinding) this.getBinding()).btnBack)) {
            // Toggling before leaving or opening the save dialog pauses a playing video but starts
            // a paused one.
            togglePlayPause();
            onBackPressed();
            return;
        }
        if (Intrinsics.areEqual(view, ((CutVideoBinding) this.getBinding()).btnSave)) {
            togglePlayPause();
            DragDropManager saveListener = new DragDropManager() {
                @Override
                public final void onSave(String fileName, boolean primary) {
                    // Stores the chosen name in the view model, which is then handed to whichever
                    // save coroutine starts below.
                    CutVideoForOldExtensionActivity.this.getViewModel().fileName = fileName;
                    FragmentManager supportFragmentManager = CutVideoForOldExtensionActivity.this.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.c();
                    // Passes the container's id and a new CutVideoPreviewFragment, tagged with its
                    // class name, to the transaction.
                    transaction.e(((CutVideoBinding) CutVideoForOldExtensionActivity.this.getBinding()).container.getId(), new CutVideoPreviewFragment(), CutVideoPreviewFragment.class.getName());
                    transaction.g();
                    // The primary flag from the dialog picks SaveCutCoroutine or
                    // SaveCutFallbackCoroutine; each receives the view model and this activity.
                    if (primary) {
                        CutVideoViewModel model = CutVideoForOldExtensionActivity.this.getViewModel();
                        m7.a_2.D(ac.b_2.e(hf.k0_2.b), null, new SaveCutCoroutine(model, CutVideoForOldExtensionActivity.this, null), 3);
                    } else {
                        CutVideoViewModel model = CutVideoForOldExtensionActivity.this.getViewModel();
                        m7.a_2.D(ac.b_2.e(hf.k0_2.b), null, new SaveCutFallbackCoroutine(model, CutVideoForOldExtensionActivity.this, null), 3);
                    }
                }
            };
            VideoCutterSaveDialog videoCutterSaveDialog = new VideoCutterSaveDialog();
            videoCutterSaveDialog.onSaveListener = saveListener;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Shown under the tag VideoCutterSaveDialog; onSave runs only when the dialog calls
            // the listener it was given.
            videoCutterSaveDialog.w0(supportFragmentManager, "VideoCutterSaveDialog");
            return;
        }

        if (Intrinsics.areEqual(view, ((CutVideoBinding) this.getBinding()).ivPlayPause)) {
            togglePlayPause();
            return;
        }

        if (Intrinsics.areEqual(view, ((CutVideoBinding) this.getBinding()).btnEndTimePlus)) {
            // Allowed only when at least one second remains after endMs: with a 10000 ms video and
            // endMs 9500 the gap is 500, so nothing changes.
            if (getViewModel().getVideo().durationMs - getViewModel().endMs < 1000.0f) {
                z = false;
            }
            if (z) {
                getViewModel().endMs = getViewModel().endMs + 1000;
                ((CutVideoBinding) this.getBinding()).videoTrimmer.setEndPosition(getViewModel().endMs);
            }
            return;
        }

        if (Intrinsics.areEqual(view, ((CutVideoBinding) this.getBinding()).btnEndTimeMinus)) {
            // Requires a range of at least one second; with start 2000 and end 3000 the step is
            // allowed and end lands on 2000, equal to start.
            if (getViewModel().endMs - getViewModel().startMs < 1000.0f) {
                z = false;
            }
            if (z) {
                getViewModel().endMs = getViewModel().endMs - 1000;
                ((CutVideoBinding) this.getBinding()).videoTrimmer.setEndPosition(getViewModel().endMs);
            }
            return;
        }

        if (Intrinsics.areEqual(view, ((CutVideoBinding) this.getBinding()).btnStartTimePlus)) {
            // Same one-second range check as the end-minus button, since moving start forward also
            // shrinks the range.
            if (getViewModel().endMs - getViewModel().startMs < 1000.0f) {
                z = false;
            }
            if (z) {
                getViewModel().startMs = getViewModel().startMs + 1000;
                ((CutVideoBinding) this.getBinding()).videoTrimmer.setStartPosition(getViewModel().startMs);
            }
            return;
        }

        if (Intrinsics.areEqual(view, ((CutVideoBinding) this.getBinding()).btnStartTimeMinus)) {
            // Validity is left to isCutRangeValid, and the step is clamped at zero, so startMs 400
            // becomes 0 instead of -600.
            if (getViewModel().isCutRangeValid()) {
                getViewModel().startMs = Math.max(0.0f, getViewModel().startMs - 1000);
                ((CutVideoBinding) this.getBinding()).videoTrimmer.setStartPosition(getViewModel().startMs);
            }
        }
    }

    /**
     * Goes through togglePlayPause, so the icon is set from the player's state after the toggle.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        togglePlayPause();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops position polling while the activity is hidden; the player itself is not paused
        // here.
        getMainHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Caches the prepared player for seeking, polling and pause or resume, then starts
        // playback and marks the icon selected if it is playing.
        if (mp != null) {
            this.mediaPlayer = mp;
            mp.start();
            ((CutVideoBinding) getBinding()).ivPlayPause.setSelected(mediaPlayer != null && mediaPlayer.isPlaying());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void release() {
        ((CutVideoBinding) getBinding()).playerView.stopPlayback();
        // Clears the handler after stopping playback so the polling Runnable no longer runs
        // against the stopped player.
        getMainHandler().removeCallbacksAndMessages(null);
    }

}
