/*
 * Shows the result of a merge export: first export progress, then playback of the finished video
 * with seeking, play/pause, share and delete. observeViewModel listens to the activity-scoped view
 * model returned by getExportViewModel. A finished item is forwarded into
 * getSavedViewModel().exportResult, where VideoSourceObserver loads it into the VideoView. A
 * non-null isConverting is forwarded to exportFailed, which opens an error dialog. A main-thread
 * Handler samples the playback position every 100 ms into the seek bar and time label until
 * onCleanUp clears it. mediaController is created in onViewCreated and must exist before
 * exportResult emits, because VideoSourceObserver reads it through mediaControllerOf.
 */
package app.merge.video;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import app.ads.nativead.AdHelper;
import app.albetia.export.ExportErrorDialog;
import app.media.model.VideoItem;
import app.ui.base.BaseFragment;
import app.ui.binding.ExportVideoBinding;
import app.ui.deletedialog.DeleteVideoDialog;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SavedVideoFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Receives the result of the system delete-confirmation screen launched on API 30+. It is
     * registered in the constructor because registerForActivityResult must be called before the
     * fragment reaches the created state.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;
    public final static int ZERO_VALUE = 0;

    /**
     * The store and factory providers both resolve to the activity, so this view model is shared
     * with other fragments of the same activity. It is built on the first getValue call in
     * getExportViewModel.
     */
    public final Lazy exportViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SwapMergeVideosViewModel.class),
            new ViewModelStoreProvider(0, this),
            new DefaultFactoryProvider(0, this));

    /**
     * Uses the same activity scope as the field above. It holds exportResult and exportFailed,
     * which this fragment writes and observes.
     */
    public final Lazy savedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ExportViewModel.class),
            new ViewModelStoreProvider(1, this),
            new DefaultFactoryProvider(1, this));
    public AdHelper adHelper;
    /**
     * Assigned in onViewCreated and read through mediaControllerOf, which throws while it is still
     * unset.
     */
    public MediaController mediaController;
    /**
     * Non-null only between onViewCreated and onCleanUp. The polling runnable checks it before
     * each reschedule.
     */
    public Handler progressHandler;
    public Runnable progressUpdater;
    /**
     * Last sampled playback position in milliseconds. It is written only by the polling runnable.
     */
    public int currentPosition = 0;

    public SavedVideoFragment() {
        ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                // The callback runs only after the user leaves the system delete dialog started
                // from onClick.
                Intrinsics.checkNotNullParameter(result, "result");
                // Only a confirmed deletion shows the toast and returns
                // home; a cancelled system dialog leaves the screen as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(requireContext(), R.string.msg_deleted_file, Toast.LENGTH_SHORT).show();
                    Intent intent = HomeActivity.createIntent(requireContext());
                    startActivity(intent);
                }
            }

        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.deleteRequestLauncher = launcher;
    }

    // Accessor for the media controller that fails when it has not been created yet.
    public static final MediaController mediaControllerOf(SavedVideoFragment fragment) {
        MediaController mediaController = fragment.mediaController;
        // Mirrors a Kotlin lateinit property: the helper always throws, so the following throw
        // never runs.
        if (mediaController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaController");
            throw null;
        }
        return mediaController;
    }


    /**
     * Inflates the layout and looks up each required view in a fixed order. `i` holds the id
     * currently being checked, so a failure reports the first missing view. The root must be a
     * LinearLayoutCompat, because it is cast to one when the binding is built.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View root = layoutInflater.inflate(R.layout.fragment_export_merge_video, viewGroup, false);
        int i = R.id.btn_delete;
        LinearLayoutCompat btnDelete = root.findViewById(R.id.btn_delete);
        if (btnDelete != null) {
            i = R.id.btn_home;
            AppCompatImageView btnHome = root.findViewById(R.id.btn_home);
            if (btnHome != null) {
                i = R.id.btn_play_pause;
                LinearLayout btnPlayPause = root.findViewById(R.id.btn_play_pause);
                if (btnPlayPause != null) {
                    i = R.id.btn_saved_back;
                    AppCompatImageView btnSavedBack = root.findViewById(R.id.btn_saved_back);
                    if (btnSavedBack != null) {
                        i = R.id.btn_share;
                        LinearLayoutCompat btnShare = root.findViewById(R.id.btn_share);
                        if (btnShare != null) {
                            i = R.id.iv_play_pause;
                            AppCompatImageView ivPlayPause = root.findViewById(R.id.iv_play_pause);
                            if (ivPlayPause != null) {
                                i = R.id.ivProgress;
                                AppCompatImageView ivProgress = root.findViewById(R.id.ivProgress);
                                if (ivProgress != null) {
                                    i = R.id.layoutHeader;
                                    FrameLayout layoutHeader = root.findViewById(R.id.layoutHeader);
                                    if (layoutHeader != null) {
                                        i = R.id.layoutLoading;
                                        LinearLayoutCompat layoutLoading = root.findViewById(R.id.layoutLoading);
                                        if (layoutLoading != null) {
                                            i = R.id.layoutNativeAds;
                                            FrameLayout layoutNativeAds = root.findViewById(R.id.layoutNativeAds);
                                            if (layoutNativeAds != null) {
                                                i = R.id.layoutProgress;
                                                FrameLayout layoutProgress = root.findViewById(R.id.layoutProgress);
                                                if (layoutProgress != null) {
                                                    i = R.id.layout_saved;
                                                    ConstraintLayout layout_saved = root.findViewById(R.id.layout_saved);
                                                    if (layout_saved != null) {
                                                        i = R.id.player_view;
                                                        FrameLayout playerView = root.findViewById(R.id.player_view);
                                                        if (playerView != null) {
                                                            i = R.id.progressBarLoading;
                                                            ProgressBar progressBarLoading = root.findViewById(R.id.progressBarLoading);
                                                            if (progressBarLoading != null) {
                                                                i = R.id.seek_bar;
                                                                SeekBar seekBar = root.findViewById(R.id.seek_bar);
                                                                if (seekBar != null) {
                                                                    i = R.id.tv_end_time;
                                                                    AppCompatTextView tvEndTime = root.findViewById(R.id.tv_end_time);
                                                                    if (tvEndTime != null) {
                                                                        i = R.id.tvExportProgress;
                                                                        AppCompatTextView tvProgress = root.findViewById(R.id.tvExportProgress);
                                                                        if (tvProgress != null) {
                                                                            i = R.id.tv_file_name;
                                                                            AppCompatTextView tvFileName = root.findViewById(R.id.tv_file_name);
                                                                            if (tvFileName != null) {
                                                                                i = R.id.tv_start_time;
                                                                                AppCompatTextView tvStartTime = root.findViewById(R.id.tv_start_time);
                                                                                if (tvStartTime != null) {
                                                                                    i = R.id.tv_storage_location;
                                                                                    AppCompatTextView tvStorageLocation = root.findViewById(R.id.tv_storage_location);
                                                                                    if (tvStorageLocation != null) {
                                                                                        i = R.id.tv_storage_location_label;
                                                                                        AppCompatTextView tvStorageLocationLabel = root.findViewById(R.id.tv_storage_location_label);
                                                                                        if (tvStorageLocationLabel != null) {
                                                                                            i = R.id.video_view;
                                                                                            VideoView videoView = root.findViewById(R.id.video_view);
                                                                                            if (videoView != null) {
                                                                                                i = R.id.waterWaveProgress;
                                                                                                WaveProgressBar waterWaveProgress = root.findViewById(R.id.waterWaveProgress);
                                                                                                if (waterWaveProgress != null) {
                                                                                                    // This is reached only when all 23 looked-up views
                                                                                                    // are non-null.
                                                                                                    ExportVideoBinding binding = new ExportVideoBinding((LinearLayoutCompat) root, btnDelete, btnHome, btnPlayPause, btnSavedBack, btnShare, ivPlayPause, ivProgress, layoutHeader, layoutLoading, layoutNativeAds, layoutProgress, layout_saved, playerView, progressBarLoading, seekBar, tvEndTime, tvProgress, tvFileName, tvStartTime, tvStorageLocation, tvStorageLocationLabel, videoView, waterWaveProgress);
                                                                                                    Intrinsics.checkNotNullExpressionValue(binding, "FragmentExportMergeVideo\u2026flater, container, false)");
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
                    }
                }
            }
        }
        // getResourceName returns the form "package:id/entry". If seek_bar is missing, the message
        // ends with ":id/seek_bar".
        String resourceName = root.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Starts the position-polling loop and the native ad load, sets the initial progress text and
     * file name, and creates the media controller.
     */
    @Override
    public void onViewCreated() {
        progressHandler = new Handler(Looper.getMainLooper());
        // Each tick copies the VideoView position into currentPosition, the seek bar and the
        // start-time label, then posts itself again after 100 ms.
        progressUpdater = new Runnable() {
            @Override
            public final void run() {
                SavedVideoFragment savedVideoFragment = SavedVideoFragment.this;
                VideoView videoView = ((ExportVideoBinding) savedVideoFragment.getBinding()).videoView;
                Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
                savedVideoFragment.currentPosition = videoView.getCurrentPosition();
                SeekBar seekBar = ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).seekBar;
                Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
                seekBar.setProgress(SavedVideoFragment.this.currentPosition);
                TextView textView = ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).tvStartTime;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStartTime");
                // Splits milliseconds into seconds, minutes and hours, with hours wrapping at 24.
                // For 3,725,000 ms: seconds = 3725 % 60 = 5, minutes = 62 % 60 = 2, hours = 1,
                // giving "01:02:05". For 65,000 ms the hours are 0, giving "01:05".
                int i = SavedVideoFragment.this.currentPosition / 1000 % 60;
                int i2 = SavedVideoFragment.this.currentPosition / 60000 % 60;
                int i3 = (SavedVideoFragment.this.currentPosition / 3600000) % 24;
                textView.setText(i3 != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i2), Integer.valueOf(i)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i)}, 2)));
                // Both fields are re-read on every tick, so once onCleanUp nulls them the loop
                // stops rescheduling itself.
                Runnable runnable = SavedVideoFragment.this.progressUpdater;
                if (runnable != null) {
                    Handler handler = SavedVideoFragment.this.progressHandler;
                    if (handler != null) {
                        handler.postDelayed(runnable, 100);
                    }
                }
            }
        };
        // This first post starts the loop. Later ticks are scheduled from inside the runnable.
        Handler handler = this.progressHandler;
        if (handler != null) {
            Runnable runnable = this.progressUpdater;
            Intrinsics.checkNotNull(runnable);
            handler.post(runnable);
        }

        AdHelper adHelper = new AdHelper();
        this.adHelper = adHelper;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // NativeAdBinder receives the loaded ad for this fragment.
        adHelper.loadNativeAd(requireActivity, new NativeAdBinder(this));

        // Glide loads the bg_resuls drawable into the progress image behind the wave indicator.
        Glide.with(requireContext()).load(Integer.valueOf(R.drawable.bg_resuls)).into(((ExportVideoBinding) getBinding()).ivProgress);

        TextView tvExportProgress14 = ((ExportVideoBinding) getBinding()).tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress14, "binding.tvExportProgress");
        // Shows 0 until the first value arrives on the progress LiveData.
        tvExportProgress14.setText(getString(R.string.export_progress, "0"));
        TextView tvFileName1 = ((ExportVideoBinding) getBinding()).tvFileName;
        Intrinsics.checkNotNullExpressionValue(tvFileName1, "binding.tvFileName");
        // The file name comes from the export view model's outputName, not from the exported
        // VideoItem.
        tvFileName1.setText(getExportViewModel().outputName);
        // This must happen before exportResult delivers a value. Otherwise mediaControllerOf
        // throws inside VideoSourceObserver.
        this.mediaController = new MediaController(requireContext());
    }

    /**
     * The five buttons share the single onClick dispatcher. The seek bar and the completion event
     * get their own listeners.
     */
    @Override
    public void bindListeners() {
        ((ExportVideoBinding) getBinding()).btnSavedBack.setOnClickListener(this);
        ((ExportVideoBinding) getBinding()).btnHome.setOnClickListener(this);
        ((ExportVideoBinding) getBinding()).btnPlayPause.setOnClickListener(this);
        ((ExportVideoBinding) getBinding()).btnShare.setOnClickListener(this);
        ((ExportVideoBinding) getBinding()).btnDelete.setOnClickListener(this);

        ((ExportVideoBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // The polling runnable's setProgress calls also arrive here with fromUser false.
                // Ignoring them keeps the player from seeking to the position it just reported.
                if (fromUser) {
                    ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).videoView.seekTo(progress);
                    TextView textView = ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).tvStartTime;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStartTime");
                    // Uses the same conversion as the polling runnable, applied to the dragged
                    // position. For example, 125,000 ms shows as "02:05".
                    int i = progress / 1000 % 60;
                    int i2 = progress / 60000 % 60;
                    int i3 = (progress / 3600000) % 24;
                    textView.setText(i3 != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i2), Integer.valueOf(i)}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i)}, 2)));
                    VideoView videoView = ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).videoView;
                    Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
                    // onStartTrackingTouch paused playback, so a user seek restarts it here.
                    if (!videoView.isPlaying()) {
                        ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).videoView.start();
                    }
                    SavedVideoFragment.this.updatePlayPauseState();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Pauses while the thumb is dragged. Playback resumes from onProgressChanged once
                // the position changes.
                SavedVideoFragment.this.pausePlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Nothing happens when the drag ends, because playback was already restarted in
                // onProgressChanged.
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

        });
        ((ExportVideoBinding) getBinding()).videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                // At the end of the video isPlaying is false, so this clears the selected state of
                // the play/pause button.
                SavedVideoFragment.this.updatePlayPauseState();
            }

        });
    }

    /**
     * All observers are bound to the view lifecycle, so they stop when the view is destroyed and
     * are added again for a new view.
     */
    @Override
    public void observeViewModel() {
        getExportViewModel().progress.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Float progress = (Float) o;
                ProgressBar progressBarLoading = ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).progressBarLoading;
                Intrinsics.checkNotNullExpressionValue(progressBarLoading, "binding.progressBarLoading");
                // 8 is View.GONE and 0 is View.VISIBLE. The first progress value swaps the spinner
                // for the percentage text.
                progressBarLoading.setVisibility(8);
                TextView tvExportProgress3 = ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).tvExportProgress;
                Intrinsics.checkNotNullExpressionValue(tvExportProgress3, "binding.tvExportProgress");
                tvExportProgress3.setVisibility(0);
                ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).waterWaveProgress.setProgress((int) progress.floatValue());
                TextView tvExportProgress4 = ((ExportVideoBinding) SavedVideoFragment.this.getBinding()).tvExportProgress;
                Intrinsics.checkNotNullExpressionValue(tvExportProgress4, "binding.tvExportProgress");
                // The float progress is truncated toward zero, so 42.7 is shown and drawn as 42.
                tvExportProgress4.setText(SavedVideoFragment.this.getString(R.string.export_progress, String.valueOf((int) progress.floatValue())));
            }

        });

        getExportViewModel().selectedVideo.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // A null value is skipped. That null is the one this observer itself writes after
                // forwarding an item.
                VideoItem videoItem = (VideoItem) o;
                if (videoItem != null) {
                    // Resets progress to 0 so the wave and text start from zero the next time an
                    // export runs.
                    SavedVideoFragment.this.getExportViewModel().progress.setValue(0.0f);
                    Objects.requireNonNull(SavedVideoFragment.this.getExportViewModel());
                    SavedVideoFragment.this.getSavedViewModel().exportResult.setValue(videoItem);
                    // Clearing the LiveData stops a redelivery of the same item to a new observer,
                    // for example after the view is recreated, from forwarding it again.
                    SavedVideoFragment.this.getExportViewModel().selectedVideo.setValue(null);
                }
            }
        });
        getExportViewModel().isConverting.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean isConverting = (Boolean) o;
                // Any non-null value, TRUE or FALSE, is forwarded as a failure. The value is then
                // cleared so it is handled only once.
                if (isConverting != null) {
                    SavedVideoFragment.this.getExportViewModel().progress.setValue(0.0f);
                    Objects.requireNonNull(SavedVideoFragment.this.getExportViewModel());
                    SavedVideoFragment.this.getSavedViewModel().exportFailed.setValue(Boolean.TRUE);
                    SavedVideoFragment.this.getExportViewModel().isConverting.setValue(null);
                }
            }

        });
        // VideoSourceObserver loads each forwarded item into the VideoView.
        getSavedViewModel().exportResult.observe(getViewLifecycleOwner(), new VideoSourceObserver<VideoItem>(this));

        getSavedViewModel().exportFailed.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean logosExported = (Boolean) o;
                // Any non-null value opens the error dialog. BackPressCallback receives this
                // fragment.
                if (logosExported != null) {
                    ExportErrorDialog dialog = ExportErrorDialog.newInstance(new BackPressCallback(SavedVideoFragment.this));
                    dialog.show(SavedVideoFragment.this.getChildFragmentManager(), ExportErrorDialog.class.getName());
                }
            }
        });
    }


    /**
     * Nulling progressUpdater stops the runnable from rescheduling itself.
     * removeCallbacksAndMessages(null) drops any tick that is already queued.
     */
    @Override
    public void onCleanUp() {
        this.progressUpdater = null;
        Handler handler = this.progressHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.progressHandler = null;
    }

    /**
     * The play/pause button state is refreshed even when the video was not playing.
     */
    public final void pausePlayback() {
        VideoView videoView = ((ExportVideoBinding) getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        if (videoView.isPlaying()) {
            ((ExportVideoBinding) getBinding()).videoView.pause();
        }
        updatePlayPauseState();
    }

    /**
     * The button's selected state is true only while the VideoView is playing.
     */
    public final void updatePlayPauseState() {
        LinearLayout linearLayout = ((ExportVideoBinding) getBinding()).btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnPlayPause");
        VideoView videoView = ((ExportVideoBinding) getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        linearLayout.setSelected(videoView.isPlaying());
    }

    /**
     * Finds the tapped view by comparing it with the binding's views. Each branch except
     * play/pause first pauses playback.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, ((ExportVideoBinding) getBinding()).btnSavedBack)) {
            pausePlayback();
            requireActivity().onBackPressed();
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) getBinding()).btnHome)) {
            pausePlayback();
            Intent intent = HomeActivity.createIntent(requireContext());
            startActivity(intent);
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) getBinding()).btnPlayPause)) {
            VideoView videoView = ((ExportVideoBinding) getBinding()).videoView;
            Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
            if (videoView.isPlaying()) {
                ((ExportVideoBinding) getBinding()).videoView.pause();
            } else {
                ((ExportVideoBinding) getBinding()).videoView.start();
            }
            updatePlayPauseState();
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) getBinding()).btnShare)) {
            pausePlayback();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // exportResult must already hold the exported video. If the video is tapped before
            // export finishes, checkNotNull throws a NullPointerException.
            Object obj = getSavedViewModel().exportResult.getValue();
            Intrinsics.checkNotNull(obj);
            VideoItem videoItem5 = (VideoItem) obj;
            File file = new File(videoItem5.url);
            Intrinsics.checkNotNullParameter(requireContext, "context");
            Intrinsics.checkNotNullParameter(file, "fileVideo");
            Intent intent2 = new Intent();
            intent2.setAction(Intent.ACTION_SEND);
            // The url is treated as a file path. The authority packageName + ".fileprovider" must
            // match a FileProvider declared by the app, or getUriForFile throws.
            intent2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext, requireContext.getPackageName() + ".fileprovider", file));
            intent2.setType("video/*");
            // The chooser title is the literal text "share_via", not a string resource.
            requireContext.startActivity(Intent.createChooser(intent2, "share_via"));
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) getBinding()).btnDelete)) {
            pausePlayback();
            Object obj2 = getSavedViewModel().exportResult.getValue();
            Intrinsics.checkNotNull(obj2);
            Intrinsics.checkNotNullExpressionValue(obj2, "viewModel.videoOutput.value!!");
            VideoItem video = (VideoItem) obj2;
            // On API 30 and above, the file is removed through MediaStore's system confirmation
            // dialog. Older versions show DeleteVideoDialog with the video passed as "arg_video".
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> arrayListOf = new ArrayList<>();
                // Builds the MediaStore content URI from the item's id. A wrong or missing id
                // would point at a different row or none.
                arrayListOf.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id));
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                MediaStore.createDeleteRequest(requireContext2.getContentResolver(), arrayListOf);
                Context requireContext3 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                ContentResolver contentResolver = requireContext3.getContentResolver();
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : arrayListOf) {
                    Uri uri = (Uri) obj3;
                    // 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, and a result other than 0
                    // (PERMISSION_GRANTED) means write access is not held. Only those URIs are put
                    // into the request, or all of them when every one is writable.
                    if (requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                        arrayList.add(obj3);
                    }
                }
                // If write access is already held for every URI, the filtered list is empty and
                // the full list is used instead.
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(contentResolver, arrayList.isEmpty() ? arrayListOf : arrayList);
                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "MediaStore.createDeleteR\u2026RANTED\n                })");
                ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = this.deleteRequestLauncher;
                IntentSender intentSender = createDeleteRequest.getIntentSender();
                // The outcome is handled by the callback registered in the constructor.
                activityResultLauncher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
                return;
            }
            Intrinsics.checkNotNullParameter(video, "video");
            DeleteVideoDialog dlg = new DeleteVideoDialog();
            dlg.setArguments(BundleKt.bundleOf(new Pair<>("arg_video", video)));
            dlg.show(getChildFragmentManager(), DeleteVideoDialog.class.getName());
        }
    }


    /**
     * Pauses only if the video is playing and refreshes the button. Nothing here restarts playback
     * when the fragment resumes.
     */
    @Override
    public void onPause() {
        VideoView videoView = ((ExportVideoBinding) getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        if (videoView.isPlaying()) {
            ((ExportVideoBinding) getBinding()).videoView.pause();
            updatePlayPauseState();
        }
        super.onPause();
    }


    /**
     * The first call creates the activity-scoped view model through the lazy delegate. Later calls
     * return the same instance.
     */
    public final SwapMergeVideosViewModel getExportViewModel() {
        return (SwapMergeVideosViewModel) this.exportViewModel.getValue();
    }


    /**
     * Resolves the second activity-scoped view model, which holds exportResult and exportFailed.
     */
    public final ExportViewModel getSavedViewModel() {
        return (ExportViewModel) this.savedViewModel.getValue();
    }
}
