/*
 * Hosts the screen that mixes the chosen tracks and shows export progress, then lets the user
 * play, share or delete the result, or set it as the ringtone. loadItemsFromIntent filters the
 * intent's items and asks the shared MixerExportViewModel to start mixing. observeViewModel reacts
 * to that model's LiveData: a new audioItems value starts playback through startPlayback, and each
 * progress value launches ExportProgressTask. The MediaPlayer in player is shared by
 * startPlayback, the click handler, onPause, the seek bar and progressUpdater, and each of them
 * checks it for null. release clears the repeating progress task before it stops and frees the
 * player.
 */
package com.media.audiocuter.ui.mix.export;

import android.app.Activity;
import android.content.pm.PackageManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.ads.nativead.AdHelper;
import app.ui.base.BaseActivity;
import app.ui.binding.ActivityAudioMixerExportBinding;
import app.media.model.AudioTrack2;
import app.ui.deletedialog.DeleteAudioDialog;
import app.errorexport.ErrorExportDialog;
import app.mixer.export.ExportDialogCallback;
import app.mixer.export.ExportProgressTask;
import app.mixer.export.MixerExportViewModel;
import app.mixer.export.NativeAdCallback;
import app.mixer.export.SourceLoadTask;
import app.mix.engine.AudioMixerItem;
import app.media.util.MusicUtils;

import com.mp3cutter.mixaudio.musiceditor.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


/**
 * Every click listener set in bindListeners points here, and onClick tells the buttons apart by
 * comparing the view with each binding field in turn.
 */
