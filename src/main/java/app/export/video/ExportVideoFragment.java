/*
 * Drives the export screen: it shows export progress from an activity-scoped view model, then
 * plays the finished video and offers share, delete, back and home actions. Results flow from
 * CutVideoViewModel's progress, savedVideo and saveFinished into this fragment's own
 * ExportViewModel. That view model's exportedVideo and exportFailed then drive the player and the
 * error dialog. A main-thread Handler reposts a Runnable every 100 ms to mirror the playback
 * position until releaseResources clears both fields. mediaController must be assigned in
 * initViews before getMediaController is called.
 */
package app.export.video;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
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
import android.widget.Toast;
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
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.ads.nativead.AdHelper;
import app.ui.base.BaseFragment;
import app.media.model.VideoItem;
import app.albetia.export.ExportErrorDialog;
import app.ui.binding.ExportVideoBinding;
import app.ui.deletedialog.DeleteVideoDialog;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.bumptech.glide.Glide;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Export video screen showing visual progress and the result
 */
public final class ExportVideoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Uses the activity's ViewModelStore (index 0) and the activity's default factory. The
     * CutVideoViewModel it yields is therefore shared with anything else scoped to the same
     * activity, and it outlives this fragment.
     */
    public final Lazy exportViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CutVideoViewModel.class),
            new ViewModelStoreSupplier(0, this), new ActivityOwnerSupplier(this));

    /**
     * Uses this fragment's own store through FragmentSupplier. With a null factory producer the
     * library falls back to the fragment's default factory, so this ExportViewModel is created and
     * cleared with this fragment.
     */
    public final Lazy videoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ExportViewModel.class),
            new ViewModelStoreSupplier(1, new FragmentSupplier(this)), null);

    /**
     * Created in initViews; within this class it is only used to load the native ad.
     */
    public AdHelper permissionHelper;

    /**
     * Both are set in initViews and nulled in releaseResources. The updater reposts itself only
     * while both are still non-null.
     */
    public Handler progressHandler;
    public Runnable progressUpdater;

    /**
     * Last playback position read by the updater, in milliseconds.
     */
    public int currentPosition;

    /**
     * Assigned at the end of initViews; read through getMediaController, which throws while it is
     * still null.
     */
    public MediaController mediaController;

    /**
     * Launches the system delete confirmation on API 30 and higher; its result is handled by the
     * callback registered in the constructor.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;

    public ExportVideoFragment() {
        // The Activity Result API requires registration while the fragment is being initialized.
        // This call cannot be moved into onClick, where the launcher is actually used.
        deleteRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // RESULT_OK means the user confirmed the system delete prompt.
                // On cancel nothing happens and the screen stays. On success the shown file is
                // gone, so the app returns home.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(requireContext(), R.string.msg_deleted_file, Toast.LENGTH_SHORT).show();
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    startActivity(HomeActivity.createIntent(context));
                }
            }
        });
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is cast to LinearLayoutCompat when the binding is built, so the layout's root
        // element must be of that type.
        View view = inflater.inflate(R.layout.fragment_export_video, container, false);
        int missingId;
        // Every view is required; leave the block with the id of the first one that is missing.
        bind:
        {
            missingId = R.id.btn_delete;
            LinearLayoutCompat btnDelete = (LinearLayoutCompat) view.findViewById(missingId);
            if (btnDelete == null) break bind;
            missingId = R.id.btn_home;
            AppCompatImageView btnHome = (AppCompatImageView) view.findViewById(missingId);
            if (btnHome == null) break bind;
            missingId = R.id.btn_play_pause;
            LinearLayout btnPlayPause = (LinearLayout) view.findViewById(missingId);
            if (btnPlayPause == null) break bind;
            missingId = R.id.btn_saved_back;
            AppCompatImageView btnSavedBack = (AppCompatImageView) view.findViewById(missingId);
            if (btnSavedBack == null) break bind;
            missingId = R.id.btn_share;
            LinearLayoutCompat btnShare = (LinearLayoutCompat) view.findViewById(missingId);
            if (btnShare == null) break bind;
            missingId = R.id.iv_play_pause;
            AppCompatImageView ivPlayPause = (AppCompatImageView) view.findViewById(missingId);
            if (ivPlayPause == null) break bind;
            missingId = R.id.ivProgress;
            AppCompatImageView ivProgress = (AppCompatImageView) view.findViewById(missingId);
            if (ivProgress == null) break bind;
            missingId = R.id.layoutHeader;
            FrameLayout layoutHeader = (FrameLayout) view.findViewById(missingId);
            if (layoutHeader == null) break bind;
            missingId = R.id.layoutLoading;
            LinearLayoutCompat layoutLoading = (LinearLayoutCompat) view.findViewById(missingId);
            if (layoutLoading == null) break bind;
            missingId = R.id.layoutNativeAds;
            FrameLayout layoutNativeAds = (FrameLayout) view.findViewById(missingId);
            if (layoutNativeAds == null) break bind;
            missingId = R.id.layoutProgress;
            FrameLayout layoutProgress = (FrameLayout) view.findViewById(missingId);
            if (layoutProgress == null) break bind;
            missingId = R.id.layout_saved;
            ConstraintLayout layoutSaved = (ConstraintLayout) view.findViewById(missingId);
            if (layoutSaved == null) break bind;
            missingId = R.id.player_view;
            FrameLayout playerView = (FrameLayout) view.findViewById(missingId);
            if (playerView == null) break bind;
            missingId = R.id.progressBarLoading;
            ProgressBar progressBarLoading = (ProgressBar) view.findViewById(missingId);
            if (progressBarLoading == null) break bind;
            missingId = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) view.findViewById(missingId);
            if (seekBar == null) break bind;
            missingId = R.id.tv_end_time;
            AppCompatTextView tvEndTime = (AppCompatTextView) view.findViewById(missingId);
            if (tvEndTime == null) break bind;
            missingId = R.id.tvExportProgress;
            AppCompatTextView tvExportProgress = (AppCompatTextView) view.findViewById(missingId);
            if (tvExportProgress == null) break bind;
            missingId = R.id.tv_file_name;
            AppCompatTextView tvFileName = (AppCompatTextView) view.findViewById(missingId);
            if (tvFileName == null) break bind;
            missingId = R.id.tv_start_time;
            AppCompatTextView tvStartTime = (AppCompatTextView) view.findViewById(missingId);
            if (tvStartTime == null) break bind;
            missingId = R.id.tv_storage_location;
            AppCompatTextView tvStorageLocation = (AppCompatTextView) view.findViewById(missingId);
            if (tvStorageLocation == null) break bind;
            missingId = R.id.tv_storage_location_label;
            AppCompatTextView tvStorageLocationLabel = (AppCompatTextView) view.findViewById(missingId);
            if (tvStorageLocationLabel == null) break bind;
            missingId = R.id.video_view;
            VideoView videoView = (VideoView) view.findViewById(missingId);
            if (videoView == null) break bind;
            missingId = R.id.waterWaveProgress;
            WaveProgressBar waterWaveProgress = (WaveProgressBar) view.findViewById(missingId);
            if (waterWaveProgress == null) break bind;

            // Reached only when every lookup above returned a view.
            return new ExportVideoBinding((LinearLayoutCompat) view,
                    btnDelete, btnHome, btnPlayPause, btnSavedBack, btnShare,
                    ivPlayPause, ivProgress, layoutHeader, layoutLoading, layoutNativeAds,
                    layoutProgress, layoutSaved, playerView, progressBarLoading, seekBar,
                    tvEndTime, tvExportProgress, tvFileName, tvStartTime, tvStorageLocation,
                    tvStorageLocationLabel, videoView, waterWaveProgress);
        }
        // For example, if tv_end_time is absent, missingId still holds R.id.tv_end_time, and the
        // exception names that resource in full.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Sets the loaded flag on the activity-scoped view model as soon as the views are
        // initialised.
        getExportViewModel().loaded = true;

        // Bound to the main looper so the updater reads and writes views on the UI thread.
        progressHandler = new Handler(Looper.getMainLooper());
        progressUpdater = new Runnable() {
            @Override
            public final void run() {
                VideoView videoView = ((ExportVideoBinding) ExportVideoFragment.this.getBinding()).videoView;
                Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
                // Position in milliseconds, the same unit the seek bar progress and
                // videoView.seekTo use.
                currentPosition = videoView.getCurrentPosition();
                SeekBar seekBar = ((ExportVideoBinding) ExportVideoFragment.this.getBinding()).seekBar;
                Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
                seekBar.setProgress(currentPosition);
                AppCompatTextView tvStartTime = ((ExportVideoBinding) ExportVideoFragment.this.getBinding()).tvStartTime;
                Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");
                int current = ExportVideoFragment.this.currentPosition;
                // Example: 3,725,000 ms gives second 3725 % 60 = 5, minute 62 % 60 = 2 and hour 1,
                // shown as 01:02:05. Hours wrap after 24.
                int second = (current / 1000) % 60;
                int minute = current / 60000 % 60;
                int hour = current / 3600000 % 24;

                // The hour field appears only when it is non-zero; 65,000 ms shows as 01:05.
                tvStartTime.setText(hour != 0 ?
                        String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour, minute, second}, 3)) :
                        String.format("%02d:%02d", Arrays.copyOf(new Object[]{minute, second}, 2)));
                Handler handler;
                Runnable updater;
                // The fields are re-read on every run, so releaseResources stops the loop by
                // nulling them even if a run is already queued.
                if ((updater = ExportVideoFragment.this.progressUpdater) != null && (handler = ExportVideoFragment.this.progressHandler) != null) {
                    handler.postDelayed(updater, 100L);
                }

            }
        };
        Runnable updater = progressUpdater;
        Intrinsics.checkNotNull(updater);
        // The first run is posted at once; each later run is scheduled 100 ms after the previous
        // one.
        progressHandler.post(updater);

        permissionHelper = new AdHelper();
        AdHelper adHelper = permissionHelper;
        adHelper.loadNativeAd(requireActivity(), new NativeAdBinder(this));

        Glide.with(requireContext()).load(R.drawable.bg_i_retry).into(((ExportVideoBinding) getBinding()).ivProgress);

        TextView tvExportProgress = ((ExportVideoBinding) getBinding()).tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(tvExportProgress, "binding.tvExportProgress");
        // Starts at 0 percent until the first progress value arrives from the view model.
        tvExportProgress.setText(getString(R.string.export_progress, "0"));
        TextView tvFileName = ((ExportVideoBinding) getBinding()).tvFileName;
        Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
        // The file name label shows the shared view model's outputPrefix.
        tvFileName.setText(this.getExportViewModel().outputPrefix);

        // Assigned last, so anything that reaches getMediaController before this line throws.
        mediaController = new MediaController(requireContext());
    }

    /**
     * The lazy resolves on first access and calls requireActivity, so this must run while the
     * fragment is attached.
     */
    public final CutVideoViewModel getExportViewModel() {
        return (CutVideoViewModel) this.exportViewModel.getValue();
    }

    /**
     * Resolves on first access to the instance scoped to this fragment.
     */
    public final ExportViewModel getVideoViewModel() {
        return (ExportViewModel) this.videoViewModel.getValue();
    }

    @Override
    public void setListeners() {
        ((ExportVideoBinding) this.getBinding()).btnSavedBack.setOnClickListener(this);
        ((ExportVideoBinding) this.getBinding()).btnHome.setOnClickListener(this);
        ((ExportVideoBinding) this.getBinding()).btnPlayPause.setOnClickListener(this);
        ((ExportVideoBinding) this.getBinding()).btnShare.setOnClickListener(this);
        ((ExportVideoBinding) this.getBinding()).btnDelete.setOnClickListener(this);

        ((ExportVideoBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    // The updater's own setProgress calls report fromUser false, so only drags
                    // seek the video; programmatic updates do not feed back into seekTo.
                    if (fromUser) {
                        ((ExportVideoBinding) getBinding()).videoView.seekTo(progress);
                        AppCompatTextView tvStartTime = ((ExportVideoBinding) getBinding()).tvStartTime;
                        Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");
                        // Same millisecond-to-clock conversion as the updater, applied to the
                        // dragged position.
                        int second = (progress / 1000) % 60;
                        int minute = progress / 60000 % 60;
                        int hour = progress / 3600000 % 24;

                        tvStartTime.setText(hour != 0 ? String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour, minute, second}, 3)) : String.format("%02d:%02d", Arrays.copyOf(new Object[]{minute, second}, 2)));
                        VideoView videoView = ((ExportVideoBinding) getBinding()).videoView;
                        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
                        // Playback is paused when a drag starts and resumes at the first
                        // user-driven change.
                        if (!videoView.isPlaying()) {
                            ((ExportVideoBinding) getBinding()).videoView.start();
                        }

                        updatePlayButton();
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    // Pausing when the touch begins keeps the updater from moving the thumb under
                    // the user's finger while it is playing.
                    pausePlayback();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                }
            });
        ((ExportVideoBinding) getBinding()).videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer it) {
                // Playback has ended, so isPlaying is false and the button returns to its
                // unselected state.
                updatePlayButton();
            }
        });
    }

    @Override
    public void observeViewModels() {
        getExportViewModel().progress.observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    // Unboxes the Float; the (int) casts truncate, so 42.7 shows as 42 on both the
                    // wave bar and the label.
                    float progress = (float) value;
                    ProgressBar progressBarLoading = ((ExportVideoBinding) ExportVideoFragment.this.getBinding()).progressBarLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBarLoading, "binding.progressBarLoading");
                    // The indeterminate spinner is hidden from the first progress value onward,
                    // and the percentage text takes its place.
                    progressBarLoading.setVisibility(View.GONE);
                    TextView tvExportProgress = ((ExportVideoBinding) ExportVideoFragment.this.getBinding()).tvExportProgress;
                    Intrinsics.checkNotNullExpressionValue(tvExportProgress, "binding.tvExportProgress");
                    tvExportProgress.setVisibility(View.VISIBLE);
                    ((ExportVideoBinding) ExportVideoFragment.this.getBinding()).waterWaveProgress.setProgress((int) progress);
                    TextView tvProgressText = ((ExportVideoBinding) ExportVideoFragment.this.getBinding()).tvExportProgress;
                    Intrinsics.checkNotNullExpressionValue(tvProgressText, "binding.tvExportProgress");
                    tvProgressText.setText(ExportVideoFragment.this.getString(R.string.export_progress, String.valueOf((int) progress)));
                }
            });
        getExportViewModel().savedVideo.observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    VideoItem video = (VideoItem) value;
                    // Null is ignored because this observer resets savedVideo to null itself.
                    if (video != null) {
                        // On the main thread setValue notifies observers at once, so the progress
                        // observer immediately shows 0.
                        ExportVideoFragment.this.getExportViewModel().progress.setValue(Float.valueOf(0.0F));
                        ExportVideoFragment.this.getExportViewModel().saving = false;
                        ExportVideoFragment.this.getVideoViewModel().exportedVideo.setValue(video);
                        // Clearing the activity-scoped value stops LiveData from replaying the
                        // same video to an observer that registers later.
                        ExportVideoFragment.this.getExportViewModel().savedVideo.setValue(null);
                    }
                }
            });
        getExportViewModel().saveFinished.observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    Boolean failed = (Boolean) value;
                    // Any non-null Boolean, true or false, is treated as the end of a failed save.
                    if (failed != null) {
                        ExportVideoFragment.this.getExportViewModel().progress.setValue(Float.valueOf(0.0F));
                        ExportVideoFragment.this.getExportViewModel().saving = false;
                        ExportVideoFragment.this.getVideoViewModel().exportFailed.setValue(true);
                        // Cleared for the same reason as savedVideo, so a later observer is not
                        // shown the error again.
                        ExportVideoFragment.this.getExportViewModel().saveFinished.setValue(null);
                    }
                }
            });
        // Loads the exported video into the player each time a new value is set.
        getVideoViewModel().exportedVideo.observe(getViewLifecycleOwner(), new VideoReadyObserver<>(this));
        getVideoViewModel().exportFailed.observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    Boolean isError = (Boolean) value;
                    if (isError != null) {
                        // The dialog's class name serves as its tag in the child fragment manager.
                        ExportErrorDialog.newInstance(new ExportBackCallback(ExportVideoFragment.this)).show(ExportVideoFragment.this.getChildFragmentManager(), ExportErrorDialog.class.getName());
                    }

                }
        });
    }

    @Override
    public void releaseResources() {
        // Nulling the updater first means a run that is already queued will not repost itself;
        // removeCallbacksAndMessages(null) then drops every pending post.
        this.progressUpdater = null;
        Handler handler = this.progressHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }

        this.progressHandler = null;
    }

    /**
     * Pauses only if playing, but always refreshes the button so its state matches the player.
     */
    public final void pausePlayback() {
        VideoView videoView = ((ExportVideoBinding) this.getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        if (videoView.isPlaying()) {
            ((ExportVideoBinding) this.getBinding()).videoView.pause();
        }

        updatePlayButton();
    }

    /**
     * The button's selected state mirrors videoView.isPlaying().
     */
    public final void updatePlayButton() {
        LinearLayout linearLayout = ((ExportVideoBinding) this.getBinding()).btnPlayPause;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnPlayPause");
        VideoView videoView = ((ExportVideoBinding) this.getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        linearLayout.setSelected(videoView.isPlaying());
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Views are matched by identity against the binding, so only the buttons wired up in
        // setListeners reach a branch.
        if (Intrinsics.areEqual(v, ((ExportVideoBinding) this.getBinding()).btnSavedBack)) {
            pausePlayback();
            requireActivity().onBackPressed();
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) this.getBinding()).btnHome)) {
            pausePlayback();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            startActivity(HomeActivity.createIntent(context));
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) this.getBinding()).btnPlayPause)) {
            VideoView videoView = ((ExportVideoBinding) this.getBinding()).videoView;
            Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
            if (videoView.isPlaying()) {
                ((ExportVideoBinding) this.getBinding()).videoView.pause();
            } else {
                ((ExportVideoBinding) this.getBinding()).videoView.start();
            }

            updatePlayButton();
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) this.getBinding()).btnShare)) {
            pausePlayback();

            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Share requires exportedVideo to be set; if it is null, checkNotNull throws
            // NullPointerException.
            Object output = this.getVideoViewModel().exportedVideo.getValue();
            Intrinsics.checkNotNull(output);
            String path = ((VideoItem) output).url;
            File videoFile = new File(path);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", videoFile));
            intent.setType("video/*");
            context.startActivity(Intent.createChooser(intent, "share_via"));
        } else if (Intrinsics.areEqual(v, ((ExportVideoBinding) this.getBinding()).btnDelete)) {
            this.pausePlayback();
            Object output = getVideoViewModel().exportedVideo.getValue();
            Intrinsics.checkNotNull(output);
            Intrinsics.checkNotNullExpressionValue(output, "viewModel.videoOutput.value!!");
            final VideoItem video = (VideoItem) output;
            // API 30 and higher deletes through MediaStore using the video's id rather than its
            // file path.
            if (Build.VERSION.SDK_INT >= 30) {
                List<Uri> uris = new ArrayList<>();
                // Builds a content uri by appending the media id to the external video collection.
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id);
                uris.add(uri);

                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MediaStore.createDeleteRequest(context.getContentResolver(), uris);

                Context resolverContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(resolverContext, "requireContext()");
                ContentResolver resolver = resolverContext.getContentResolver();
                // Only the uris this app may not write to need the user's confirmation.
                List<Uri> deniedUris = new ArrayList<>();
                for (Uri candidate : uris) {
                    // Outside a binder call, getCallingPid and getCallingUid return this process's
                    // own ids, so this checks the app's own write access to each uri.
                    if (requireActivity().checkUriPermission(candidate, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                        deniedUris.add(candidate);
                    }
                }

                // When every uri is writable, it is deleted without a prompt, and the screen shows
                // the same toast and home navigation as a confirmed request.
                if (deniedUris.isEmpty()) {
                    // No confirmation is needed, so the uris are deleted directly.
                    for (Uri candidate : uris) {
                        resolver.delete(candidate, null, null);
                    }
                    Toast.makeText(requireContext(), R.string.msg_deleted_file, Toast.LENGTH_SHORT).show();
                    startActivity(HomeActivity.createIntent(requireContext()));
                    return;
                }

                // Only the uris without write access are put into the confirmation request.
                PendingIntent intent = MediaStore.createDeleteRequest(resolver, deniedUris);
                Intrinsics.checkNotNullExpressionValue(intent, "MediaStore.createDeleteR\u2026RANTED\n                })");
                IntentSender intentSender = intent.getIntentSender();
                deleteRequestLauncher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
            } else {
                // Below API 30 the in-app dialog handles deletion; it receives the VideoItem under
                // the key arg_video.
                DeleteVideoDialog dialog = new DeleteVideoDialog();
                dialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_video", video)));
                dialog.show(getChildFragmentManager(), DeleteVideoDialog.class.getName());
            }
        }

    }

    @Override
    public void onPause() {
        VideoView videoView = ((ExportVideoBinding) this.getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        // Leaving the screen pauses a playing video, and the button is updated to match.
        if (videoView.isPlaying()) {
            ((ExportVideoBinding) this.getBinding()).videoView.pause();
            updatePlayButton();
        }
        super.onPause();
    }

    /**
     * Throws UninitializedPropertyAccessException when initViews has not yet assigned the
     * controller.
     */
    public static MediaController getMediaController(ExportVideoFragment fragment) {
        MediaController controller = fragment.mediaController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaController");
        }

        return controller;
    }
}
