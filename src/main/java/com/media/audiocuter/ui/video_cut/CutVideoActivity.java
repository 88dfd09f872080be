/*
 * Lets the user pick a time range of a video and save it. initialize reads the VideoItem from the
 * intent, selects its full duration and attaches the shared PlayerManager to the player view. The
 * trimmer, through onRangeChanged, and four plus/minus buttons move startTime and endTime in the
 * view model. Player callbacks come back through the manager's listener to update the play icon
 * and the trimmer's playhead. Saving pauses playback, asks for a file name, shows a progress
 * fragment and starts an export coroutine; back is refused while the view model reports an export.
 */
package com.media.audiocuter.ui.video_cut;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.m_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import cc.VideoItem;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.b70;
import com.media.audiocuter.view.VideoTrimmer;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ld.CutVideoViewModel;
import ld.ExportProgressFragment;
import ld.SaveDialogFragment;
import ld.SaveNameCallback;
import ld.SaveVideoCoroutine;
import ld.SaveVideoCoroutineAlt;

import o4.h1_2;

import pb.PlayerManager;

import qd.TimeUtils;

import app.ui.base.BaseActivity;

import xb.ActivityCutVideoBinding;

import zb.PlayerEventListener;
import zb.VideoTrimListener;

public final class CutVideoActivity extends BaseActivity implements View.OnClickListener, VideoTrimListener, PlayerEventListener {
    /**
     * Resolves CutVideoViewModel lazily through the three provider functions; nothing is built
     * until getViewModel first reads it.
     */
    public final ViewModelLazy viewModel;
    /**
     * The shared PlayerManager stays null until initialize assigns it, so every use below checks
     * for null first.
     */
    public PlayerManager playerController;
    public static final int NO_REQUEST_ID = 0;