public final class AudioMixerExportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Registered in the constructor because registerForActivityResult must run before the activity
     * is started; the delete button uses it on Android 11 and later.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
    /**
     * Resolved on the first getViewModel call from this activity's ViewModelStore and default
     * factory, so the model and any export it runs outlive a configuration change.
     */
    public final Lazy viewModel$delegate;

    /**
     * Null until startPlayback creates it, and null again after release.
     */
    public MediaPlayer player;
    /**
     * Bound to the main looper so progressUpdater can update views directly.
     */
    public Handler handler;
    public Runnable progressUpdater;

    public AdHelper adHelper;

    public AudioMixerExportActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MixerExportViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
        handler = new Handler(Looper.getMainLooper());
        // Runs every 100 ms once startPlayback first posts it, even while player is null or
        // paused, and stops only when release clears the handler queue.
        progressUpdater = new Runnable() {
            @Override
            public final void run() {
                MediaPlayer mediaPlayer = player;
                if (mediaPlayer != null) {
                    int position = mediaPlayer.getCurrentPosition();

                    SeekBar seekBar = ((ActivityAudioMixerExportBinding) getBinding()).seekBar;
                    Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
                    seekBar.setProgress(position);

                    TextView tvStartTime = ((ActivityAudioMixerExportBinding) getBinding()).tvStartTime;
                    Intrinsics.checkNotNullExpressionValue(tvStartTime, "binding.tvStartTime");
                    // Example: a position of 3,725,000 ms gives sec 5, min 2 and hour 1, so the
                    // label reads "01:02:05"; 75,000 ms gives hour 0 and the shorter "01:15".
                    // Hours wrap at 24.
                    int sec = position / 1000 % 60;
                    int min = (position / 60000) % 60;
                    int hour = (position / 3600000) % 24;
                    String timeText;
                    if (hour != 0) {
                        timeText = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour, min, sec}, 3));
                    } else {
                        timeText = String.format("%02d:%02d", Arrays.copyOf(new Object[]{min, sec}, 2));
                    }
                    Intrinsics.checkNotNullExpressionValue(timeText, "java.lang.String.format(format, *args)");

                    tvStartTime.setText(timeText);

                }
                // Re-posting itself is what makes the loop; without this line the label and seek
                // bar would update only once.
                handler.postDelayed(progressUpdater, 100);
            }
        };
        ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o1) {
                // Any result other than RESULT_OK, such as a cancelled prompt, is ignored and the
                // screen stays open.
                ActivityResult result = (ActivityResult) o1;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // RESULT_OK means the user confirmed the system delete prompt. Leaving
                // still goes through onBackPressed, which refuses while loading.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(AudioMixerExportActivity.this, R.string.msg_deleted_file, Toast.LENGTH_SHORT).show();
                    AudioMixerExportActivity.this.onBackPressed();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
        this.deleteLauncher = launcher;
    }

    /**
     * The first call creates the model, and later calls return the same instance.
     */
    public final MixerExportViewModel getViewModel() {
        return (MixerExportViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Called by the audioItems observer with the exported track. The player is stored in
     * activity.player before prepare so other handlers can reach it. prepare runs synchronously,
     * and an IOException or other failure propagates to that observer, which shows
     * ErrorExportDialog. Only after a successful prepare does the progress loop start and
     * SourceLoadTask launch on a main-dispatcher scope.
     */
    public static final void startPlayback(AudioMixerExportActivity activity, AudioTrack2 audio) throws IOException {
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(1).build());
        activity.player = player;
        Intrinsics.checkNotNull(player);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mp) {
                ((ActivityAudioMixerExportBinding) activity.getBinding()).btnPlayPause.setSelected(mp.isPlaying());
            }
        });
        player.setDataSource(audio.url);
        MediaPlayer mediaPlayer = activity.player;
        Intrinsics.checkNotNull(mediaPlayer);
        mediaPlayer.prepare();
        activity.handler.post(activity.progressUpdater);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SourceLoadTask(activity, audio, null));
    }

    @Override
    public void onBackPressed() {
        // A null loading value counts as not loading, so back works before the model has set it.
        if (Intrinsics.areEqual((Boolean) getViewModel().loading.getValue(), Boolean.TRUE)) {
            Toast.makeText(this, R.string.ms_wait_exporting, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, ((ActivityAudioMixerExportBinding) getBinding()).btnBack)) {
            onBackPressed();
        } else if (Intrinsics.areEqual(v, ((ActivityAudioMixerExportBinding) getBinding()).btnDone)) {
            if (Intrinsics.areEqual((Boolean) getViewModel().loading.getValue(), Boolean.TRUE)) {
                Toast.makeText(this, R.string.ms_wait_exporting, Toast.LENGTH_SHORT).show();
            } else {
                // The caller receives result code 9 when this screen closes through the Done
                // button.
                setResult(9);
                finish();
            }
        } else if (Intrinsics.areEqual(v, ((ActivityAudioMixerExportBinding) getBinding()).btnPlayPause)) {
            MediaPlayer mediaPlayer = player;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                ImageView imageView2 = ((ActivityAudioMixerExportBinding) getBinding()).btnPlayPause;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnPlayPause");
                // Read after the toggle, so the selected state matches the new playing state.
                imageView2.setSelected(mediaPlayer.isPlaying());
            }

        } else if (Intrinsics.areEqual(v, ((ActivityAudioMixerExportBinding) getBinding()).btnShare)) {
            AudioTrack2 audio = getViewModel().audioItems.getValue();
            if (audio != null) {
                Intrinsics.checkNotNullExpressionValue(audio, "it");
                Intrinsics.checkNotNullParameter(this, "context");
                Intrinsics.checkNotNullParameter(audio, "audio");
                File file = new File(audio.url);
                // The authority is the package name plus ".fileprovider", which must match the
                // FileProvider declared for this app.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

                try {
                    Intent  shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("audio/*");
                    // A failure to start the chooser is swallowed, and the tap then has no visible
                    // effect.
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.msg_share_to)));
                } catch (Exception ignored) {
                }
            }

        } else if (Intrinsics.areEqual(v, ((ActivityAudioMixerExportBinding) getBinding()).btnDelete)) {
            AudioTrack2 audio = getViewModel().audioItems.getValue();
            if (audio != null) {
                Intrinsics.checkNotNullExpressionValue(audio, "it");
                // From Android 11 the system asks the user to confirm deleting the MediaStore row
                // found by audio.id; older versions use the app's own DeleteAudioDialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    List<Uri> list = new ArrayList<>();
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id);
                    list.add(uri);
                    MediaStore.createDeleteRequest(getContentResolver(), list);
                    ContentResolver contentResolver = getContentResolver();
                    ArrayList arrayList = new ArrayList();
                    // keep only the uris this app has no write permission for
                    for (Uri next : list) {
                        boolean notGranted = (checkUriPermission(next, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED);
                        if (notGranted) {
                            arrayList.add(next);
                        }
                    }
                    // All uris go into the request. The outcome arrives in the
                    // deleteLauncher callback registered in the constructor.
                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, list);
                    Intrinsics.checkNotNullExpressionValue(pendingIntent, "MediaStore.createDeleteR\u2026RANTED\n                })");
                    deleteLauncher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build(), null);
                } else {
                    DeleteAudioDialog deleteAudioDialog = DeleteAudioDialog.newInstance(audio);
                    deleteAudioDialog.show(getSupportFragmentManager(), DeleteAudioDialog.class.getName());
                }
            }

        } else if (Intrinsics.areEqual(v, ((ActivityAudioMixerExportBinding) getBinding()).btnRingtone)) {
            // Without the write-settings permission, the tap only opens the system screen for this
            // package, and the user must tap again after granting it.
            if (!Settings.System.canWrite(this)) {
                Toast.makeText(this, R.string.msg_request_ringtone_permission, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            } else {
                AudioTrack2 audio = getViewModel().audioItems.getValue();
                // A null audioItems value means no export has finished yet, so the tap does
                // nothing.
                if (audio != null) {
                    MusicUtils.INSTANCE.setAsRingtone(this, audio);
                }
            }

        }
    }

    @Override
    public void onPause() {
        // Pauses playing audio when the activity leaves the foreground, and clears the button's
        // selected state to match.
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ImageView imageView2 = ((ActivityAudioMixerExportBinding) getBinding()).btnPlayPause;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnPlayPause");
                imageView2.setSelected(false);
            }
        }

        super.onPause();
    }

    @Override
    public void release() {
        deleteLauncher.unregister();
        // Clearing every pending callback ends the self-reposting progressUpdater loop, which
        // would otherwise keep touching the binding.
        handler.removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        // Cleared so the null checks in onClick, onPause, the seek bar and progressUpdater skip
        // the freed player.
        player = null;
    }


    @Override
    public ViewBinding inflateBinding() {
        ActivityAudioMixerExportBinding inflate = ActivityAudioMixerExportBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityAudioMixerExport\u2026g.inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void loadItemsFromIntent( Bundle bundle) {

        // Only items whose audio file still exists on disk are kept. For example, three items with
        // one file deleted keep two and show the missing-files toast.
        ArrayList<AudioMixerItem> allItems = getIntent().getParcelableArrayListExtra("items");
        ArrayList<AudioMixerItem> arrayList = new ArrayList<>();
        if (allItems != null) {
            for (AudioMixerItem item : allItems) {
                File file = new File(item.audio.url);
                if (file.exists()) {
                    arrayList.add(item);
                }
            }
        }
        if (arrayList.size() < allItems.size()) {
            Toast.makeText(this, R.string.msg_mixer_missing_files, Toast.LENGTH_SHORT).show();
        }
        // With no playable item left, the screen closes before touching the model.
        if (arrayList.size() == 0) {
            finish();
            return;
        }

        String audioName = getIntent().getStringExtra("audio_name");
        MixerExportViewModel viewModel = getViewModel();
        // checkNotNull throws if the intent carries no "audio_name" extra.
        Intrinsics.checkNotNull(audioName);
        // start mixing only once: nothing exported yet and no export running
        if (viewModel.audioItems.getValue() == null && !Intrinsics.areEqual((Boolean) viewModel.loading.getValue(), Boolean.TRUE)) {
            try {
                viewModel.startMix(arrayList, this);
            } catch (Exception e) {
                // A failed start is reported by setting mixing to true, which ExportFailObserver
                // treats as an export failure.
                viewModel.mixing.setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public void initViews(Bundle bundle) {
        adHelper = new AdHelper();
        adHelper.load(this, new NativeAdCallback(this));
        // Runs only before an export result exists: it shows the loading image and a progress text
        // built from "0". After recreation with a finished export, this step is skipped.
        if (getViewModel().audioItems.getValue() == null) {
            Glide.with(this).load(R.drawable.img_mixer_loading).into(((ActivityAudioMixerExportBinding) getBinding()).ivThumbnail);
            TextView textView = ((ActivityAudioMixerExportBinding) getBinding()).tvExportProgress;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvExportProgress");
            textView.setText(getString(R.string.export_progress, "0"));
        }

    }

    @Override
    public void  bindListeners() {
        ((ActivityAudioMixerExportBinding) getBinding()).btnBack.setOnClickListener(this);
        ((ActivityAudioMixerExportBinding) getBinding()).btnDone.setOnClickListener(this);
        ((ActivityAudioMixerExportBinding) getBinding()).btnPlayPause.setOnClickListener(this);
        ((ActivityAudioMixerExportBinding) getBinding()).btnShare.setOnClickListener(this);
        ((ActivityAudioMixerExportBinding) getBinding()).btnDelete.setOnClickListener(this);
        ((ActivityAudioMixerExportBinding) getBinding()).btnRingtone.setOnClickListener(this);
        // Attaches only when a player already exists at binding time; startPlayback sets its own
        // completion listener on each new player.
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer player) {
                    ImageView imageView2 = ((ActivityAudioMixerExportBinding) getBinding()).btnPlayPause;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnPlayPause");
                    Intrinsics.checkNotNullExpressionValue(player, "it");
                    imageView2.setSelected(player.isPlaying());
                }
            });
        }

        ((ActivityAudioMixerExportBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Programmatic setProgress calls from progressUpdater arrive with fromUser false.
                // So only the user's drags update the label and seek the player, which avoids a
                // seek on every tick.
                if (!fromUser) return;
                TextView textView = ((ActivityAudioMixerExportBinding) getBinding()).tvStartTime;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStartTime");
                // Same formatting as progressUpdater: 75,000 ms shows "01:15".
                int sec = progress / 1000 % 60;
                int min = (progress / 60000) % 60;
                int hour = (progress / 3600000) % 24;
                String timeText;
                if (hour != 0) {
                    timeText = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hour, min, sec}, 3));
                } else {
                    timeText = String.format("%02d:%02d", Arrays.copyOf(new Object[]{min, sec}, 2));
                }
                Intrinsics.checkNotNullExpressionValue(timeText, "java.lang.String.format(format, *args)");
                textView.setText(timeText);
                MediaPlayer mediaPlayer = player;
                if (mediaPlayer !=null){
                    mediaPlayer.seekTo(progress);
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
    public void observeViewModel() {
        // Status text from the model is shown in the file name field.
        getViewModel().statusMessage.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String text = (String) o;
                TextView textView = ((ActivityAudioMixerExportBinding) getBinding()).tvFileName;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileName");
                textView.setText(text);
            }
        });

        // Export failures flow through ExportFailObserver, which launches the failure dialog task
        // when mixing becomes true.
        getViewModel().mixing.observe(this, new ExportFailObserver<>(this));
        getViewModel().audioItems.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                AudioTrack2 it = (AudioTrack2) o;
                // Any failure in startPlayback, including prepare errors, is logged and shown in
                // ErrorExportDialog instead of crashing the screen.
                try {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    startPlayback(AudioMixerExportActivity.this, it);
                } catch (Exception e) {
                    Log.d("mixerlog", "setsource false");
                    ErrorExportDialog fragmentAll = ErrorExportDialog.newInstance(new ExportDialogCallback(AudioMixerExportActivity.this));
                    fragmentAll.show(getSupportFragmentManager(), ErrorExportDialog.class.getName());
                }
            }
        });

        getViewModel().progress.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Each progress value launches a new ExportProgressTask on a main-dispatcher
                // scope, handing it the activity and the value.
                Integer it = (Integer) o;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportProgressTask(AudioMixerExportActivity.this, it, null));
            }
        });
    }
}
