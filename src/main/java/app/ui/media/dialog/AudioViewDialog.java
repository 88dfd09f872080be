/*
 * Shows one saved audio track in a dialog, plays it through the process-wide AudioPlayer singleton
 * and offers back, home, play/pause, share, delete and set-as-ringtone actions, with a native ad
 * placed by AudioViewAdListener. newInstance stores the track under "arg_audio"; initArguments
 * reads it back into audio, and initViews, which needs that value and dismisses without it, fills
 * the labels, sizes the seek bar in whole seconds and starts playback with this dialog as the
 * player's progressListener. Position updates then arrive in onPositionChanged, while seek bar
 * drags push positions back to the player. Deletion on API 30 and later may go through a system
 * MediaStore request whose result returns to the launcher registered in the constructor; older
 * versions hand off to DeleteAudioDialog.
 */
package app.ui.media.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.viewbinding.ViewBinding;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Pair;
import androidx.core.os.BundleKt;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import app.audio.files.AudioPlayer;
import app.ads.nativead.AdHelper;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.PlayerControlsBinding;
import app.events.PlayerListener;
import app.media.model.AudioTrack2;
import app.dialog.DeleteFileListener;
import app.media.util.MusicUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

/**
 * Fragment that is also the player's PlayerListener and the click handler for the six action views
 * wired in initListeners; every view is reached through getBinding cast to PlayerControlsBinding.
 */
public final class AudioViewDialog extends BaseBindingDialogFragment implements PlayerListener, View.OnClickListener {
    /**
     * Kept in a field so the ad loader started in initViews stays referenced while the dialog
     * exists.
     */
    public AdHelper adLoader;
    /**
     * Track read from the arguments; null when the bundle or key is missing, which makes initViews
     * dismiss the dialog and turns the share, delete and ringtone clicks into no-ops.
     */
    public AudioTrack2 audio;
    /**
     * Set only by newInstance and not saved in the arguments, so a copy recreated through the
     * no-argument constructor has no listener; cleared in releaseResources.
     */
    public DeleteFileListener deleteListener;
    /**
     * Launches the system delete-confirmation IntentSender; unregistered in releaseResources,
     * after which it cannot launch again.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteResultLauncher;
    /**
     * The shared AudioPlayer once initViews has found a track; null before that or when no track
     * was given.
     */
    public AudioPlayer player;

