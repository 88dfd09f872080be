/*
 * Lets the user pick a start and an end inside one video, play it, and save the cut. A VideoItem
 * read from the intent fills the shared view model and the trimmer, the VideoView plays it, and a
 * self-reposting runnable on a lazily built handler copies the player position into the trimmer.
 * Trimmer callbacks and the four nudge views update startTime, endTime and seekPosition in the
 * view model and refresh the time labels. The save dialog's listener then shows the export
 * fragment and starts the save. The MediaPlayer field stays null until onPrepared, and each use of
 * it checks for that.
 */
package app.export.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.events.EditorListener;
import app.media.model.VideoItem;
import app.media.util.TimeFormatter;
import app.ui.base.BaseActivity;
import app.ui.binding.VideoViewTrimmerBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.media.audiocuter.view.VideoTrimmer;
import com.mp3cutter.mixaudio.musiceditor.R;

import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

public final class CutVideoActivity2 extends BaseActivity implements View.OnClickListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    /**
     * Set only in onPrepared, so it is null before the video is prepared and seeks and position
     * reads are skipped until then.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Built on the first getValue from this activity's ViewModelStore and default factory, so the
     * same CutVideoViewModel is returned for the store's lifetime, across configuration changes
     * too.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CutVideoViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));
    // Polls the playback position every 10 ms and moves the trimmer's progress with it.
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The field is copied into a local so the null check and the position read use the
            // same player.
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                int currentPosition = player.getCurrentPosition();
                ((VideoViewTrimmerBinding) getBinding()).trimmer.setProgress(currentPosition);
            }
            // Reposts itself whether or not a player exists yet, so the loop keeps running until
            // stopProgressUpdates or removeCallbacks clears it.
            getHandler().postDelayed(this, 10L);
        }
    };
    /**
     * Created on the first getHandler call by MainHandlerProvider and bound to the looper of that
     * calling thread.
     */
    public final Lazy handler = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    /**
     * Returned by isReady; nothing in this class changes it.
     */
    public boolean ready = true;

    /**
     * Given to each SaveVideoDialog, including one restored after recreation, and run when the
     * user confirms a file name and the choice of re-encoding.
     */
    public final SaveRequestListener saveListener = new SaveRequestListener() {
        @Override
        public void onSaveRequested(String fileName, boolean reEncode) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            // Stored on the view model before either save method is called, so it is already in
            // place when they run.
            getViewModel().outputPrefix = fileName;
            FragmentManager supportFragmentManager = CutVideoActivity2.this.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // On the back stack, Back pops the export fragment and returns to the trimmer screen.
            transaction.addToBackStack(null);
            FrameLayout frameContainer = ((VideoViewTrimmerBinding) CutVideoActivity2.this.getBinding()).frameContainer;
            // The frame container's id decides where the fragment goes and the class name is its
            // tag. commit only schedules the transaction, so the fragment attaches after this
            // method has carried on.
            transaction.replace(frameContainer.getId(), new ExportVideoFragment(), ExportVideoFragment.class.getName());
            transaction.commit();

            // reEncode chooses between the view model's two save paths; both receive this
            // activity.
            if (reEncode) {
                CutVideoActivity2.this.getViewModel().reEncodeSaveVideo(CutVideoActivity2.this);
            } else {
                CutVideoActivity2.this.getViewModel().withoutReEncodeSaveVideo(CutVideoActivity2.this);
            }

        }
    };

    /**
     * Clears every pending callback and message on this handler, which here means the queued
     * progressUpdater, so the trimmer stops following playback.
     */
    public final void stopProgressUpdates() {
        getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Acts on the VideoView rather than the MediaPlayer field, then reads isPlaying again so the
     * play button's selected state matches the result: selected while playing.
     */
    public final void togglePlayPause() {

        if (((VideoViewTrimmerBinding) getBinding()).videoView.isPlaying()) {
            ((VideoViewTrimmerBinding) getBinding()).videoView.pause();
        } else {
            ((VideoViewTrimmerBinding) getBinding()).videoView.start();
        }
        ImageView playPauseButton = ((VideoViewTrimmerBinding) getBinding()).btnPlay;
        Intrinsics.checkNotNullExpressionValue(playPauseButton, "binding.ivPlayPause");
        playPauseButton.setSelected(((VideoViewTrimmerBinding) getBinding()).videoView.isPlaying());
    }

    /**
     * Moves playback and the trimmer's progress to a position sent by the trimmer. The seek uses
     * the rounded value and the progress the truncated one, so 1234.6 seeks to 1235 and sets
     * progress 1234.
     */
    public void onZoomChanged(float position) {
        long positionMs = MathKt.roundToLong(position);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) positionMs);
        }
        VideoTrimmer videoTrimmer = ((VideoViewTrimmerBinding) getBinding()).trimmer;
        videoTrimmer.setProgress((long) position);
    }

    /**
     * Records the new range and shows it. For start 1500.0 and end 4000.0, seekPosition becomes
     * 2500.0 and the labels show formatMillis(2500), formatMillis(1500) and formatMillis(4000);
     * roundToInt throws on NaN.
     */
    public void onRangeChanged(float start, float end) {
        // seekPosition receives the length of the selection, end minus start, not a position.
        getViewModel().seekPosition = end - start;
        getViewModel().startTime = start;
        getViewModel().endTime = end;
        TextView totalTimeLabel = ((VideoViewTrimmerBinding) getBinding()).labelDuration;
        Intrinsics.checkNotNullExpressionValue(totalTimeLabel, "binding.tvTotalTime");
        totalTimeLabel.setText(TimeFormatter.formatMillis(MathKt.roundToInt(getViewModel().seekPosition)));
        TextView startTimeLabel = ((VideoViewTrimmerBinding) getBinding()).labelStart;
        Intrinsics.checkNotNullExpressionValue(startTimeLabel, "binding.tvStartTime");
        startTimeLabel.setText(TimeFormatter.formatMillis(MathKt.roundToInt(start)));
        TextView endTimeLabel = ((VideoViewTrimmerBinding) getBinding()).labelEnd;
        Intrinsics.checkNotNullExpressionValue(endTimeLabel, "binding.tvEndTime");
        endTimeLabel.setText(TimeFormatter.formatMillis(MathKt.roundToInt(end)));
    }

    /**
     * Reached through the trimmer's onStart: resumes the player if it is prepared and restarts
     * position polling.
     */
    public void startPlayback() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // A delay of 0 queues the first run on the next pass of the handler's looper instead of
        // running it inline.
        getHandler().postDelayed(progressUpdater, 0L);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The clicked view is matched against the binding's views in turn; a click on any other
        // view does nothing.
        if (Intrinsics.areEqual(view, ((VideoViewTrimmerBinding) getBinding()).btnBack)) {
            // Back also toggles playback before leaving, which pauses the video if it was playing.
            togglePlayPause();
            CutVideoActivity2.this.onBackPressed();

        } else if (Intrinsics.areEqual(view, ((VideoViewTrimmerBinding) getBinding()).btnMore)) {

            // Playback is toggled before the save dialog opens; saveListener runs only when
            // the user confirms a save.
            togglePlayPause();
            Intrinsics.checkNotNullParameter(saveListener, "onCutVideoListener");
            SaveVideoDialog saveDialog = new SaveVideoDialog();
            saveDialog.listener = saveListener;
            // This tag is the one setClickListeners looks up to reattach the listener after
            // recreation.
            saveDialog.show(getSupportFragmentManager(), "VideoCutterSaveDialog");
        } else if (Intrinsics.areEqual(view, ((VideoViewTrimmerBinding) getBinding()).btnPlay)) {
            togglePlayPause();
        } else if (Intrinsics.areEqual(view, ((VideoViewTrimmerBinding) getBinding()).viewBottom)) {
            // Each nudge view asks the view model to shift one end; the trimmer node moves only
            // when that method returns true, and then to the view model's updated time.
            if (getViewModel().moveEndForward()) {
                ((VideoViewTrimmerBinding) getBinding()).trimmer.moveEndNode(getViewModel().endTime);
            }
        } else if (Intrinsics.areEqual(view, ((VideoViewTrimmerBinding) getBinding()).viewTop)) {
            if (getViewModel().moveEndBackward()) {
                ((VideoViewTrimmerBinding) getBinding()).trimmer.moveEndNode(getViewModel().endTime);
            }
        } else if (Intrinsics.areEqual(view, ((VideoViewTrimmerBinding) getBinding()).viewRight)) {
            // The viewLeft branch below joins both tests with &&, so moveStartBackward runs only
            // for a viewLeft click.
            if (getViewModel().moveStartForward()) {
                ((VideoViewTrimmerBinding) getBinding()).trimmer.moveStartNode(getViewModel().startTime);
            }
        } else if (Intrinsics.areEqual(view, ((VideoViewTrimmerBinding) getBinding()).viewLeft) && getViewModel().moveStartBackward()) {
            ((VideoViewTrimmerBinding) getBinding()).trimmer.moveStartNode(getViewModel().startTime);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After completion the player is no longer playing, so the toggle calls start and the
        // button follows the new isPlaying value.
        togglePlayPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops position polling while the activity is in the background; onResume posts it again.
        stopProgressUpdates();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            // Kept for the seeks from trimmer callbacks and for the position reads in
            // progressUpdater.
            mediaPlayer = mp;
            if (mp != null) {
                // Playback begins as soon as the video is prepared.
                mp.start();
            }
            ImageView playPauseButton = ((VideoViewTrimmerBinding) getBinding()).btnPlay;
            Intrinsics.checkNotNullExpressionValue(playPauseButton, "binding.ivPlayPause");
            // Selected means playing, the same rule togglePlayPause uses.
            playPauseButton.setSelected(mediaPlayer != null ? mediaPlayer.isPlaying() : false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the position polling that onPause stopped, without leaving a second copy queued.
        getHandler().removeCallbacks(progressUpdater);
        getHandler().postDelayed(progressUpdater, 0L);
    }

    /**
     * Reached through the trimmer's onStop. Polling stops first, so the trimmer's progress is not
     * moved again after the pause.
     */
    public void pausePlayback() {
        stopProgressUpdates();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Overrides the BaseActivity hook: it stops the VideoView's playback, then clears the
     * handler's queue so progressUpdater no longer reposts.
     */
    @Override
    public void release() {
        ((VideoViewTrimmerBinding) getBinding()).videoView.stopPlayback();
        stopProgressUpdates();
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates without a parent and checks each required view in turn. id always holds the
        // resource id being looked up, so the thrown message names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_cut_video_for_old_extension, null, false);
        int id = R.id.btn_back;
        AppCompatImageView btnBack = view.findViewById(R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_end_time_minus;
            View btnEndTimeMinus = view.findViewById(R.id.btn_end_time_minus);
            if (btnEndTimeMinus != null) {
                id = R.id.btn_end_time_plus;
                View btnEndTimePlus = view.findViewById(R.id.btn_end_time_plus);
                if (btnEndTimePlus != null) {
                    id = R.id.btn_save;
                    AppCompatImageView btnSave = view.findViewById(R.id.btn_save);
                    if (btnSave != null) {
                        id = R.id.btn_start_time_minus;
                        View btnStartTimeMinus = view.findViewById(R.id.btn_start_time_minus);
                        if (btnStartTimeMinus != null) {
                            id = R.id.btn_start_time_plus;
                            View btnStartTimePlus = view.findViewById(R.id.btn_start_time_plus);
                            if (btnStartTimePlus != null) {
                                id = R.id.cv_total_cut_time;
                                CardView cvTotalCutTime = view.findViewById(R.id.cv_total_cut_time);
                                if (cvTotalCutTime != null) {
                                    id = R.id.guideline_end_time;
                                    View guidelineEndTime = view.findViewById(R.id.guideline_end_time);
                                    if (guidelineEndTime != null) {
                                        id = R.id.guideline_start_time;
                                        View guidelineStartTime = view.findViewById(R.id.guideline_start_time);
                                        if (guidelineStartTime != null) {
                                            id = R.id.iv_play_pause;
                                            AppCompatImageView ivPlayPause = view.findViewById(R.id.iv_play_pause);
                                            if (ivPlayPause != null) {
                                                id = R.id.layout_contents;
                                                ConstraintLayout layoutContents = view.findViewById(R.id.layout_contents);
                                                if (layoutContents != null) {
                                                    id = R.id.layout_control_video;
                                                    ConstraintLayout layoutControlVideo = view.findViewById(R.id.layout_control_video);
                                                    if (layoutControlVideo != null) {
                                                        id = R.id.layout_end_time;
                                                        CardView layoutEndTime = view.findViewById(R.id.layout_end_time);
                                                        if (layoutEndTime != null) {
                                                            id = R.id.layout_start_time;
                                                            CardView layoutStartTime = view.findViewById(R.id.layout_start_time);
                                                            if (layoutStartTime != null) {
                                                                id = R.id.player_view;
                                                                VideoView playerView = view.findViewById(R.id.player_view);
                                                                if (playerView != null) {
                                                                    // The root must be a FrameLayout, or this cast
                                                                    // throws ClassCastException.
                                                                    FrameLayout rootView = (FrameLayout) view;
                                                                    id = R.id.tv_end_time;
                                                                    AppCompatTextView tvEndTime = view.findViewById(R.id.tv_end_time);
                                                                    if (tvEndTime != null) {
                                                                        id = R.id.tv_start_time;
                                                                        AppCompatTextView tvStartTime = view.findViewById(R.id.tv_start_time);
                                                                        if (tvStartTime != null) {
                                                                            id = R.id.tv_total_time;
                                                                            AppCompatTextView tvTotalTime = view.findViewById(R.id.tv_total_time);
                                                                            if (tvTotalTime != null) {
                                                                                id = R.id.video_trimmer;
                                                                                VideoTrimmer videoTrimmer = view.findViewById(R.id.video_trimmer);
                                                                                if (videoTrimmer != null) {
                                                                                    // Views are passed by position, and the root
                                                                                    // FrameLayout fills two of the slots.
                                                                                    VideoViewTrimmerBinding binding = new VideoViewTrimmerBinding(rootView, btnBack, btnEndTimeMinus, btnEndTimePlus, btnSave, btnStartTimeMinus, btnStartTimePlus, cvTotalCutTime, guidelineEndTime, guidelineStartTime, ivPlayPause, layoutContents, layoutControlVideo, layoutEndTime, layoutStartTime, playerView, rootView, tvEndTime, tvStartTime, tvTotalTime, videoTrimmer);
                                                                                    Intrinsics.checkNotNullExpressionValue(binding, "ActivityCutVideoForOldEx\u2026g.inflate(layoutInflater)");
                                                                                    return binding;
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
        // Reached only when a findViewById returned null; getResourceName turns id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initViews(Bundle bundle) {
        // Reads the VideoItem from the "video" extra; checkNotNull throws if the extra is absent.
        CutVideoViewModel viewModel = getViewModel();
        VideoItem video = getIntent().getParcelableExtra("video");
        Intrinsics.checkNotNull(video);
        viewModel.video = video;
        // endTime and seekPosition both take the full duration, so the initial selection length
        // equals the clip length.
        getViewModel().endTime = getViewModel().getVideo().duration;
        getViewModel().seekPosition = getViewModel().getVideo().duration;
        // Polling starts before the video is prepared, and until onPrepared sets mediaPlayer each
        // run only reposts itself. The prepared and completion listeners are set before
        // setVideoURI starts loading, so onPrepared is not missed.
        getHandler().postDelayed(this.progressUpdater, 0L);
        ((VideoViewTrimmerBinding) getBinding()).trimmer.setVideo(getViewModel().getVideo());

        ((VideoViewTrimmerBinding) getBinding()).videoView.setOnPreparedListener(this);
        ((VideoViewTrimmerBinding) getBinding()).videoView.setOnCompletionListener(this);

        ((VideoViewTrimmerBinding) getBinding()).videoView.setVideoURI(getViewModel().getVideo().uri);

        // The labels show 0, the duration and the rounded seekPosition, in the same format
        // onRangeChanged uses later.
        TextView startTimeLabel = ((VideoViewTrimmerBinding) getBinding()).labelStart;
        Intrinsics.checkNotNullExpressionValue(startTimeLabel, "binding.tvStartTime");
        startTimeLabel.setText(TimeFormatter.formatMillis(0));
        TextView endTimeLabel = ((VideoViewTrimmerBinding) getBinding()).labelEnd;
        Intrinsics.checkNotNullExpressionValue(endTimeLabel, "binding.tvEndTime");
        endTimeLabel.setText(TimeFormatter.formatMillis(getViewModel().getVideo().duration));
        TextView totalTimeLabel = ((VideoViewTrimmerBinding) getBinding()).labelDuration;
        Intrinsics.checkNotNullExpressionValue(totalTimeLabel, "binding.tvTotalTime");
        totalTimeLabel.setText(TimeFormatter.formatMillis(MathKt.roundToInt(getViewModel().seekPosition)));
    }

    @Override
    public void setClickListeners() {
        ((VideoViewTrimmerBinding) getBinding()).btnBack.setOnClickListener(this);
        ((VideoViewTrimmerBinding) getBinding()).btnMore.setOnClickListener(this);
        ((VideoViewTrimmerBinding) getBinding()).btnPlay.setOnClickListener(this);
        ((VideoViewTrimmerBinding) getBinding()).viewBottom.setOnClickListener(this);
        ((VideoViewTrimmerBinding) getBinding()).viewTop.setOnClickListener(this);
        ((VideoViewTrimmerBinding) getBinding()).viewRight.setOnClickListener(this);
        ((VideoViewTrimmerBinding) getBinding()).viewLeft.setOnClickListener(this);
        // A dialog restored after the activity is recreated gets the listener again.
        SaveVideoDialog restored = (SaveVideoDialog) getSupportFragmentManager()
                .findFragmentByTag("VideoCutterSaveDialog");
        // findFragmentByTag returns null when no dialog exists. The cast relies on onClick adding
        // only a SaveVideoDialog under this tag.
        if (restored != null)
            restored.listener = saveListener;
        VideoTrimmer videoTrimmer = ((VideoViewTrimmerBinding) getBinding()).trimmer;
        // Range, position and playback callbacks from the trimmer reach this activity through
        // EditorListener, whose onStart and onStop would clash with the activity's own.
        videoTrimmer.listener = new EditorListener() {
            @Override
            public void onStart() {
                // Playback and polling follow the trimmer's start and stop callbacks.
                startPlayback();
            }

            @Override
            public void onStop() {
                pausePlayback();
            }

            @Override
            public void onRangeChanged(float start, float end) {
                // CutVideoActivity2.this picks the activity's method; an unqualified call here
                // would resolve to this listener's own onRangeChanged and recurse.
                CutVideoActivity2.this.onRangeChanged(start, end);
            }

            @Override
            public void onZoomChanged(float zoom) {
                CutVideoActivity2.this.onZoomChanged(zoom);
            }
        };
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * The first call creates the handler through MainHandlerProvider, so it must come from a
     * thread with a Looper; later calls return the same instance.
     */
    public final Handler getHandler() {
        return (Handler) this.handler.getValue();
    }

    /**
     * Each call returns the single instance held by the Lazy, created on the first call.
     */
    public final CutVideoViewModel getViewModel() {
        return (CutVideoViewModel) this.viewModel.getValue();
    }


}
