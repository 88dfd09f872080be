/*
 * Shows the result of a speed-change export: a loading area with export progress, then a player
 * for the produced audio with actions to share, delete, set as ringtone, or go back. The
 * constructor registers the delete-request launcher and a lazy handle to the host activity.
 * onCreateView builds the PlayerBinding. onViewCreated starts an ad load, creates the MediaPlayer
 * and routes every button to onClick. onClick works on the shared fields binding, mediaPlayer,
 * exporting, audioItem and videoFile. onPause pauses playback, onDestroyView cancels progress
 * callbacks and frees the player, and onDestroy unregisters the launcher.
 */
package app.ui.speedchange;

import android.app.Activity;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.nativead.AdHelper;
import app.ui.binding.PlayerBinding;
import app.media.util.MusicUtils;
import app.media.model.AudioTrack2;
import app.ui.deletedialog.DeleteAudioDialog;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.bumptech.glide.Glide;
import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment to export and play the audio speed changed file.
 */
public final class SaveSpeedChangeFragment extends Fragment implements View.OnClickListener {

    public static final int NO_REQUEST = 0;

    /**
     * Assigned in onCreateView. Each use goes through Intrinsics.checkNotNull, so any click
     * handler, or onPause while audio is playing, that runs before the view exists throws
     * NullPointerException.
     */
    @Nullable
    public PlayerBinding binding;
    /**
     * Resolves the host on first read and caches it. The cast throws ClassCastException if the
     * fragment is attached to any other activity type.
     */
    @NonNull
    public final Lazy<SpeedChangeActivity> speedActivityLazy;
    /**
     * Starts as true. While it is true, the back and home buttons show the "wait, exporting"
     * message instead of leaving the screen.
     */
    public boolean exporting = true;

    /**
     * Launches the system delete-confirmation request built in onClick. Its result is handled by
     * the callback registered in the constructor.
     */
    @NonNull
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
    /**
     * Created in onViewCreated and released and set to null in onDestroyView. The play/pause
     * button and onPause check it for null, so taps after teardown do nothing.
     */
    @Nullable
    public MediaPlayer mediaPlayer;
    /**
     * Together with progressRunnable, it is only cleared here. onDestroyView removes every pending
     * message on this handler before nulling both fields.
     */
    @Nullable
    public Handler progressHandler;
    @Nullable
    public Runnable progressRunnable;

    /**
     * Source of the MediaStore id for delete and of the track for the ringtone action. When it is
     * null, the delete button does nothing, and so does the ringtone button once write-settings
     * permission is granted.
     */
    @Nullable
    public AudioTrack2 audioItem;
    /**
     * File handed to other apps by the share button through FileProvider. When it is null, the
     * share button does nothing.
     */
    @Nullable
    public File videoFile;
    /**
     * Copied into tvFileName once in onViewCreated. It has to hold its value before the view is
     * created, because later changes to the field do not update the text from here.
     */
    @NonNull
    public String fileName = "";

    /**
     * Created fresh in each onViewCreated and given this fragment through a NativeAdListener when
     * loading.
     */
    @Nullable
    public AdHelper nativeAdLoader;

