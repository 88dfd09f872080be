/*
 * Shows a saved video in a dialog fragment with playback controls, a progress bar, sharing,
 * deletion and a native ad slot. inflateBinding must have built the binding before initViews and
 * initListeners run, because both read every view through getBinding. initViews starts the ad
 * load, the video and a ProgressTicker loop on a main-looper Handler. ProgressTicker,
 * PreparedListener and AdViewCallback all reach back into the public fields handler,
 * progressRunnable, mediaController and currentPosition, so those fields are shared state.
 * releaseResources nulls handler and progressRunnable to stop the loop. Deletion uses the launcher
 * registered in the constructor on Android 11 and later, or a child DeleteVideoDialog on older
 * versions.
 */
package app.ui.media.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.viewbinding.ViewBinding;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import org.greenrobot.eventbus.EventBus;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import app.ads.nativead.AdHelper;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.VideoPlayerBinding;
import app.events.StopEvent;
import app.media.model.VideoItem;
import app.dialog.DeleteFileListener;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

public final class VideoDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    public AdHelper adLoader;
    /**
     * Read from the arguments in initArguments. When it is null, initViews dismisses the dialog,
     * and the share and delete clicks do nothing.
     */
    public VideoItem video;
    public DeleteFileListener deleteListener;
    public Handler handler;
    public MediaController mediaController;
    /**
     * Acts as the run flag for ProgressTicker. Ticks repost only while this field is non-null, so
     * setting it to null ends the loop.
     */
    public Runnable progressRunnable;
    /**
     * The last playback position in milliseconds, written by each tick.
     */
    public int currentPosition = 0;
    public ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;

    /**
     * The launcher is registered in the constructor because the Activity Result API accepts
     * registration only before the fragment starts. Its callback reports success and calls
     * deleteListener only for RESULT_OK, so a cancelled system request changes nothing.
     */
    public VideoDialog() {
        ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // the user confirmed the system delete request
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(VideoDialog.this.requireContext(), VideoDialog.this.getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    DeleteFileListener listener = VideoDialog.this.deleteListener;
                    if (listener != null) {
                        listener.onFileDeleted();
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        deleteRequestLauncher = launcher;
    }

    /**
     * The video travels in the arguments bundle under "video_arg". The listener is kept only in a
     * field, so a fragment rebuilt by the system through the no-arg constructor has deleteListener
     * null, and the null checks then skip the callbacks.
     */
    public static VideoDialog newInstance(VideoItem video, DeleteFileListener listener) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(listener, "onDeleteFileListener");
        VideoDialog fragment = new VideoDialog();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("video_arg", video)));
        fragment.deleteListener = listener;
        return fragment;
    }

    @Override
    public void initArguments(Bundle args) {
        Bundle bundle = getArguments();
        // Reads getArguments() rather than the args parameter. With no bundle or no entry, video
        // stays null.
        this.video = bundle != null ? (VideoItem) bundle.getParcelable("video_arg") : null;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false. The root is cast to LinearLayoutCompat and becomes
        // the binding's root.
        View root = inflater.inflate(R.layout.dialog_video_view, container, false);
        // Every view is required; the first id that is missing gets reported below
        int id;
        // Each lookup stores its id before the null check, so a break leaves id naming the view
        // that failed. Getting through every check returns the binding and skips the throw below.
        missingView:
        {
            id = R.id.btn_delete;
            LinearLayoutCompat btnDelete = (LinearLayoutCompat) root.findViewById(id);
            if (btnDelete == null) {
                break missingView;
            }
            id = R.id.btn_home;
            AppCompatImageView btnHome = (AppCompatImageView) root.findViewById(id);
            if (btnHome == null) {
                break missingView;
            }
            id = R.id.btn_play_pause;
            LinearLayout btnPlayPause = (LinearLayout) root.findViewById(id);
            if (btnPlayPause == null) {
                break missingView;
            }
            id = R.id.btn_saved_back;
            AppCompatImageView btnSavedBack = (AppCompatImageView) root.findViewById(id);
            if (btnSavedBack == null) {
                break missingView;
            }
            id = R.id.btn_share;
            LinearLayoutCompat btnShare = (LinearLayoutCompat) root.findViewById(id);
            if (btnShare == null) {
                break missingView;
            }
            id = R.id.iv_play_pause;
            AppCompatImageView ivPlayPause = (AppCompatImageView) root.findViewById(id);
            if (ivPlayPause == null) {
                break missingView;
            }
            id = R.id.layoutHeader;
            FrameLayout layoutHeader = (FrameLayout) root.findViewById(id);
            if (layoutHeader == null) {
                break missingView;
            }
            id = R.id.layoutNativeAds;
            FrameLayout layoutNativeAds = (FrameLayout) root.findViewById(id);
            if (layoutNativeAds == null) {
                break missingView;
            }
            id = R.id.layout_saved;
            ConstraintLayout layoutSaved = (ConstraintLayout) root.findViewById(id);
            if (layoutSaved == null) {
                break missingView;
            }
            id = R.id.player_view;
            FrameLayout playerView = (FrameLayout) root.findViewById(id);
            if (playerView == null) {
                break missingView;
            }
            id = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) root.findViewById(id);
            if (seekBar == null) {
                break missingView;
            }
            id = R.id.tv_end_time;
            AppCompatTextView tvEndTime = (AppCompatTextView) root.findViewById(id);
            if (tvEndTime == null) {
                break missingView;
            }
            id = R.id.tv_file_name;
            AppCompatTextView tvFileName = (AppCompatTextView) root.findViewById(id);
            if (tvFileName == null) {
                break missingView;
            }
            id = R.id.tv_start_time;
            AppCompatTextView tvStartTime = (AppCompatTextView) root.findViewById(id);
            if (tvStartTime == null) {
                break missingView;
            }
            id = R.id.tv_storage_location;
            AppCompatTextView tvStorageLocation = (AppCompatTextView) root.findViewById(id);
            if (tvStorageLocation == null) {
                break missingView;
            }
            id = R.id.tv_storage_location_label;
            AppCompatTextView tvStorageLocationLabel = (AppCompatTextView) root.findViewById(id);
            if (tvStorageLocationLabel == null) {
                break missingView;
            }
            id = R.id.video_view;
            VideoView videoView = (VideoView) root.findViewById(id);
            if (videoView == null) {
                break missingView;
            }
            VideoPlayerBinding binding = new VideoPlayerBinding((LinearLayoutCompat) root, btnDelete,
                    btnHome, btnPlayPause, btnSavedBack, btnShare, ivPlayPause, layoutHeader, layoutNativeAds,
                    layoutSaved, playerView, seekBar, tvEndTime, tvFileName, tvStartTime, tvStorageLocation,
                    tvStorageLocationLabel, videoView);
            Intrinsics.checkNotNullExpressionValue(binding, "DialogVideoViewBinding.i…flater, container, false)");
            return binding;
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The ad load always starts. Without a video nothing else is set up and the method ends in
     * dismiss().
     */
    @Override
    public void initViews() {
        AdHelper adHelper = new AdHelper();
        this.adLoader = adHelper;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The ad load starts before the video check, so it runs even when the dialog is about to
        // dismiss. Its callback writes into this dialog's binding.
        adHelper.loadNativeAd(activity, new AdViewCallback(this));
        VideoItem videoItem = this.video;
        if (videoItem != null) {
            // A new controller is created on every call and stored in the field that
            // PreparedListener reads on each size change.
            this.mediaController = new MediaController(requireContext());
            VideoItem videoItem2 = this.video;
            Intrinsics.checkNotNull(videoItem2);
            MediaController mediaController = this.mediaController;
            if (mediaController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaController");
                throw null;
            }
            mediaController.setAnchorView(((VideoPlayerBinding) getBinding()).videoView);
            VideoView videoView = ((VideoPlayerBinding) getBinding()).videoView;
            MediaController mediaController2 = this.mediaController;
            if (mediaController2 != null) {
                // The prepared listener is attached before setVideoPath, so it is in place when
                // preparation finishes. start() is called here and again from onPrepared.
                videoView.setMediaController(mediaController2);
                ((VideoPlayerBinding) getBinding()).videoView.setOnPreparedListener(new PreparedListener(this, videoItem2));
                ((VideoPlayerBinding) getBinding()).videoView.setVideoPath(videoItem2.url);
                ((VideoPlayerBinding) getBinding()).videoView.start();
                // Any earlier loop is cleared first. The old runnable is dropped and the old
                // handler's queued messages removed before a new handler is made, so calling
                // initViews again cannot leave two tickers running.
                this.progressRunnable = null;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                this.handler = null;
                // A main-looper handler runs the ticks on the UI thread, where the VideoView and
                // text views may be touched.
                Handler handler2 = new Handler(Looper.getMainLooper());
                this.handler = handler2;
                Runnable progressTicker = new ProgressTicker(this);
                this.progressRunnable = progressTicker;
                Intrinsics.checkNotNull(progressTicker);
                // The first tick runs right away; each tick then reposts progressRunnable every
                // 100 ms.
                handler2.post(progressTicker);
                TextView tvFileName = ((VideoPlayerBinding) getBinding()).tvTotal;
                Intrinsics.checkNotNullExpressionValue(tvFileName, "binding.tvFileName");
                // The name and the full path from url fill the two info labels.
                tvFileName.setText(videoItem2.name);
                TextView tvStorageLocation = ((VideoPlayerBinding) getBinding()).tvInfo;
                Intrinsics.checkNotNullExpressionValue(tvStorageLocation, "binding.tvStorageLocation");
                tvStorageLocation.setText(videoItem2.url);
                TextView tvEndTime = ((VideoPlayerBinding) getBinding()).tvCurrent;
                Intrinsics.checkNotNullExpressionValue(tvEndTime, "binding.tvEndTime");
                // The duration in milliseconds is formatted the same way as in the ticker. For
                // example, 754,000 gives 12 min 34 s, shown as "12:34"; an hour or more adds a
                // leading hours field.
                int i = videoItem.duration;
                int sec = (i / 1000) % 60;
                int min = (i / 60000) % 60;
                int hours = (i / 3600000) % 24;
                tvEndTime.setText(hours != 0 ? String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(min), Integer.valueOf(sec)}) : String.format("%02d:%02d", new Object[]{Integer.valueOf(min), Integer.valueOf(sec)}));
                SeekBar seekBar = ((VideoPlayerBinding) getBinding()).seekProgress;
                Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
                // The maximum is set to the duration, so positions from getCurrentPosition and
                // user drags share one millisecond scale. PreparedListener sets the same value
                // again later.
                seekBar.setMax(videoItem2.duration);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaController");
            throw null;
        }
        dismiss();
    }

    /**
     * Each clickable area routes to onClick, which tells them apart by comparing the view it
     * receives.
     */
    @Override
    public void initListeners() {
        ((VideoPlayerBinding) getBinding()).ivFullscreen.setOnClickListener(this);
        ((VideoPlayerBinding) getBinding()).ivPlay.setOnClickListener(this);
        ((VideoPlayerBinding) getBinding()).layoutBottom.setOnClickListener(this);
        ((VideoPlayerBinding) getBinding()).layoutSeek.setOnClickListener(this);
        ((VideoPlayerBinding) getBinding()).layoutTop.setOnClickListener(this);
        // Playback stopped at the end, so the button drops its playing state.
        ((VideoPlayerBinding) getBinding()).videoView.setOnCompletionListener(mp -> updatePlayButton());
        ((VideoPlayerBinding) getBinding()).seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags seek. Progress set by ProgressTicker arrives with fromUser false
                // and is ignored, so the ticker and seeking never feed each other.
                if (fromUser) {
                    ((VideoPlayerBinding) VideoDialog.this.getBinding()).videoView.seekTo(progress);
                    TextView tvStartTime = ((VideoPlayerBinding) VideoDialog.this.getBinding()).tvTitle;
                    Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");
                    int sec = (progress / 1000) % 60;
                    int min = (progress / 60000) % 60;
                    // The label is updated at once instead of waiting for the next tick. The
                    // hours, minutes and seconds are split as in the ticker.
                    int hours = (progress / 3600000) % 24;
                    tvStartTime.setText(hours != 0 ? String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(min), Integer.valueOf(sec)}) : String.format("%02d:%02d", new Object[]{Integer.valueOf(min), Integer.valueOf(sec)}));
                    VideoView videoView = ((VideoPlayerBinding) VideoDialog.this.getBinding()).videoView;
                    Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
                    // Seeking while paused resumes playback and refreshes the button. While
                    // already playing, only the position and label change.
                    if (videoView.isPlaying()) {
                        return;
                    }
                    ((VideoPlayerBinding) VideoDialog.this.getBinding()).videoView.start();
                    VideoDialog.this.updatePlayButton();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
    }

    @Override
    public void initObservers() {
        // Posts a new StopEvent on the default EventBus each time this runs. What it stops depends
        // on that event's subscribers.
        EventBus.getDefault().post(new StopEvent());
    }

    @Override
    public void releaseResources() {
        // Nulling progressRunnable stops any tick already running from reposting. Removing the
        // handler's messages drops a tick that is already queued. Dropping deleteListener means a
        // later delete result no longer reaches it.
        this.progressRunnable = null;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        this.deleteListener = null;
    }

    @Override
    public void dismiss() {
        // Only delegates to the base dismiss.
        super.dismiss();
    }

    /**
     * Pauses only when the video is playing, so calling it on a paused or finished video does
     * nothing.
     */
    public final void pausePlayback() {
        VideoView videoView = ((VideoPlayerBinding) getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        if (videoView.isPlaying()) {
            ((VideoPlayerBinding) getBinding()).videoView.pause();
        }
    }

    /**
     * The selected state of layoutBottom follows isPlaying. Callers invoke this after each start,
     * pause or completion so the button and playback stay in step.
     */
    public final void updatePlayButton() {
        VideoView videoView = ((VideoPlayerBinding) getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        ((VideoPlayerBinding) getBinding()).layoutBottom.setSelected(videoView.isPlaying());
    }

    /**
     * Dispatches by identity: ivFullscreen pauses and dismisses, ivPlay pauses and opens
     * HomeActivity, layoutBottom toggles playback, layoutSeek shares the file and layoutTop
     * deletes it. Any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, ((VideoPlayerBinding) getBinding()).ivFullscreen)) {
            pausePlayback();
            dismiss();
        } else if (Intrinsics.areEqual(v, ((VideoPlayerBinding) getBinding()).ivPlay)) {
            pausePlayback();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            startActivity(HomeActivity.createIntent(context));
        } else if (Intrinsics.areEqual(v, ((VideoPlayerBinding) getBinding()).layoutBottom)) {
            VideoView videoView = ((VideoPlayerBinding) getBinding()).videoView;
            Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
            // Toggles between pause and start, then refreshes the button from the resulting state
            // rather than from the tap.
            if (videoView.isPlaying()) {
                ((VideoPlayerBinding) getBinding()).videoView.pause();
            } else {
                ((VideoPlayerBinding) getBinding()).videoView.start();
            }
            updatePlayButton();
        } else if (Intrinsics.areEqual(v, ((VideoPlayerBinding) getBinding()).layoutSeek)) {
            VideoItem videoItem = this.video;
            if (videoItem != null) {
                Context shareContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(shareContext, "requireContext()");
                // The file path comes straight from url, the same value shown as the storage
                // location.
                File fileValue = new File(videoItem.url);
                Intrinsics.checkNotNullParameter(shareContext, "context");
                Intrinsics.checkNotNullParameter(fileValue, "fileVideo");
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The authority packageName + ".fileprovider" must match a FileProvider declared
                // for this app whose paths cover the file. Otherwise getUriForFile throws
                // IllegalArgumentException.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(shareContext, shareContext.getPackageName() + ".fileprovider", fileValue));
                shareIntent.setType("video/*");
                shareContext.startActivity(Intent.createChooser(shareIntent, "share_via"));
            }
        } else if (Intrinsics.areEqual(v, ((VideoPlayerBinding) getBinding()).layoutTop)) {
            VideoItem videoItem2 = this.video;
            if (videoItem2 != null) {
                // On API 30 and later, deletion is a system confirmation started from a
                // PendingIntent. The outcome arrives in the launcher callback set up in the
                // constructor, not here.
                if (Build.VERSION.SDK_INT >= 30) {
                    // From Android 11 the system asks the user to confirm deleting media of other apps
                    ArrayList<Uri> uriList = new ArrayList<>();
                    // The uri is built from the MediaStore id, not from the file path in url.
                    uriList.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoItem2.id));
                    Context requestContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requestContext, "requireContext()");
                    MediaStore.createDeleteRequest(requestContext.getContentResolver(), uriList);
                    Context resolverContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(resolverContext, "requireContext()");
                    ContentResolver contentResolver = resolverContext.getContentResolver();
                    // Keep only the uris this app has no write permission for
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : uriList) {
                        Uri uri = (Uri) obj;
                        // Only uris without write access are kept.
                        if (requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                            arrayList.add(obj);
                        }
                    }
                    // If every uri already has write permission, the filtered list is empty and
                    // the full list is used instead. So the request is never built from an empty
                    // list.
                    PendingIntent deletePendingIntent = MediaStore.createDeleteRequest(contentResolver, arrayList.isEmpty() ? uriList : arrayList);
                    Intrinsics.checkNotNullExpressionValue(deletePendingIntent, "MediaStore.createDeleteR…RANTED\n                })");
                    ActivityResultLauncher<IntentSenderRequest> launcher = deleteRequestLauncher;
                    IntentSender intentSender = deletePendingIntent.getIntentSender();
                    launcher.launch(new IntentSenderRequest.Builder(intentSender).build());
                } else {
                    // Below API 30, a child DeleteVideoDialog receives the video under "arg_video"
                    // together with the listener. With no listener, nothing is shown.
                    DeleteFileListener listener = this.deleteListener;
                    if (listener != null) {
                        Intrinsics.checkNotNullParameter(videoItem2, "video");
                        Intrinsics.checkNotNullParameter(listener, "onDeleteFileListener");
                        DeleteVideoDialog dialog = new DeleteVideoDialog();
                        dialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_video", videoItem2)));
                        dialog.deleteListener = listener;
                        dialog.show(getChildFragmentManager(), DeleteVideoDialog.class.getName());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Playback is halted whenever the fragment pauses, and the button is refreshed to match. A
        // video that was not playing is left alone before super.onPause().
        VideoView videoView = ((VideoPlayerBinding) getBinding()).videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        if (videoView.isPlaying()) {
            ((VideoPlayerBinding) getBinding()).videoView.pause();
            updatePlayButton();
        }
        super.onPause();
    }
}
