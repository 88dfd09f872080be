/*
 * Runs the video cut screen. It inflates the layout into a binding, loads the video passed in the
 * intent, attaches the shared AudioPlayer to the player view and keeps the trim range in
 * CutVideoViewModel. Trimmer callbacks and the four nudge views update startTime, endTime and
 * seekPosition in the view model and the three time labels. Player callbacks move the trimmer's
 * progress marker and the play button state. Saving goes through SaveVideoDialog, whose listener
 * stores the output prefix, shows ExportVideoFragment and starts an export; while the view model
 * reports saving, back is refused. controller stays null until initData sets it, so every use
 * checks it first.
 */
package com.media.audiocuter.ui.cut_video;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.files.AudioPlayer;
import app.ui.base.BaseActivity;
import app.ui.binding.VideoTrimmerBinding;
import app.events.EditorListener;
import app.events.PlayerListener;
import app.media.model.VideoItem;
import app.export.video.CutVideoViewModel;
import app.export.video.ExportVideoFragment;
import app.export.video.SaveRequestListener;
import app.export.video.SaveVideoDialog;
import app.media.util.TimeFormatter;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.media.audiocuter.view.VideoTrimmer;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

/**
 * Implements View.OnClickListener so one onClick handles all seven clickable views, and
 * PlayerListener so the shared player can report position and play state back to this screen.
 */