    /**
     * Both the lazy activity lookup and the result launcher are set up here. AndroidX requires
     * registerForActivityResult to be called before the fragment is created, so the launcher
     * cannot be registered later when the delete button is tapped.
     */
    public SaveSpeedChangeFragment() {
        speedActivityLazy = LazyKt.lazy(() -> {
            // requireActivity throws IllegalStateException if the lazy value is first read while
            // the fragment is detached. After the first successful read, the cached instance is
            // returned.
            FragmentActivity activity = requireActivity();
            return (SpeedChangeActivity) activity;
        });

        // Shows a message once the system delete request was confirmed.
        deleteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // Any other result code, such as the user cancelling the system dialog, shows
                // nothing and leaves the file in place.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    SpeedChangeActivity speedActivity = speedActivity();
                    SpeedChangeActivity.showMessage(speedActivity, R.string.msg_deleted_file,
                        false, 2);
                }
            });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned root. The root must be a LinearLayoutCompat, because it is cast to
        // one when the binding is built.
        View inflate = inflater.inflate(R.layout.fragment_save_speed_change, container, false);
        // Each lookup below first stores its id in i and only continues if the view was found.
        // When a view is missing, the nested ifs fall through with i still holding that view's id.
        // For example, a layout without seek_bar leaves i set to R.id.seek_bar, and the exception
        // below names that resource.
        int i = R.id.actionBar;
        ConstraintLayout actionBar = (ConstraintLayout) inflate.findViewById(i);
        if (actionBar != null) {
            i = R.id.btn_delete;
            LinearLayoutCompat btnDelete = (LinearLayoutCompat) inflate.findViewById(i);
            if (btnDelete != null) {
                i = R.id.btn_home;
                AppCompatImageView btnHome = (AppCompatImageView) inflate.findViewById(i);
                if (btnHome != null) {
                    i = R.id.btn_play_pause;
                    AppCompatImageView btnPlayPause = (AppCompatImageView) inflate.findViewById(i);
                    if (btnPlayPause != null) {
                        i = R.id.btn_saved_back;
                        AppCompatImageView btnSavedBack = (AppCompatImageView) inflate
                            .findViewById(i);
                        if (btnSavedBack != null) {
                            i = R.id.btn_set_ringtone;
                            LinearLayoutCompat btnSetRingtone = (LinearLayoutCompat) inflate
                                .findViewById(i);
                            if (btnSetRingtone != null) {
                                i = R.id.btn_share;
                                LinearLayoutCompat btnShare = (LinearLayoutCompat) inflate
                                    .findViewById(i);
                                if (btnShare != null) {
                                    i = R.id.ivProgress;
                                    AppCompatImageView ivProgress = (AppCompatImageView) inflate
                                        .findViewById(i);
                                    if (ivProgress != null) {
                                        i = R.id.layoutContents;
                                        ConstraintLayout layoutContents = (ConstraintLayout) inflate
                                            .findViewById(i);
                                        if (layoutContents != null) {
                                            i = R.id.layoutLoading;
                                            LinearLayoutCompat layoutLoading = (LinearLayoutCompat) inflate
                                                .findViewById(i);
                                            if (layoutLoading != null) {
                                                i = R.id.layoutNativeAds;
                                                FrameLayout layoutNativeAds = (FrameLayout) inflate
                                                    .findViewById(i);
                                                if (layoutNativeAds != null) {
                                                    i = R.id.layoutProgress;
                                                    FrameLayout layoutProgress = (FrameLayout) inflate
                                                        .findViewById(i);
                                                    if (layoutProgress != null) {
                                                        i = R.id.progressBarLoading;
                                                        ProgressBar progressBarLoading = (ProgressBar) inflate
                                                            .findViewById(i);
                                                        if (progressBarLoading != null) {
                                                            i = R.id.seek_bar;
                                                            SeekBar seekBar = (SeekBar) inflate
                                                                .findViewById(i);
                                                            if (seekBar != null) {
                                                                i = R.id.tv_end_time;
                                                                AppCompatTextView tvEndTime = (AppCompatTextView) inflate
                                                                    .findViewById(i);
                                                                if (tvEndTime != null) {
                                                                    i = R.id.tvExportProgress;
                                                                    AppCompatTextView tvExportProgress = (AppCompatTextView) inflate
                                                                        .findViewById(i);
                                                                    if (tvExportProgress != null) {
                                                                        i = R.id.tv_file_name;
                                                                        AppCompatTextView tvFileName = (AppCompatTextView) inflate
                                                                            .findViewById(i);
                                                                        if (tvFileName != null) {
                                                                            i = R.id.tv_start_time;
                                                                            AppCompatTextView tvStartTime = (AppCompatTextView) inflate
                                                                                .findViewById(i);
                                                                            if (tvStartTime != null) {
                                                                                i = R.id.tv_storage_location;
                                                                                AppCompatTextView tvStorageLocation = (AppCompatTextView) inflate
                                                                                    .findViewById(i);
                                                                                if (tvStorageLocation != null) {
                                                                                    i = R.id.tv_storage_location_label;
                                                                                    AppCompatTextView tvStorageLocationLabel = (AppCompatTextView) inflate
                                                                                        .findViewById(i);
                                                                                    if (tvStorageLocationLabel != null) {
                                                                                        i = R.id.waterWaveProgress;
                                                                                        WaveProgressBar waterWaveProgress = (WaveProgressBar) inflate
                                                                                            .findViewById(i);
                                                                                        if (waterWaveProgress != null) {
                                                                                            // Reached only when all twenty-one views were found.
                                                                                            // The binding keeps them in the order the
                                                                                            // constructor expects, with the inflated root first.
                                                                                            PlayerBinding playerBinding = new PlayerBinding(
                                                                                                (LinearLayoutCompat) inflate,
                                                                                                actionBar,
                                                                                                btnDelete,
                                                                                                btnHome,
                                                                                                btnPlayPause,
                                                                                                btnSavedBack,
                                                                                                btnSetRingtone,
                                                                                                btnShare,
                                                                                                ivProgress,
                                                                                                layoutContents,
                                                                                                layoutLoading,
                                                                                                layoutNativeAds,
                                                                                                layoutProgress,
                                                                                                progressBarLoading,
                                                                                                seekBar,
                                                                                                tvEndTime,
                                                                                                tvExportProgress,
                                                                                                tvFileName,
                                                                                                tvStartTime,
                                                                                                tvStorageLocation,
                                                                                                tvStorageLocationLabel,
                                                                                                waterWaveProgress);
                                                                                            // Stored before returning so that onViewCreated,
                                                                                            // which runs next, can read the binding and wire its
                                                                                            // listeners.
                                                                                            binding = playerBinding;
                                                                                            LinearLayoutCompat root = playerBinding
                                                                                                .root;
                                                                                            Intrinsics.checkNotNullExpressionValue(
                                                                                                root,
                                                                                                "binding.root");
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
        // getResourceName turns the id left in i into its resource name, so the message tells
        // which view the layout lacks.
        throw new NullPointerException(
            "Missing required view with ID: " + inflate.getResources().getResourceName(i));
    }

    @Override
    public void onDestroy() {
        // Releases the registration made in the constructor. The callback then stops receiving
        // results once the fragment is gone.
        deleteLauncher.unregister();
        super.onDestroy();
    }

    /**
     * Drops pending progress callbacks and releases the player.
     */
    @Override
    public void onDestroyView() {
        // The runnable and the handler's queue are cleared before the player is released. A
        // progress update that is already queued therefore cannot run against a released player.
        progressRunnable = null;
        Handler handler = progressHandler;
        if (handler != null) {
            // A null token makes the handler drop every pending callback and message it holds, not
            // just one runnable.
            handler.removeCallbacksAndMessages(null);
        }
        progressHandler = null;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // The player is paused only if it is playing, then stopped and released. After release its
        // native resources are gone, so the field is set to null and every later null check skips
        // it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.stop();
        }
        MediaPlayer mediaPlayer4 = this.mediaPlayer;
        if (mediaPlayer4 != null) {
            mediaPlayer4.release();
        }
        this.mediaPlayer = null;
        super.onDestroyView();
    }

    /**
     * Tells which button was tapped by comparing the view with each binding field in turn; view
     * equality is identity. The first match wins, and a view that matches none of them is ignored.
     */
    @Override
    public void onClick(@NonNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        PlayerBinding playerBinding = this.binding;
        Intrinsics.checkNotNull(playerBinding);

        if (Intrinsics.areEqual(v, playerBinding.btnSavedBack)) {
            // Back and home share the same rule. While exporting is true the user only sees the
            // wait message, and otherwise the tap is forwarded to the activity's back handling.
            if (exporting) {
                SpeedChangeActivity speedChangeActivity = speedActivity();
                SpeedChangeActivity.showMessage(speedChangeActivity, R.string.ms_wait_exporting,
                    false, 2);
            } else {
                requireActivity().onBackPressed();
            }
        } else {
            PlayerBinding playerBinding1 = this.binding;
            Intrinsics.checkNotNull(playerBinding1);
            if (Intrinsics.areEqual(v, playerBinding1.btnHome)) {
                if (exporting) {
                    SpeedChangeActivity speedChangeActivity = speedActivity();
                    SpeedChangeActivity.showMessage(speedChangeActivity, R.string.ms_wait_exporting,
                        false, 2);
                } else {
                    requireActivity().onBackPressed();
                }
            } else {
                PlayerBinding playerBinding2 = this.binding;
                Intrinsics.checkNotNull(playerBinding2);
                if (Intrinsics.areEqual(v, playerBinding2.btnPlayPause)) {
                    // Toggles playback, then sets the button's selected state from isPlaying after
                    // the toggle. For example, a paused player is started, isPlaying becomes true,
                    // and the button is shown as selected.
                    MediaPlayer mediaPlayer = this.mediaPlayer;
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }
                        PlayerBinding playerBinding3 = this.binding;
                        Intrinsics.checkNotNull(playerBinding3);
                        ImageView imageView = playerBinding3.btnPlayPause;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
                        imageView.setSelected(mediaPlayer.isPlaying());
                    }
                } else {
                    PlayerBinding playerBinding4 = this.binding;
                    Intrinsics.checkNotNull(playerBinding4);
                    if (Intrinsics.areEqual(v, playerBinding4.btnShare)) {
                        if (this.videoFile != null) {
                            Context requireContext = requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext,
                                "requireContext()");
                            File file = this.videoFile;
                            Intrinsics.checkNotNull(file);
                            Intrinsics.checkNotNullParameter(requireContext, "context");
                            Intrinsics.checkNotNullParameter(file, "fileVideo");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", FileProvider
                                .getUriForFile(requireContext,
                                    requireContext.getPackageName() + ".fileprovider", file));
                            intent.setType("audio/*");
                            // Started from the fragment's context through a chooser, so the user
                            // picks the receiving app each time.
                            requireContext.startActivity(
                                Intent.createChooser(intent, "share_via"));
                        }
                    } else {
                        PlayerBinding playerBinding5 = this.binding;
                        Intrinsics.checkNotNull(playerBinding5);
                        if (Intrinsics.areEqual(v, playerBinding5.btnDelete)) {
                            AudioTrack2 audio = this.audioItem;
                            if (audio != null) {
                                // From API 30 on, the app asks the system for user consent to
                                // delete the MediaStore entry. Older versions show the app's own
                                // DeleteAudioDialog instead.
                                if ((Build.VERSION.SDK_INT >= 30 ? 1 : 0) != 0) {
                                    ArrayList<Uri> uris = new ArrayList<>();
                                    // The content URI is the external audio collection with the
                                    // track's MediaStore id appended. For example, id 42 gives the
                                    // collection URI followed by "/42".
                                    uris.add(ContentUris.withAppendedId(
                                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id));
                                    Context requireContext2 = requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext2,
                                        "requireContext()");
                                    MediaStore.createDeleteRequest(requireContext2
                                        .getContentResolver(), uris);
                                    Context requireContext3 = requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext3,
                                        "requireContext()");
                                    ContentResolver contentResolver = requireContext3
                                        .getContentResolver();
                                    // Only URIs this app may not write to yet need the user's consent.
                                    ArrayList<Uri> arrayList = new ArrayList<>();
                                    for (Object obj : uris) {
                                        Uri uri = (Uri) obj;
                                        FragmentActivity activity = requireActivity();
                                        int myPid = Binder.getCallingPid();
                                        int myUid = Binder.getCallingUid();
                                        int i = Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                                        // checkUriPermission returns 0 (PERMISSION_GRANTED) when
                                        // write access is held. So only URIs that return a
                                        // non-zero result are kept in the consent list.
                                        if ((activity.checkUriPermission(uri, myPid, myUid, i) != 0
                                            ? 1
                                            : 0) != 0) {
                                            arrayList.add(uri);
                                        }
                                    }
                                    // If every URI is already writable, the request is built from
                                    // the full list.
                                    PendingIntent pendingIntent = MediaStore
                                        .createDeleteRequest(contentResolver, arrayList.isEmpty() ? uris : arrayList);
                                    Intrinsics.checkNotNullExpressionValue(pendingIntent,
                                        "MediaStore.createDeleteR…RANTED\n                })");
                                    ActivityResultLauncher<IntentSenderRequest> resultLauncher = deleteLauncher;
                                    // The PendingIntent's IntentSender is wrapped in an
                                    // IntentSenderRequest so that the registered launcher can
                                    // start the system dialog and deliver the result to the
                                    // constructor's callback.
                                    IntentSender intentSender = pendingIntent.getIntentSender();
                                    IntentSenderRequest request = new IntentSenderRequest.Builder(
                                        intentSender).build();
                                    resultLauncher.launch(request, null);
                                } else {
                                    // Below API 30 the track is passed to the dialog under the
                                    // "arg_audio" key. bundleOf accepts only types a Bundle can
                                    // hold, such as Parcelable or Serializable, and throws
                                    // IllegalArgumentException otherwise.
                                    Intrinsics.checkNotNullParameter(audio, "audio");
                                    DeleteAudioDialog dialog = new DeleteAudioDialog();
                                    Bundle parameter = BundleKt
                                        .bundleOf(new Pair<>("arg_audio", audio));
                                    dialog.setArguments(parameter);
                                    // The dialog's class name is used as its fragment tag, and it
                                    // is shown in the parent fragment manager.
                                    dialog.show(getParentFragmentManager(),
                                        DeleteAudioDialog.class.getName());
                                }
                            }
                        } else {
                            PlayerBinding playerBinding6 = this.binding;
                            Intrinsics.checkNotNull(playerBinding6);
                            if (Intrinsics.areEqual(v, playerBinding6.btnSetRingtone)) {
                                // Setting a ringtone needs the write-system-settings permission.
                                // Settings.System.canWrite reports whether the user has granted it
                                // to this app.
                                if (Settings.System.canWrite(requireContext())) {
                                    AudioTrack2 audio = this.audioItem;
                                    if (audio != null) {
                                        SpeedChangeActivity activity = this.speedActivity();
                                        MusicUtils.INSTANCE.setAsRingtone(activity, audio);
                                    }
                                } else {
                                    // Without the permission, the user first sees a message and
                                    // then the system screen where this package can be allowed to
                                    // modify settings.
                                    SpeedChangeActivity activity = this.speedActivity();
                                    SpeedChangeActivity
                                        .showMessage(activity,
                                            R.string.msg_request_ringtone_permission,
                                            false, 2);
                                    Intent intent = new Intent(
                                        "android.settings.action.MANAGE_WRITE_SETTINGS");
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("package:");
                                    builder.append(speedActivity().getPackageName());
                                    // The "package:" scheme with the app's own package name makes
                                    // the settings screen open directly on this app's entry.
                                    intent.setData(Uri.parse(builder.toString()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    // Any failure to open the settings screen, such as a device
                                    // without that activity, is swallowed. The user is left with
                                    // only the message shown above.
                                    try {
                                        startActivity(intent);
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
        // Playback stops whenever the fragment leaves the foreground, and the button is unselected
        // to match. super.onPause runs on both paths: after pausing, or straight away when nothing
        // is playing.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                PlayerBinding playerBinding = this.binding;
                Intrinsics.checkNotNull(playerBinding);
                ImageView imageView = playerBinding.btnPlayPause;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
                imageView.setSelected(false);
                super.onPause();
                return;
            }
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle arg) {
        // Runs after onCreateView, so binding is already set here. Each step below relies on that.
        Intrinsics.checkNotNullParameter(v, "view");
        this.nativeAdLoader = new AdHelper();
        AdHelper baseAdLoader = nativeAdLoader;

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The ad request is tied to the current activity, and the listener receives this fragment.
        baseAdLoader.loadAd(activity, new NativeAdListener(this));

        MediaPlayer mediaPlayer = new MediaPlayer();
        // The attributes mark the stream as music for media playback. The player is stored in the
        // field before its completion listener is attached below.
        mediaPlayer.setAudioAttributes((new AudioAttributes.Builder())
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA).build());
        this.mediaPlayer = mediaPlayer;
        PlayerBinding playerBinding = this.binding;
        Intrinsics.checkNotNull(playerBinding);
        AppCompatTextView textView = playerBinding.tvFileName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileName");
        textView.setText(this.fileName);
        Glide.with(requireContext()).load(R.drawable.logo_new)
            .into(playerBinding.ivProgress);
        PlayerBinding playerBinding2 = this.binding;
        Intrinsics.checkNotNull(playerBinding2);
        AppCompatTextView textView2 = playerBinding2.tvExportProgress;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvExportProgress");
        // The export progress label starts from the formatted string with "0" as its value.
        textView2.setText(getString(R.string.export_progress, "0"));
        PlayerBinding playerBinding3 = this.binding;
        Intrinsics.checkNotNull(playerBinding3);
        // All six buttons share this fragment as their click listener, and onClick tells them
        // apart by comparing the tapped view with the binding fields.
        playerBinding3.btnHome.setOnClickListener(this);
        PlayerBinding playerBinding4 = this.binding;
        Intrinsics.checkNotNull(playerBinding4);
        playerBinding4.btnSavedBack.setOnClickListener(this);
        PlayerBinding playerBinding5 = this.binding;
        Intrinsics.checkNotNull(playerBinding5);
        playerBinding5.btnPlayPause.setOnClickListener(this);
        PlayerBinding playerBinding6 = this.binding;
        Intrinsics.checkNotNull(playerBinding6);
        playerBinding6.btnShare.setOnClickListener(this);
        PlayerBinding playerBinding7 = this.binding;
        Intrinsics.checkNotNull(playerBinding7);
        playerBinding7.btnDelete.setOnClickListener(this);
        PlayerBinding playerBinding8 = this.binding;
        Intrinsics.checkNotNull(playerBinding8);
        playerBinding8.btnSetRingtone.setOnClickListener(this);
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // The completion listener and the seek-bar listener both get a reference to this
            // fragment.
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
        }

        PlayerBinding playerBinding9 = this.binding;
        Intrinsics.checkNotNull(playerBinding9);
        playerBinding9.seekBar.setOnSeekBarChangeListener(new PositionSeekListener(this));
    }

    @NonNull
    public final SpeedChangeActivity speedActivity() {
        return speedActivityLazy.getValue();
    }
}
