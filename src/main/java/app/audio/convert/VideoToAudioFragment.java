/*
 * Screen that plays an audio track held by a view model and lets the user share it, delete it or
 * set it as the ringtone. The track, progress and failure state live in a VideoToAudioViewModel
 * scoped to the host activity, so any other fragment of that activity asking for the same class
 * gets the same instance. onViewCreated observes those three data streams, and the share, delete
 * and ringtone actions each read the current loadedInfo value. onCreateView must run first, since
 * it builds the binding that later methods dereference; onViewCreated then creates the handler,
 * progress runnable and MediaPlayer that onDestroy tears down. All six buttons feed one onClick,
 * which dispatches by comparing the clicked view with each bound button.
 */
package app.audio.convert;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ads.nativead.AdHelper;
import app.ui.binding.FragmentVideoToAudioBinding;
import app.media.model.AudioTrack2;
import app.ui.deletedialog.DeleteAudioDialog;
import app.media.util.MusicUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class VideoToAudioFragment extends Fragment implements View.OnClickListener {

    /**
     * Main-looper handler that runs the progress updater; it is created in onViewCreated and
     * cleared in onDestroy, so it is null before the view exists and after destruction.
     */
    public Handler handler;
    /**
     * Posted to the handler once in onViewCreated; onDestroy nulls it after emptying the handler's
     * queue.
     */
    public Runnable progressRunnable;
    /**
     * Player for the track; it is built without a data source in onViewCreated, stopped and
     * released in onDestroy, and null outside that span, which is why every use checks for null
     * first.
     */
    public MediaPlayer player;
    /**
     * Set in onViewCreated; this class only calls its method a, passing the host activity and a
     * NativeAdListener bound to this fragment.
     */
    public AdHelper permissionHelper;
    /**
     * SeekViewModel scoped to this fragment's own ViewModelStore (see the constructor), so it
     * lives as long as this fragment, not the activity.
     */
    public final Lazy viewModel;
    /**
     * VideoToAudioViewModel from the host activity's store and default factory, created or fetched
     * on first getValue; reading it before the fragment is attached makes requireActivity throw
     * IllegalStateException.
     */
    public final Lazy activityViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoToAudioViewModel.class), new ViewModelStoreSupplier(0, this), new DefaultFactorySupplier(this));
    /**
     * Launcher for the system delete-confirmation request used on API 30 and above; it is
     * unregistered in onDestroy.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
    /**
     * Bindings built in onCreateView; each method that touches a view asserts it non-null, so none
     * of them may run before onCreateView.
     */
    public FragmentVideoToAudioBinding binding;

    /**
     * The delete result callback is registered here because the Activity Result API only accepts
     * registrations made before the fragment is created; registering later, for example in a click
     * handler, throws IllegalStateException.
     */
    public VideoToAudioFragment() {
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // The kind 1 supplier calls the FragmentSupplier, which returns this fragment, so the
        // store is this fragment's own; the null factory producer makes the lazy fall back to the
        // fragment's default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SeekViewModel.class), new ViewModelStoreSupplier(1, ownerProducer), null);
        ActivityResultLauncher<IntentSenderRequest> launcher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                ActivityResult activityResult = result;
                Intrinsics.checkNotNullExpressionValue(activityResult, "result");
                // On cancel or denial nothing happens and the screen stays open.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // RESULT_OK means the user confirmed the system delete request, so a toast is
                    // shown and the host activity is finished, since the track this screen shows
                    // no longer exists.
                    Toast.makeText(VideoToAudioFragment.this.requireContext(), VideoToAudioFragment.this.getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    VideoToAudioFragment.this.requireActivity().finish();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.deleteLauncher = launcher;
    }

    /**
     * Unwraps the activity-scoped lazy; the first call creates or looks up the model, and later
     * calls return the cached instance.
     */
    public final VideoToAudioViewModel getActivityViewModel() {
        return (VideoToAudioViewModel) this.activityViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_video_to_audio, container, false);

        // idx always holds the ID about to be looked up, so when a lookup returns null the nested
        // checks exit with idx naming the first absent view.
        int idx = R.id.actionBar;
        ConstraintLayout actionBar = view.findViewById(R.id.actionBar);
        if (actionBar != null) {
            idx = R.id.btn_back;
            AppCompatImageView backButton = view.findViewById(R.id.btn_back);

            if (backButton != null) {
                idx = R.id.btn_delete;
                LinearLayoutCompat deleteButton = view.findViewById(R.id.btn_delete);
                if (deleteButton != null) {
                    idx = R.id.btn_home;
                    AppCompatImageView homeButton = view.findViewById(R.id.btn_home);
                    if (homeButton != null) {
                        idx = R.id.btn_play_pause;
                        AppCompatImageView playPauseButton = view.findViewById(R.id.btn_play_pause);
                        if (playPauseButton != null) {
                            idx = R.id.btn_set_ringtone;
                            LinearLayoutCompat setRingtoneButton = view.findViewById(R.id.btn_set_ringtone);
                            if (setRingtoneButton != null) {
                                idx = R.id.btn_share;
                                LinearLayoutCompat shareButton = view.findViewById(R.id.btn_share);
                                if (shareButton != null) {
                                    idx = R.id.ivProgress;
                                    AppCompatImageView progressIcon = view.findViewById(R.id.ivProgress);
                                    if (progressIcon != null) {
                                        idx = R.id.layoutContents;
                                        ConstraintLayout contentsLayout = view.findViewById(R.id.layoutContents);
                                        if (contentsLayout != null) {
                                            idx = R.id.layoutLoading;
                                            LinearLayoutCompat loadingLayout = view.findViewById(R.id.layoutLoading);
                                            if (loadingLayout != null) {
                                                idx = R.id.layoutNativeAds;
                                                FrameLayout nativeAdsLayout = view.findViewById(R.id.layoutNativeAds);

                                                if (nativeAdsLayout != null) {
                                                    idx = R.id.layoutProgress;
                                                    FrameLayout progressLayout = view.findViewById(R.id.layoutProgress);
                                                    if (progressLayout != null) {
                                                        idx = R.id.progressBarLoading;
                                                        ProgressBar loadingProgress = view.findViewById(R.id.progressBarLoading);
                                                        if (loadingProgress != null) {
                                                            idx = R.id.seek_bar;
                                                            SeekBar seekBar = view.findViewById(R.id.seek_bar);
                                                            if (seekBar != null) {
                                                                idx = R.id.tv_end_time;
                                                                AppCompatTextView endTimeText = view.findViewById(R.id.tv_end_time);
                                                                if (endTimeText != null) {
                                                                    idx = R.id.tvExportProgress;
                                                                    AppCompatTextView exportProgressText = view.findViewById(R.id.tvExportProgress);
                                                                    if (exportProgressText != null) {
                                                                        idx = R.id.tv_file_name;
                                                                        AppCompatTextView fileNameText = view.findViewById(R.id.tv_file_name);
                                                                        if (fileNameText != null) {
                                                                            idx = R.id.tv_start_time;
                                                                            AppCompatTextView startTimeText = view.findViewById(R.id.tv_start_time);
                                                                            if (startTimeText != null) {
                                                                                idx = R.id.tv_storage_location;
                                                                                AppCompatTextView storageLocationText = view.findViewById(R.id.tv_storage_location);
                                                                                if (storageLocationText != null) {
                                                                                    idx = R.id.tv_storage_location_label;
                                                                                    AppCompatTextView storageLabel = view.findViewById(R.id.tv_storage_location_label);
                                                                                    if (storageLabel != null) {
                                                                                        idx = R.id.waterWaveProgress;
                                                                                        WaveProgressBar waterWaveProgress = view.findViewById(R.id.waterWaveProgress);
                                                                                        if (waterWaveProgress != null) {
                                                                                            // The inflated root is cast to LinearLayoutCompat,
                                                                                            // so the layout's top-level element must be that
                                                                                            // type or a ClassCastException is thrown here.
                                                                                            FragmentVideoToAudioBinding binding =
                                                                                                    new FragmentVideoToAudioBinding((LinearLayoutCompat) view, actionBar,
                                                                                                                                    backButton, deleteButton, homeButton,
                                                                                                                                    playPauseButton, setRingtoneButton, shareButton,
                                                                                                                                    progressIcon, contentsLayout,
                                                                                                                                    loadingLayout, nativeAdsLayout, progressLayout,
                                                                                                                                    loadingProgress, seekBar,
                                                                                                                                    endTimeText, exportProgressText, fileNameText,
                                                                                                                                    startTimeText, storageLocationText,
                                                                                                                                    storageLabel, waterWaveProgress);
                                                                                            this.binding = binding;
                                                                                            Intrinsics.checkNotNull(binding);
                                                                                            LinearLayoutCompat root = binding.root;
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                            return root;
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


        // Example: if btn_delete is absent, the checks stop right after idx is set to
        // R.id.btn_delete, getResourceName returns its full name in package:type/entry form, and
        // the exception message ends with that name.
        String missingId = view.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        this.deleteLauncher.unregister();
        this.progressRunnable = null;
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, including
            // any queued progress updater.
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;

        MediaPlayer player = this.player;
        if (player != null) {
            player.stop();
        }
        MediaPlayer releasedPlayer = this.player;
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        // Nulling the field makes onClick and onPause, which both check for null, do nothing with
        // the player if called afterwards.
        this.player = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Context context;
        MediaPlayer player;
        Intrinsics.checkNotNullParameter(v, "v");
        FragmentVideoToAudioBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        if (Intrinsics.areEqual(v, binding.btnBack)) {
            // Delegates to the activity's back handling instead of finishing it directly.
            this.requireActivity().onBackPressed();
        } else {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            if (Intrinsics.areEqual(v, binding.btnHome)) {
                context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                this.startActivity(HomeActivity.createIntent(context));
            } else {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                if (Intrinsics.areEqual(v, binding.btnPlayPause)) {
                    player = this.player;
                    // Without a player, that is before onViewCreated or after onDestroy, the click
                    // is ignored.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                        } else {
                            player.start();
                        }

                        FragmentVideoToAudioBinding currentBinding = this.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        ImageView playPauseButton = currentBinding.btnPlayPause;
                        Intrinsics.checkNotNullExpressionValue(playPauseButton, "binding.btnPlayPause");
                        // isPlaying is read after the toggle, so the selected state shows the new
                        // state: selected while playing, unselected once paused.
                        playPauseButton.setSelected(player.isPlaying());
                    }
                } else {
                    binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    if (Intrinsics.areEqual(v, binding.btnShare)) {
                        context = this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // loadedInfo must already hold an AudioTrack2; checkNotNull throws
                        // NullPointerException if it is still empty, and the track's url is used
                        // as a local file path.
                        Object output = this.getActivityViewModel().loadedInfo.getValue();
                        Intrinsics.checkNotNull(output);
                        String path = ((AudioTrack2) output).url;
                        File file = new File(path);
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(file, "fileVideo");
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        // The authority is the package name plus ".fileprovider", for example
                        // com.example.app.fileprovider for package com.example.app; it must match
                        // a FileProvider declared for this app, and the file must lie under one of
                        // its configured paths, or getUriForFile throws IllegalArgumentException.
                        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                        shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                        shareIntent.setType("audio/*");
                        // Wraps the send intent in a chooser titled with the literal text
                        // share_via, so the user picks the receiving app each time.
                        Intent chooser = Intent.createChooser(shareIntent, "share_via");
                        context.startActivity(chooser);
                    } else {
                        binding = this.binding;
                        Intrinsics.checkNotNull(binding);
                        if (Intrinsics.areEqual(v, binding.btnDelete)) {
                            // Deleting needs the loaded track too; an empty loadedInfo throws here
                            // just as in the share branch.
                            Object output = this.getActivityViewModel().loadedInfo.getValue();
                            Intrinsics.checkNotNull(output);
                            Intrinsics.checkNotNullExpressionValue(output, "activityVewModel.audioOutput.value!!");
                            AudioTrack2 audio = (AudioTrack2) output;
                            // API 30 is the level where MediaStore.createDeleteRequest exists.
                            // There the system shows its own confirmation and the outcome arrives
                            // in the callback registered in the constructor, while older releases
                            // use DeleteAudioDialog instead.
                            boolean isAndroidR = Build.VERSION.SDK_INT >= 30;
                            if (isAndroidR) {
                                ArrayList<Uri> uris = new ArrayList<>();
                                // The track's MediaStore id is appended to the external audio
                                // collection URI; an id of 42 gives that collection's URI followed
                                // by /42.
                                Uri audioUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id);
                                uris.add(audioUri);
                                Context requestContext = this.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requestContext, "requireContext()");
                                MediaStore.createDeleteRequest(requestContext.getContentResolver(), uris);
                                Context resolverContext = this.requireContext();
                                Intrinsics.checkNotNullExpressionValue(resolverContext, "requireContext()");
                                ContentResolver contentResolver = resolverContext.getContentResolver();
                                ArrayList<Uri> deniedUris = new ArrayList<>();
                                Iterator<Uri> iterator = uris.iterator();

                                // keep only the files this app has no write permission for
                                while (iterator.hasNext()) {
                                    Uri uri = iterator.next();
                                    boolean notGranted = this.requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED;
                                    if (notGranted) {
                                        deniedUris.add(uri);
                                    }
                                }

                                // All URIs are passed to the confirmation request, so the file
                                // is deleted whether or not write access is already held.
                                PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver, uris);
                                Intrinsics.checkNotNullExpressionValue(deleteRequest, "MediaStore.createDeleteR\u2026RANTED\n                })");
                                ActivityResultLauncher<IntentSenderRequest> launcher = this.deleteLauncher;
                                IntentSender intentSender = deleteRequest.getIntentSender();
                                // Launching hands the request's IntentSender to the system with no
                                // options bundle, and the result is handled by the callback of
                                // deleteLauncher.
                                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
                            } else {
                                Intrinsics.checkNotNullParameter(audio, "audio");
                                DeleteAudioDialog dialog = new DeleteAudioDialog();
                                // The track is stored under the key arg_audio; bundleOf throws
                                // IllegalArgumentException unless AudioTrack2 is a type a Bundle
                                // can hold, such as Parcelable or Serializable.
                                Bundle arguments = BundleKt.bundleOf(new Pair<>("arg_audio", audio));
                                dialog.setArguments(arguments);
                                // Shown on the child fragment manager with the dialog class name
                                // as its tag, so the dialog is tied to this fragment's lifecycle.
                                dialog.show(this.getChildFragmentManager(), DeleteAudioDialog.class.getName());
                            }
                        } else {
                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            if (Intrinsics.areEqual(v, binding.btnSetRingtone)) {
                                // Setting a ringtone needs the write-system-settings permission,
                                // which is granted through a settings screen rather than a runtime
                                // prompt; canWrite reports whether it is already held.
                                boolean canWrite = Settings.System.canWrite(this.requireContext());
                                if (canWrite) {
                                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                                    FragmentActivity activity = this.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    Object output = this.getActivityViewModel().loadedInfo.getValue();
                                    Intrinsics.checkNotNull(output);
                                    Intrinsics.checkNotNullExpressionValue(output, "activityVewModel.audioOutput.value!!");
                                    AudioTrack2 audio = (AudioTrack2) output;
                                    // With permission held, MusicUtils.setAsRingtone receives the
                                    // host activity and the loaded track; loadedInfo must be
                                    // non-null here as in the other branches.
                                    musicUtils.setAsRingtone(activity, audio);
                                } else {
                                    Toast.makeText(this.requireContext(), this.getString(R.string.msg_request_ringtone_permission), Toast.LENGTH_SHORT).show();
                                    // Without permission, the user is told why and sent to the
                                    // system screen that manages this permission for this app,
                                    // which is identified by a package: URI such as
                                    // package:com.example.app. Nothing re-runs when they return,
                                    // so they must tap the button again.
                                    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                                    StringBuilder builder = new StringBuilder("package:");
                                    Context packageContext = this.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(packageContext, "requireContext()");
                                    builder = builder.append(packageContext.getPackageName());
                                    Uri packageUri = Uri.parse(builder.toString());
                                    settingsIntent.setData(packageUri);
                                    settingsIntent.addFlags(268435456);

                                    // Any exception from starting the settings screen, for
                                    // instance when no activity handles that action, is swallowed,
                                    // leaving only the toast.
                                    try {
                                        this.startActivity(settingsIntent);
                                    } catch (Exception ignored) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        MediaPlayer player = this.player;
        if (player != null && player.isPlaying()) {
            player.pause();
            FragmentVideoToAudioBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ImageView playPauseButton = binding.btnPlayPause;
            Intrinsics.checkNotNullExpressionValue(playPauseButton, "binding.btnPlayPause");
            playPauseButton.setSelected(false);
        }

        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        VideoToAudioViewModel model = this.getActivityViewModel();
        Objects.requireNonNull(model);
        // Three observers are registered, on progress, loadedInfo and failure; as LiveData
        // delivers its latest value to a newly active observer, a value set before this call still
        // reaches them.
        this.getActivityViewModel().progress.observe(getViewLifecycleOwner(), new ExportProgressObserver<>(this));
        this.getActivityViewModel().loadedInfo.observe(getViewLifecycleOwner(), new ExportResultObserver<>(this));
        this.getActivityViewModel().failure.observe(getViewLifecycleOwner(), new ExitConfirmObserver<>(this));
        AdHelper adHelper = new AdHelper();
        this.permissionHelper = adHelper;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        adHelper.a(activity, new NativeAdListener(this));
        // The handler is bound to the main looper, so the progress updater runs on the UI thread,
        // where it may touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.handler = mainHandler;
        PlaybackProgressUpdater updater = new PlaybackProgressUpdater(this);
        this.progressRunnable = updater;
        Intrinsics.checkNotNull(updater);
        // Posted once here; any rescheduling is up to the updater, and onDestroy clears whatever
        // is still queued.
        mainHandler.post(updater);
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Audio attributes are set on the fresh player before any data source or prepare call,
        // which MediaPlayer requires for them to take effect; no data source is set in this class.
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder().setContentType(2).setUsage(1);
        AudioAttributes attributes = attributesBuilder.build();
        mediaPlayer.setAudioAttributes(attributes);
        this.player = mediaPlayer;
        FragmentVideoToAudioBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // All six buttons share this fragment as their listener, so every tap routes to onClick.
        viewBinding.btnBack.setOnClickListener(this);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.btnHome.setOnClickListener(this);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.btnPlayPause.setOnClickListener(this);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.btnShare.setOnClickListener(this);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.btnDelete.setOnClickListener(this);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.btnSetRingtone.setOnClickListener(this);
        MediaPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        }

        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }
}