    public AudioViewDialog() {
        // Registered in the constructor because AndroidX requires activity-result launchers to be
        // registered before the fragment reaches the CREATED state; the callback fires for
        // requests launched from the delete branch of onClick.
        ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only RESULT_OK counts as a deletion; if the user cancels the system prompt
                // nothing is shown and the listener is not called.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(AudioViewDialog.this.requireContext(), AudioViewDialog.this.getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    DeleteFileListener deleteFileListener = AudioViewDialog.this.deleteListener;
                    if (deleteFileListener != null) {
                        deleteFileListener.onFileDeleted();
                    }
                }
            }
        });
        this.deleteResultLauncher = launcher;
    }

    /**
     * The track travels in the arguments bundle, which survives fragment recreation, while the
     * listener is a plain field that does not.
     */
    public static final AudioViewDialog newInstance(AudioTrack2 audio, DeleteFileListener onDeleteFileListener) {
        AudioViewDialog audioViewDialog = new AudioViewDialog();
        audioViewDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", audio)));
        audioViewDialog.deleteListener = onDeleteFileListener;
        return audioViewDialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Looks up each required child of dialog_audio_view in a fixed order and builds the binding
     * only if all are found; otherwise it throws naming the first missing ID.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_audio_view, container, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.actionBar;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.actionBar);
        if (constraintLayout != null) {
            id = R.id.btn_delete;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view.findViewById(R.id.btn_delete);
            if (linearLayoutCompat != null) {
                id = R.id.btn_home;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.btn_home);
                if (appCompatImageView != null) {
                    id = R.id.btn_play_pause;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.btn_play_pause);
                    if (appCompatImageView2 != null) {
                        id = R.id.btn_saved_back;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(R.id.btn_saved_back);
                        if (appCompatImageView3 != null) {
                            id = R.id.btn_set_ringtone;
                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) view.findViewById(R.id.btn_set_ringtone);
                            if (linearLayoutCompat2 != null) {
                                id = R.id.btn_share;
                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) view.findViewById(R.id.btn_share);
                                if (linearLayoutCompat3 != null) {
                                    id = R.id.layoutContents;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.layoutContents);
                                    if (constraintLayout2 != null) {
                                        id = R.id.layoutNativeAds;
                                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layoutNativeAds);
                                        if (frameLayout != null) {
                                            id = R.id.seek_bar;
                                            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
                                            if (seekBar != null) {
                                                id = R.id.tv_end_time;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_end_time);
                                                if (appCompatTextView != null) {
                                                    id = R.id.tv_file_name;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_file_name);
                                                    if (appCompatTextView2 != null) {
                                                        id = R.id.tv_start_time;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tv_start_time);
                                                        if (appCompatTextView3 != null) {
                                                            id = R.id.tv_storage_location;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tv_storage_location);
                                                            if (appCompatTextView4 != null) {
                                                                id = R.id.tv_storage_location_label;
                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.tv_storage_location_label);
                                                                if (appCompatTextView5 != null) {
                                                                    // The inflated root itself must be a
                                                                    // LinearLayoutCompat, or this cast throws
                                                                    // ClassCastException.
                                                                    PlayerControlsBinding binding = new PlayerControlsBinding((LinearLayoutCompat) view,
                                                                            constraintLayout, linearLayoutCompat, appCompatImageView,
                                                                            appCompatImageView2, appCompatImageView3, linearLayoutCompat2,
                                                                            linearLayoutCompat3, constraintLayout2, frameLayout, seekBar,
                                                                            appCompatTextView, appCompatTextView2, appCompatTextView3,
                                                                            appCompatTextView4, appCompatTextView5);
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
        // Reached only after a lookup returned null; id still holds that view's ID, so if
        // btn_share is missing the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initArguments(Bundle bundle) {
        Bundle arguments = getArguments();
        // The bundle parameter is not read; the track comes from getArguments, and getParcelable
        // yields null when the key is absent.
        this.audio = arguments != null ? (AudioTrack2) arguments.getParcelable("arg_audio") : null;
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying, boolean refreshProgress) {
        ImageView imageView = ((PlayerControlsBinding) getBinding()).iconNext;
        // iconNext is marked selected while playing and unselected otherwise; onClick uses the
        // same view to toggle playback.
        imageView.setSelected(isPlaying);
        if (refreshProgress) {
            SeekBar seekBar = ((PlayerControlsBinding) getBinding()).seekBar;
            seekBar.getProgress();
        }
    }

    @Override
    public void onPositionChanged(long position) {
        TextView textView = ((PlayerControlsBinding) getBinding()).textTitle;
        int positionMs = (int) position;
        int seconds = (positionMs / 1000) % 60;
        int minutes = (positionMs / 60000) % 60;
        int hours = (positionMs / 3600000) % 24;
        // Example: 3,725,000 ms gives hours 1, minutes 2, seconds 5 and the text 01:02:05; 65,000
        // ms gives hours 0, so the shorter 01:05 form is used.
        textView.setText(hours != 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds));
        SeekBar seekBar = ((PlayerControlsBinding) getBinding()).seekBar;
        // Seek bar units are whole seconds, matching the max set from duration / 1000 in
        // initViews; 65,400 ms becomes 65. This programmatic change reaches onProgressChanged with
        // fromUser false, which the listener ignores.
        seekBar.setProgress(positionMs / 1000);
    }

    @Override
    public void initViews() {
        // The ad loads whether or not a track is present; its result arrives later through
        // AudioViewAdListener.
        AdHelper adHelper = new AdHelper();
        this.adLoader = adHelper;
        FragmentActivity activity = requireActivity();
        adHelper.loadNativeAd(activity, new AudioViewAdListener(this));
        // Without a track there is nothing to play, so the dialog dismisses itself at the end
        // instead.
        if (this.audio != null) {
            AudioTrack2 audioItem = this.audio;
            TextView textView = ((PlayerControlsBinding) getBinding()).textTime;
            textView.setText(audioItem.name);
            TextView textView2 = ((PlayerControlsBinding) getBinding()).tvArtist;
            // url is a filesystem path: the same value is wrapped in a File for playback and for
            // sharing.
            textView2.setText(audioItem.url);
            SeekBar seekBar = ((PlayerControlsBinding) getBinding()).seekBar;
            // Integer division drops the fractional second: a duration of 185,400 ms gives a max
            // of 185.
            seekBar.setMax(audioItem.duration / 1000);
            TextView textView3 = ((PlayerControlsBinding) getBinding()).textStart;
            int duration = audioItem.duration;
            int seconds = (duration / 1000) % 60;
            int minutes = (duration / 60000) % 60;
            int hours = (duration / 3600000) % 24;
            // Same formatting as onPositionChanged: 185,400 ms gives seconds 5, minutes 3, hours
            // 0, shown as 03:05.
            textView3.setText(hours != 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds));
            // Creates the shared AudioPlayer lazily, checking again under the class lock before
            // assigning it; every dialog then uses this one instance.
            if (AudioPlayer.instance == null) {
                synchronized (AudioPlayer.class) {
                    if (AudioPlayer.instance == null) {
                        AudioPlayer.instance = new AudioPlayer();
                    }
                }
            }
            AudioPlayer audioPlayer = AudioPlayer.instance;
            this.player = audioPlayer;
            // Makes this dialog the player's PlayerListener so its onPositionChanged and
            // onPlayStateChanged update the views; releaseResources sets it back to null.
            audioPlayer.progressListener = this;
            Context context = requireContext();
            Uri uri = Uri.fromFile(new File(audioItem.url));
            audioPlayer.playUri(context, uri);
            // Returning here skips the dismiss meant for the no-track case.
            return;
        }
        dismiss();
    }

    /**
     * Wires the six action views to onClick and handles seek bar drags inline.
     */
    @Override
    public void initListeners() {
        ((PlayerControlsBinding) getBinding()).iconPrevious.setOnClickListener(this);
        ((PlayerControlsBinding) getBinding()).iconPlay.setOnClickListener(this);
        ((PlayerControlsBinding) getBinding()).iconNext.setOnClickListener(this);
        ((PlayerControlsBinding) getBinding()).layoutRight.setOnClickListener(this);
        ((PlayerControlsBinding) getBinding()).iconLayout.setOnClickListener(this);
        ((PlayerControlsBinding) getBinding()).layoutLeft.setOnClickListener(this);
        ((PlayerControlsBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress calls from onPositionChanged also land here
                // with fromUser false, and seeking on those would feed the player's own position
                // back to it.
                if (fromUser) {
                    AudioPlayer audioPlayer = AudioViewDialog.this.player;
                    // The player or its inner SimpleExoPlayer may be null; then only the label
                    // below is updated.
                    if (!(audioPlayer == null || audioPlayer.player == null)) {
                        SimpleExoPlayer exoPlayer = audioPlayer.player;
                        if (exoPlayer != null) {
                            // Progress is in seconds; the long multiplication gives milliseconds,
                            // e.g. 125 becomes 125,000, and the seek stays in the current window.
                            exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), (long) progress * 1000);
                        }
                    }
                    TextView textView = ((PlayerControlsBinding) AudioViewDialog.this.getBinding()).textTitle;
                    // Updates the elapsed label at once instead of waiting for the next position
                    // callback: progress 125 gives 125,000 ms, minutes 2, seconds 5, shown as
                    // 02:05.
                    int positionMs = progress * 1000;
                    int seconds = (positionMs / 1000) % 60;
                    int minutes = (positionMs / 60000) % 60;
                    int hours = (positionMs / 3600000) % 24;
                    textView.setText(hours != 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Drops the delete listener and launcher, then detaches this dialog from the shared player
     * before releasing it, so the player holds no reference to a dialog that is going away.
     */
    @Override
    public void releaseResources() {
        this.deleteListener = null;
        this.deleteResultLauncher.unregister();
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.progressListener = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the binding's views; any other view is ignored.
        // iconPrevious releases the shared player and closes the dialog.
        if (v == ((PlayerControlsBinding) getBinding()).iconPrevious) {
            AudioPlayer audioPlayer = this.player;
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            dismiss();
        } else if (v == ((PlayerControlsBinding) getBinding()).iconPlay) {
            AudioPlayer audioPlayer2 = this.player;
            if (audioPlayer2 != null) {
                audioPlayer2.release();
            }
            // iconPlay releases the player and opens HomeActivity; the dialog itself is not
            // dismissed here.
            Context context = requireContext();
            startActivity(HomeActivity.createIntent(context));
        } else if (v == ((PlayerControlsBinding) getBinding()).iconNext) {
            // iconNext toggles play and pause on the shared player.
            AudioPlayer audioPlayer3 = this.player;
            if (audioPlayer3 != null) {
                audioPlayer3.togglePlayback();
            }
        } else if (v == ((PlayerControlsBinding) getBinding()).layoutRight) {
            AudioTrack2 audioItem = this.audio;
            if (audioItem != null) {
                Context context = requireContext();
                File file = new File(audioItem.url);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                intent.setType("audio/*");
                context.startActivity(Intent.createChooser(intent, "share_via"));
            }
        } else if (v == ((PlayerControlsBinding) getBinding()).iconLayout) {
            // iconLayout deletes the track, by MediaStore id on API 30 and later or through
            // DeleteAudioDialog before that.
            AudioTrack2 audioItem = this.audio;
            if (audioItem != null) {
                // MediaStore.createDeleteRequest exists only from API 30.
                if (Build.VERSION.SDK_INT >= 30) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    // Appends the track's MediaStore id to the external audio collection URI.
                    uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioItem.id));
                    Context context = requireContext();
                    MediaStore.createDeleteRequest(context.getContentResolver(), uris);
                    Context resolverContext = requireContext();
                    ContentResolver contentResolver = resolverContext.getContentResolver();
                    // keep only the uris this app has no write permission for (2 = FLAG_GRANT_WRITE_URI_PERMISSION)
                    ArrayList<Uri> ungrantedUris = new ArrayList<>();
                    for (Uri uri : uris) {
                        // Checks write access for the current Binder calling pid and uid; URIs
                        // without that grant need the system prompt.
                        if (requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                            ungrantedUris.add(uri);
                        }
                    }
                    // With every URI already writable, delete directly and report success at once,
                    // without a system prompt.
                    if (ungrantedUris.isEmpty()) {
                        for (Uri uri : uris) {
                            contentResolver.delete(uri, null, null);
                        }
                        Toast.makeText(requireContext(), getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                        if (this.deleteListener != null) {
                            this.deleteListener.onFileDeleted();
                        }
                        return;
                    }
                    // Otherwise ask the system to confirm deleting the ungranted URIs; the outcome
                    // arrives in the callback registered in the constructor.
                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver, ungrantedUris);
                    ActivityResultLauncher<IntentSenderRequest> launcher = this.deleteResultLauncher;
                    IntentSender intentSender = deleteRequest.getIntentSender();
                    launcher.launch(new IntentSenderRequest.Builder(intentSender).build());
                } else {
                    // Below API 30 the confirmation dialog opens only when a delete listener is
                    // set; without one this click does nothing.
                    DeleteFileListener deleteFileListener = this.deleteListener;
                    if (deleteFileListener != null) {
                        DeleteAudioDialog deleteDialog = new DeleteAudioDialog();
                        // Passes the track under the same "arg_audio" key that
                        // DeleteAudioDialog.initArguments reads, and hands over the listener as a
                        // field.
                        deleteDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", audioItem)));
                        deleteDialog.deleteListener = deleteFileListener;
                        deleteDialog.show(getChildFragmentManager(), app.ui.deletedialog.DeleteAudioDialog.class.getName());
                    }
                }
            }
        } else if (v == ((PlayerControlsBinding) getBinding()).layoutLeft) {
            // layoutLeft needs the WRITE_SETTINGS grant to change the ringtone;
            // Settings.System.canWrite reports whether the user has given it.
            if (Settings.System.canWrite(requireContext())) {
                AudioTrack2 audioItem = this.audio;
                if (audioItem != null) {
                    MusicUtils musicUtils = MusicUtils.INSTANCE;
                    Context context = requireContext();
                    musicUtils.setAsRingtone(context, audioItem);
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.msg_request_ringtone_permission), Toast.LENGTH_SHORT).show();
                // Sends the user to this app's write-settings page, identified by a package: URI
                // built from the package name.
                Intent intent2 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                StringBuilder builder = new StringBuilder("package:");
                Context context = requireContext();
                builder.append(context.getPackageName());
                intent2.setData(Uri.parse(builder.toString()));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                intent2.addFlags(268435456);
                // If no activity handles the settings action, startActivity throws and the error
                // is swallowed, leaving only the toast.
                try {
                    startActivity(intent2);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses the shared player whenever the dialog leaves the foreground; the player stays
        // assigned, so iconNext can resume it.
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        super.onPause();
    }
}