public final class CutVideoActivity extends BaseActivity implements View.OnClickListener,
        PlayerListener {

    public static final int defaultId = 0;
    /**
     * Holds the AudioPlayer.instance singleton once initData has run; the back button, onPause and
     * release all act on it through this field.
     */
    public AudioPlayer controller;
    /**
     * Resolved on first getValue through the store and factory providers below; because it lives
     * in the activity's ViewModelStore, the same CutVideoViewModel, with its trim range and flags,
     * survives configuration changes.
     */
    public final Lazy<CutVideoViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CutVideoViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this));

    /**
     * Called by SaveVideoDialog with the chosen name and encoding mode; it is a field rather than
     * a method so the same instance can be handed to a fresh or a restored dialog.
     */
    public final SaveRequestListener saveRequestListener = (fileName, reEncode) -> {
        getCutViewModel().outputPrefix = fileName;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Being on the back stack lets back pop the export screen, but onBackPressed refuses back
        // while the view model's saving flag is set.
        transaction.addToBackStack(null);
        FrameLayout frameLayout = ((VideoTrimmerBinding) getBinding()).frameContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.rootView");
        // Show the export screen on top of the editor
        transaction.replace(frameLayout.getId(), new ExportVideoFragment(), ExportVideoFragment.class.getName());
        transaction.commit();
        // reEncode picks the export path: reEncodeSaveVideo or withoutReEncodeSaveVideo on the
        // view model, each given this activity. The fragment transaction is committed first, so
        // the export screen is queued before the save starts.
        if (reEncode) {
            getCutViewModel().reEncodeSaveVideo(this);
        } else {
            getCutViewModel().withoutReEncodeSaveVideo(this);
        }
    };

    /**
     * Every read of the trim state goes through here, so all callers share the one lazily created
     * view model.
     */
    public final CutVideoViewModel getCutViewModel() {
        return viewModel.getValue();
    }

    public void onTrackingStart() {
    }

    public void onTrackingStop() {
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying, boolean isBuffering) {
        ImageView imageView = ((VideoTrimmerBinding) getBinding()).btnPlay;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlayPause");
        // The play button's selected state mirrors isPlaying; isBuffering does not change it.
        imageView.setSelected(isPlaying);
    }

    /**
     * Keeps the trimmer's progress marker in step with playback; position is passed through
     * unchanged.
     */
    @Override
    public void onPositionChanged(long position) {
        ((VideoTrimmerBinding) getBinding()).trimmer.setProgress(position);
    }

    /**
     * Receives the trimmer's zoom callback through the listener set in setupListeners and turns it
     * into a seek. It does nothing when controller or its player is null.
     */
    public void onZoomChanged(float progressStartScale) {
        AudioPlayer audioPlayer = this.controller;
        if (audioPlayer != null) {
            // Seek to the position rounded to whole seconds
            int seconds = MathKt.roundToInt(progressStartScale / 1000);
            SimpleExoPlayer player = audioPlayer.player;
            if (player != null) {
                player.seekTo(player.getCurrentWindowIndex(), (long) seconds * 1000);
            }
        }
    }

    /**
     * Called by the trimmer whenever either handle moves. It stores both ends and their difference
     * in the view model and refreshes the three labels.
     */
    public void onRangeChanged(float start, float end) {
        // seekPosition holds the length of the selection, not a playback position: start 2000 and
        // end 7500 give 5500, which labelDuration shows through formatMillis.
        getCutViewModel().seekPosition = end - start;
        getCutViewModel().startTime = start;
        getCutViewModel().endTime = end;
        TextView totalTimeView = ((VideoTrimmerBinding) getBinding()).labelDuration;
        Intrinsics.checkNotNullExpressionValue(totalTimeView, "binding.tvTotalTime");
        totalTimeView.setText(TimeFormatter.formatMillis(MathKt.roundToInt(getCutViewModel().seekPosition)));
        TextView startTimeView = ((VideoTrimmerBinding) getBinding()).labelStart;
        Intrinsics.checkNotNullExpressionValue(startTimeView, "binding.tvStartTime");
        startTimeView.setText(TimeFormatter.formatMillis(MathKt.roundToInt(start)));
        TextView endTimeView = ((VideoTrimmerBinding) getBinding()).labelEnd;
        Intrinsics.checkNotNullExpressionValue(endTimeView, "binding.tvEndTime");
        endTimeView.setText(TimeFormatter.formatMillis(MathKt.roundToInt(end)));
    }

    /**
     * Blocks leaving the screen while an export runs; the user gets a short toast instead.
     */
    @Override
    public void onBackPressed() {
        if (getCutViewModel().saving) {
            Toast.makeText(this, R.string.ms_wait_exporting, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The back button releases the shared player before finishing, so playback does not
        // continue after the screen closes.
        if (Intrinsics.areEqual(view, ((VideoTrimmerBinding) getBinding()).btnBack)) {
            AudioPlayer audioPlayer = this.controller;
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            finish();
        } else if (Intrinsics.areEqual(view, ((VideoTrimmerBinding) getBinding()).btnMore)) {
            AudioPlayer audioPlayer = this.controller;
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
            SaveVideoDialog saveVideoDialog = new SaveVideoDialog();
            saveVideoDialog.listener = saveRequestListener;
            saveVideoDialog.show(getSupportFragmentManager(), "VideoCutterSaveDialog");
        } else if (Intrinsics.areEqual(view, ((VideoTrimmerBinding) getBinding()).btnPlay)) {
            // Clears loaded before toggling playback; initData only calls playUri when loaded is
            // false.
            getCutViewModel().loaded = false;
            AudioPlayer audioPlayer = this.controller;
            if (audioPlayer != null) {
                audioPlayer.togglePlayback();
            }
        } else if (Intrinsics.areEqual(view, ((VideoTrimmerBinding) getBinding()).viewBottom)) {
            // Each nudge view calls a move method on the view model. The trimmer handle is moved
            // to the new endTime or startTime only when that method returns true. In the last
            // branch the && means moveStartBackward runs only for viewLeft.
            if (getCutViewModel().moveEndForward()) {
                ((VideoTrimmerBinding) getBinding()).trimmer.moveEndNode(getCutViewModel().endTime);
            }
        } else if (Intrinsics.areEqual(view, ((VideoTrimmerBinding) getBinding()).viewTop)) {
            if (getCutViewModel().moveEndBackward()) {
                ((VideoTrimmerBinding) getBinding()).trimmer.moveEndNode(getCutViewModel().endTime);
            }
        } else if (Intrinsics.areEqual(view, ((VideoTrimmerBinding) getBinding()).viewRight)) {
            if (getCutViewModel().moveStartForward()) {
                ((VideoTrimmerBinding) getBinding()).trimmer.moveStartNode(getCutViewModel().startTime);
            }
        } else if (Intrinsics.areEqual(view, ((VideoTrimmerBinding) getBinding()).viewLeft) && getCutViewModel().moveStartBackward()) {
            ((VideoTrimmerBinding) getBinding()).trimmer.moveStartNode(getCutViewModel().startTime);
        }
    }

    @Override
    public void onPause() {
        // The player is paused before super.onPause, so playback stops whenever the screen leaves
        // the foreground.
        AudioPlayer audioPlayer = this.controller;
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void release() {
        AudioPlayer audioPlayer = this.controller;
        if (audioPlayer != null) {
            // Clears the progress listener before releasing, so the player no longer holds this
            // activity as the listener registered in initData.
            audioPlayer.progressListener = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated with no parent and not attached; its root is cast to FrameLayout
        // later and used as the binding's root view.
        View view = getLayoutInflater().inflate(R.layout.activity_cut_video, null, false);
        // Each required view is looked up in turn; missingId names the one that failed
        int missingId = R.id.btn_back;
        AppCompatImageView btnBack = (AppCompatImageView) view.findViewById(R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_end_time_minus;
            View btnEndTimeMinus = view.findViewById(R.id.btn_end_time_minus);
            if (btnEndTimeMinus != null) {
                missingId = R.id.btn_end_time_plus;
                View btnEndTimePlus = view.findViewById(R.id.btn_end_time_plus);
                if (btnEndTimePlus != null) {
                    missingId = R.id.btn_save;
                    AppCompatImageView btnSave = (AppCompatImageView) view.findViewById(R.id.btn_save);
                    if (btnSave != null) {
                        missingId = R.id.btn_start_time_minus;
                        View btnStartTimeMinus = view.findViewById(R.id.btn_start_time_minus);
                        if (btnStartTimeMinus != null) {
                            missingId = R.id.btn_start_time_plus;
                            View btnStartTimePlus = view.findViewById(R.id.btn_start_time_plus);
                            if (btnStartTimePlus != null) {
                                missingId = R.id.cv_total_cut_time;
                                CardView cvTotalCutTime = (CardView) view.findViewById(R.id.cv_total_cut_time);
                                if (cvTotalCutTime != null) {
                                    missingId = R.id.guideline_end_time;
                                    View guidelineEndTime = view.findViewById(R.id.guideline_end_time);
                                    if (guidelineEndTime != null) {
                                        missingId = R.id.guideline_start_time;
                                        View guidelineStartTime = view.findViewById(R.id.guideline_start_time);
                                        if (guidelineStartTime != null) {
                                            missingId = R.id.iv_play_pause;
                                            AppCompatImageView ivPlayPause = (AppCompatImageView) view.findViewById(R.id.iv_play_pause);
                                            if (ivPlayPause != null) {
                                                missingId = R.id.layout_contents;
                                                ConstraintLayout layoutContents = (ConstraintLayout) view.findViewById(R.id.layout_contents);
                                                if (layoutContents != null) {
                                                    missingId = R.id.layout_control_video;
                                                    ConstraintLayout layoutControlVideo = (ConstraintLayout) view.findViewById(R.id.layout_control_video);
                                                    if (layoutControlVideo != null) {
                                                        missingId = R.id.layout_end_time;
                                                        CardView layoutEndTime = (CardView) view.findViewById(R.id.layout_end_time);
                                                        if (layoutEndTime != null) {
                                                            missingId = R.id.layout_start_time;
                                                            CardView layoutStartTime = (CardView) view.findViewById(R.id.layout_start_time);
                                                            if (layoutStartTime != null) {
                                                                missingId = R.id.player_view;
                                                                StyledPlayerView playerView = (StyledPlayerView) view.findViewById(R.id.player_view);
                                                                if (playerView != null) {
                                                                    // The inflated root itself is cast here, so the
                                                                    // layout's root element has to be a FrameLayout or
                                                                    // this line throws ClassCastException.
                                                                    FrameLayout rootView = (FrameLayout) view;
                                                                    missingId = R.id.tv_end_time;
                                                                    AppCompatTextView tvEndTime = (AppCompatTextView) view.findViewById(R.id.tv_end_time);
                                                                    if (tvEndTime != null) {
                                                                        missingId = R.id.tv_start_time;
                                                                        AppCompatTextView tvStartTime = (AppCompatTextView) view.findViewById(R.id.tv_start_time);
                                                                        if (tvStartTime != null) {
                                                                            missingId = R.id.tv_total_time;
                                                                            AppCompatTextView tvTotalTime = (AppCompatTextView) view.findViewById(R.id.tv_total_time);
                                                                            if (tvTotalTime != null) {
                                                                                missingId = R.id.video_trimmer;
                                                                                VideoTrimmer videoTrimmer = (VideoTrimmer) view.findViewById(R.id.video_trimmer);
                                                                                if (videoTrimmer != null) {
                                                                                    // Built only when every lookup above found its view;
                                                                                    // rootView is passed twice, as the root and as a
                                                                                    // child field.
                                                                                    VideoTrimmerBinding videoTrimmerBindingInflate = new VideoTrimmerBinding(rootView, btnBack,
                                                                                            btnEndTimeMinus, btnEndTimePlus, btnSave, btnStartTimeMinus,
                                                                                            btnStartTimePlus, cvTotalCutTime, guidelineEndTime,
                                                                                            guidelineStartTime, ivPlayPause, layoutContents,
                                                                                            layoutControlVideo, layoutEndTime, layoutStartTime,
                                                                                            playerView, rootView, tvEndTime, tvStartTime,
                                                                                            tvTotalTime, videoTrimmer);
                                                                                    Intrinsics.checkNotNullExpressionValue(videoTrimmerBindingInflate, "ActivityCutVideoBinding.inflate(layoutInflater)");
                                                                                    return videoTrimmerBindingInflate;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id that failed, and
        // its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the video from the intent, checks that the file exists, sets the full-length range,
     * connects the shared player and fills the labels. Everything after the existence check needs
     * the video to be set.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        CutVideoViewModel cutVideoViewModel = getCutViewModel();
        Parcelable parcelableExtra = getIntent().getParcelableExtra("video");
        // A missing "video" extra throws here, before anything is stored in the view model.
        Intrinsics.checkNotNull(parcelableExtra);
        cutVideoViewModel.video = (VideoItem) parcelableExtra;
        // Records the video path as a Crashlytics custom key, so crash reports from this screen
        // carry the file being cut.
        FirebaseCrashlytics.getInstance().setCustomKey("key_cut_video_url", getCutViewModel().getVideo().url);
        // If the path no longer exists on disk, the screen shows a toast and closes before any
        // player is created or registered.
        if (!new File(getCutViewModel().getVideo().url).exists()) {
            Toast.makeText(this, getString(R.string.msg_file_not_exists), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The initial selection runs to the video's full duration; endTime and seekPosition both
        // take it, so the total label starts equal to the end label.
        getCutViewModel().endTime = getCutViewModel().getVideo().duration;
        getCutViewModel().seekPosition = getCutViewModel().getVideo().duration;
        ((VideoTrimmerBinding) getBinding()).trimmer.setVideo(getCutViewModel().getVideo());
        // Lazily create the shared player instance
        if (AudioPlayer.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a player.
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        AudioPlayer audioPlayer = AudioPlayer.instance;
        Intrinsics.checkNotNull(audioPlayer);
        this.controller = audioPlayer;
        // Registers this activity for the player's position and play state callbacks; release
        // clears it again.
        audioPlayer.progressListener = this;
        // playUri runs only when loaded is false, so a view model that still reports loaded does
        // not start the same URI again.
        if (!getCutViewModel().loaded) {
            AudioPlayer currentPlayer = this.controller;
            if (currentPlayer != null) {
                currentPlayer.playUri(this, getCutViewModel().getVideo().uri);
            }
        }
        StyledPlayerView styledPlayerView = ((VideoTrimmerBinding) getBinding()).playerView;
        Intrinsics.checkNotNullExpressionValue(styledPlayerView, "binding.playerView");
        AudioPlayer playerController = this.controller;
        SimpleExoPlayer player;
        // initPlayer runs before the player is read; the non-null check then throws if it still
        // left player null. With no controller the view is given null.
        if (playerController != null) {
            playerController.initPlayer(this);
            player = playerController.player;
            Intrinsics.checkNotNull(player);
        } else {
            player = null;
        }
        styledPlayerView.setPlayer(player);
        TextView startTimeView = ((VideoTrimmerBinding) getBinding()).labelStart;
        Intrinsics.checkNotNullExpressionValue(startTimeView, "binding.tvStartTime");
        // The start label shows zero and the end label the full duration, matching the full-length
        // selection set above.
        startTimeView.setText(TimeFormatter.formatMillis(0));
        TextView endTimeView = ((VideoTrimmerBinding) getBinding()).labelEnd;
        Intrinsics.checkNotNullExpressionValue(endTimeView, "binding.tvEndTime");
        endTimeView.setText(TimeFormatter.formatMillis(getCutViewModel().getVideo().duration));
        TextView totalTimeView = ((VideoTrimmerBinding) getBinding()).labelDuration;
        Intrinsics.checkNotNullExpressionValue(totalTimeView, "binding.tvTotalTime");
        totalTimeView.setText(TimeFormatter.formatMillis(MathKt.roundToInt(getCutViewModel().seekPosition)));
    }

    /**
     * Routes all seven clickable views to onClick, then wires the trimmer's callbacks to this
     * activity.
     */
    @Override
    public void setupListeners() {
        ((VideoTrimmerBinding) getBinding()).btnBack.setOnClickListener(this);
        ((VideoTrimmerBinding) getBinding()).btnMore.setOnClickListener(this);
        ((VideoTrimmerBinding) getBinding()).btnPlay.setOnClickListener(this);
        ((VideoTrimmerBinding) getBinding()).viewBottom.setOnClickListener(this);
        ((VideoTrimmerBinding) getBinding()).viewTop.setOnClickListener(this);
        ((VideoTrimmerBinding) getBinding()).viewRight.setOnClickListener(this);
        ((VideoTrimmerBinding) getBinding()).viewLeft.setOnClickListener(this);
        VideoTrimmer trimmer = ((VideoTrimmerBinding) getBinding()).trimmer;
        // EditorListener's onStart and onStop would clash with the activity's own, so the trimmer
        // gets a listener that hands its calls on.
        trimmer.listener = new EditorListener() {
            @Override
            public void onStart() {
                onTrackingStart();
            }

            @Override
            public void onStop() {
                onTrackingStop();
            }

            @Override
            public void onRangeChanged(float start, float end) {
                CutVideoActivity.this.onRangeChanged(start, end);
            }

            @Override
            public void onZoomChanged(float zoom) {
                CutVideoActivity.this.onZoomChanged(zoom);
            }
        };
        // A dialog restored after the activity is recreated gets the listener again.
        SaveVideoDialog restored = (SaveVideoDialog) getSupportFragmentManager()
                .findFragmentByTag("VideoCutterSaveDialog");
        // Without this, a dialog recreated by the fragment manager would have no listener.
        if (restored != null)
            restored.listener = saveRequestListener;
    }
}