    public CutVideoActivity() {
        // ViewModelLazy gets the view model class plus providers for the store, the factory and
        // the creation extras, each reading from this activity only when invoked.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CutVideoViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflates without a parent; the root view must be a FrameLayout, since it is cast to one
        // below.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_cut_video, null, false);
        // missingId is set before each lookup, so when any lookup returns null the chain falls
        // through holding the ID of the first view that was not found.
        int missingId = R.id.btn_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) m_2.C(inflate, R.id.btn_back);
        if (appCompatImageView != null) {
            missingId = R.id.btn_end_time_minus;
            View btnEndTimeMinus = m_2.C(inflate, R.id.btn_end_time_minus);
            if (btnEndTimeMinus != null) {
                missingId = R.id.btn_end_time_plus;
                View btnEndTimePlus = m_2.C(inflate, R.id.btn_end_time_plus);
                if (btnEndTimePlus != null) {
                    missingId = R.id.btn_save;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) m_2.C(inflate, R.id.btn_save);
                    if (appCompatImageView2 != null) {
                        missingId = R.id.btn_start_time_minus;
                        View btnStartTimeMinus = m_2.C(inflate, R.id.btn_start_time_minus);
                        if (btnStartTimeMinus != null) {
                            missingId = R.id.btn_start_time_plus;
                            View btnStartTimePlus = m_2.C(inflate, R.id.btn_start_time_plus);
                            if (btnStartTimePlus != null) {
                                missingId = R.id.cv_total_cut_time;
                                CardView cardView = (CardView) m_2.C(inflate, R.id.cv_total_cut_time);
                                if (cardView != null) {
                                    missingId = R.id.guideline_end_time;
                                    View guidelineEndTime = m_2.C(inflate, R.id.guideline_end_time);
                                    if (guidelineEndTime != null) {
                                        missingId = R.id.guideline_start_time;
                                        View guidelineStartTime = m_2.C(inflate, R.id.guideline_start_time);
                                        if (guidelineStartTime != null) {
                                            missingId = R.id.iv_play_pause;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) m_2.C(inflate, R.id.iv_play_pause);
                                            if (appCompatImageView3 != null) {
                                                missingId = R.id.layout_contents;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) m_2.C(inflate, R.id.layout_contents);
                                                if (constraintLayout != null) {
                                                    missingId = R.id.layout_control_video;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) m_2.C(inflate, R.id.layout_control_video);
                                                    if (constraintLayout2 != null) {
                                                        missingId = R.id.layout_end_time;
                                                        CardView cardView2 = (CardView) m_2.C(inflate, R.id.layout_end_time);
                                                        if (cardView2 != null) {
                                                            missingId = R.id.layout_start_time;
                                                            CardView cardView3 = (CardView) m_2.C(inflate, R.id.layout_start_time);
                                                            if (cardView3 != null) {
                                                                missingId = R.id.player_view;
                                                                StyledPlayerView styledPlayerView = (StyledPlayerView) m_2.C(inflate, R.id.player_view);
                                                                if (styledPlayerView != null) {
                                                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                                                    missingId = R.id.tv_end_time;
                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) m_2.C(inflate, R.id.tv_end_time);
                                                                    if (appCompatTextView != null) {
                                                                        missingId = R.id.tv_start_time;
                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) m_2.C(inflate, R.id.tv_start_time);
                                                                        if (appCompatTextView2 != null) {
                                                                            missingId = R.id.tv_total_time;
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) m_2.C(inflate, R.id.tv_total_time);
                                                                            if (appCompatTextView3 != null) {
                                                                                missingId = R.id.video_trimmer;
                                                                                VideoTrimmer videoTrimmer = (VideoTrimmer) m_2.C(inflate, R.id.video_trimmer);
                                                                                if (videoTrimmer != null) {
                                                                                    return new ActivityCutVideoBinding(frameLayout, appCompatImageView, btnEndTimeMinus, btnEndTimePlus, appCompatImageView2, btnStartTimeMinus, btnStartTimePlus, guidelineEndTime, guidelineStartTime, appCompatImageView3, styledPlayerView, frameLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, videoTrimmer);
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
        // Reached only when a required view is missing; e.g. a layout without tv_end_time ends
        // here with missingId equal to R.id.tv_end_time, and that resource name goes into the
        // message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initialize(Bundle bundle) {
        CutVideoViewModel cutVideoViewModel = getViewModel();
        // The caller must put a VideoItem under the "video" extra; checkNotNull throws when it is
        // absent, so the screen cannot start without one.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("video");
        Intrinsics.checkNotNull(parcelableExtra);
        cutVideoViewModel.video = (VideoItem) parcelableExtra;
        // When the file at the item's path no longer exists, a short toast is shown and the
        // activity finishes; the return keeps the player and labels from being set up for it.
        if (!new File(getViewModel().getVideo().path).exists()) {
            Toast.makeText(this, this.getString(R.string.msg_file_not_exists), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The whole clip starts selected: endTime and selectedDuration both equal the video's
        // duration, matching the full-length end label set below.
        getViewModel().endTime = getViewModel().getVideo().duration;
        getViewModel().selectedDuration = getViewModel().getVideo().duration;
        ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setVideo(getViewModel().getVideo());
        // Lazily create the shared player manager
        if (PlayerManager.instance == null) {
            // Double-checked under the class lock so that concurrent first callers still end up
            // with a single static instance.
            synchronized (PlayerManager.class) {
                if (PlayerManager.instance == null) {
                    PlayerManager.instance = new PlayerManager();
                }
            }
        }
        PlayerManager playerManager = PlayerManager.instance;
        Intrinsics.checkNotNull(playerManager);
        this.playerController = playerManager;
        // Makes this activity the manager's listener so its PlayerEventListener callbacks arrive
        // here; release sets it back to null.
        playerManager.listener = this;
        // The media is loaded only when the view model's isPaused flag is false; any play/pause
        // tap clears that flag.
        if (!getViewModel().isPaused) {
            PlayerManager playerManager2 = this.playerController;
            if (playerManager2 != null) {
                playerManager2.load(this, getViewModel().getVideo().uri);
            }
        }
        StyledPlayerView playerView = ((ActivityCutVideoBinding) getBinding()).playerView;
        PlayerManager playerManager3 = this.playerController;
        h1_2 player;
        if (playerManager3 != null) {
            // initPlayer is called before the player field is read, and checkNotNull then requires
            // that a player exists.
            playerManager3.initPlayer(this);
            player = playerManager3.player;
            Intrinsics.checkNotNull(player);
        } else {
            player = null;
        }
        playerView.setPlayer(player);
        ((ActivityCutVideoBinding) getBinding()).tvStartTime.setText(TimeUtils.formatTime(0));
        ((ActivityCutVideoBinding) getBinding()).tvEndTime.setText(TimeUtils.formatTime(getViewModel().getVideo().duration));
        ((ActivityCutVideoBinding) getBinding()).tvTotalTime.setText(TimeUtils.formatTime(b70.m(getViewModel().selectedDuration)));
    }

    @Override
    public final void bindListeners() {
        ((ActivityCutVideoBinding) getBinding()).btnBack.setOnClickListener(this);
        ((ActivityCutVideoBinding) getBinding()).btnSave.setOnClickListener(this);
        ((ActivityCutVideoBinding) getBinding()).ivPlayPause.setOnClickListener(this);
        ((ActivityCutVideoBinding) getBinding()).btnEndTimePlus.setOnClickListener(this);
        ((ActivityCutVideoBinding) getBinding()).btnEndTimeMinus.setOnClickListener(this);
        ((ActivityCutVideoBinding) getBinding()).btnStartTimePlus.setOnClickListener(this);
        ((ActivityCutVideoBinding) getBinding()).btnStartTimeMinus.setOnClickListener(this);
        ((ActivityCutVideoBinding) getBinding()).videoTrimmer.listener = this;
    }

    /**
     * Reading the lazy value creates the view model on the first call and returns the same
     * instance afterwards; it lives in the activity's ViewModelStore, so its state outlives a
     * configuration change.
     */
    public final CutVideoViewModel getViewModel() {
        return (CutVideoViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onBackPressed() {
        // While isExporting is set, back only shows a wait message, so the activity is not closed
        // in the middle of an export.
        if (getViewModel().isExporting) {
            BaseActivity.showMessage(this, R.string.ms_wait_exporting);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Back releases the shared player before finishing, so playback stops even though the
        // PlayerManager instance is static.
        if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) getBinding()).btnBack)) {
            PlayerManager playerManager = this.playerController;
            if (playerManager != null) {
                playerManager.release();
            }
            finish();
        } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) getBinding()).btnSave)) {
            PlayerManager playerManager2 = this.playerController;
            if (playerManager2 != null) {
                playerManager2.pause();
            }
            // Runs once the dialog returns a name: stores it as outputFileName, places a new
            // ExportProgressFragment in the root layout tagged with its class name, then starts
            // SaveVideoCoroutine when primarySave is true or SaveVideoCoroutineAlt otherwise, each
            // given the view model and this activity.
            SaveNameCallback callback = new SaveNameCallback() {
                @Override
                public final void onSave(String fileName, boolean primarySave) {
                    Intrinsics.checkNotNullParameter(fileName, "fileName");
                    CutVideoActivity activity = CutVideoActivity.this;
                    activity.getViewModel().outputFileName = fileName;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.c();
                    transaction.e(((ActivityCutVideoBinding) activity.getBinding()).rootLayout.getId(), new ExportProgressFragment(), ExportProgressFragment.class.getName());
                    transaction.g();
                    if (primarySave) {
                        CutVideoViewModel viewModel = activity.getViewModel();
                        m7.a_2.D(ac.b_2.e(hf.k0_2.b), null, new SaveVideoCoroutine(viewModel, activity, null), 3);
                        return;
                    }
                    CutVideoViewModel viewModel2 = activity.getViewModel();
                    m7.a_2.D(ac.b_2.e(hf.k0_2.b), null, new SaveVideoCoroutineAlt(viewModel2, activity, null), 3);
                }
            };
            SaveDialogFragment dialogFragment = new SaveDialogFragment();
            dialogFragment.callback = callback;
            dialogFragment.w0(this.getSupportFragmentManager(), "VideoCutterSaveDialog");
        } else {
            if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) getBinding()).ivPlayPause)) {
                // Clearing isPaused on any tap means a later initialize, for example after the
                // activity is recreated, loads the media again.
                getViewModel().isPaused = false;
                PlayerManager playerManager4 = this.playerController;
                if (playerManager4 != null) {
                    h1_2 player = playerManager4.player;
                    if (player != null) {
                        // Toggles on the player's q() result: when false it calls preparePlayback
                        // and then e(true); when true it calls e(false) and passes false to
                        // notifyPlayState.
                        if (!player.q()) {
                            playerManager4.preparePlayback();
                            player.e(true);
                        } else {
                            player.e(false);
                            playerManager4.notifyPlayState(false);
                        }
                    }
                }
            } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) getBinding()).btnEndTimePlus)) {
                CutVideoViewModel viewModel = getViewModel();
                // Room left after the end handle; the end moves up only while a full second
                // remains. E.g. duration 10000 and endTime 9500 leave 500, so nothing changes and
                // endTime stays at or below the duration.
                float duration = ((float) viewModel.getVideo().duration) - viewModel.endTime;
                boolean changed = false;
                if (duration >= 1000.0f) {
                    viewModel.endTime += (float) 1000;
                    changed = true;
                }
                // The trimmer is told only when the value actually moved.
                if (changed) {
                    ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setEndTime(getViewModel().endTime);
                }
            } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) getBinding()).btnEndTimeMinus)) {
                CutVideoViewModel viewModel2 = getViewModel();
                // The end may step back only while it is at least 1000 ms past the start. E.g.
                // start 2000 and end 3000 give 1000, so end becomes 2000 and the selection shrinks
                // to zero length; with end 2800 nothing happens.
                float gap = viewModel2.endTime - viewModel2.startTime;
                boolean changed2 = false;
                if (gap >= 1000.0f) {
                    viewModel2.endTime -= (float) 1000;
                    changed2 = true;
                }
                if (changed2) {
                    ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setEndTime(getViewModel().endTime);
                }
            } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) getBinding()).btnStartTimePlus)) {
                CutVideoViewModel viewModel3 = getViewModel();
                // Same gap check as the end-minus case: start 4000 and end 4500 leave 500, so the
                // start stays put; with end 5000 the start moves to 5000 and meets the end.
                float gap2 = viewModel3.endTime - viewModel3.startTime;
                boolean changed3 = false;
                if (gap2 >= 1000.0f) {
                    viewModel3.startTime += (float) 1000;
                    changed3 = true;
                }
                if (changed3) {
                    ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setStartTime(getViewModel().startTime);
                }
            } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) getBinding()).btnStartTimeMinus) && getViewModel().decreaseStartTime()) {
                ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setStartTime(getViewModel().startTime);
            }
        }
    }

    @Override
    public final void onPause() {
        // Stops playback whenever the activity leaves the foreground, before the superclass
        // handles the pause.
        PlayerManager playerManager = this.playerController;
        if (playerManager != null) {
            playerManager.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Trim gesture start and end need no handling here.
     */
    @Override
    public final void onTrimEnd() {
    }

    @Override
    public final void onTrimStart() {
    }

    @Override
    public final void release() {
        // Detach from the shared player before releasing it
        PlayerManager playerManager = this.playerController;
        // Clearing the listener first means the static manager keeps no reference to this activity
        // once it is released.
        if (playerManager != null) {
            playerManager.listener = null;
        }
        if (playerManager != null) {
            playerManager.release();
        }
    }

    @Override
    public final void seekPlayer(float positionMs) {
        PlayerManager playerManager = this.playerController;
        if (playerManager != null) {
            // Seeks to a whole-second position: e.g. 12345 ms becomes 12.345, b70.m turns that
            // into an int, and that int times 1000 is the target, so the seek lands on a multiple
            // of 1000 ms; the cast to long comes before multiplying, so large counts cannot
            // overflow int.
            int seconds = b70.m(positionMs / 1000);
            h1_2 player = playerManager.player;
            if (player != null) {
                player.j(player.H(), (long) seconds * 1000);
            }
        }
    }

    @Override
    public final void onRangeChanged(float start, float end) {
        // Stores the new range in the view model, where the plus/minus buttons read startTime and
        // endTime; e.g. start 2000 and end 7500 give a selectedDuration of 5500.
        getViewModel().selectedDuration = end - start;
        getViewModel().startTime = start;
        getViewModel().endTime = end;
        ((ActivityCutVideoBinding) getBinding()).tvTotalTime.setText(TimeUtils.formatTime(b70.m(getViewModel().selectedDuration)));
        ((ActivityCutVideoBinding) getBinding()).tvStartTime.setText(TimeUtils.formatTime(b70.m(start)));
        ((ActivityCutVideoBinding) getBinding()).tvEndTime.setText(TimeUtils.formatTime(b70.m(end)));
    }

    @Override
    public final void updatePlayState(boolean isPlaying, boolean playWhenReady) {
        ((ActivityCutVideoBinding) getBinding()).ivPlayPause.setSelected(isPlaying);
    }

    @Override
    public final void onPositionChanged(long positionMs) {
        ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setPosition(positionMs);
    }
}
