package app.audio.player;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;

import app.ads.nativead.AdHelper;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.outline.Outlines;
import app.ui.binding.SaveMergeAudioBinding;
import app.ui.deletedialog.DeleteAudioDialog;

import b0.k.b.g;

import com.media.audiocuter.ui.home.HomeActivity;

import java.io.File;
import java.util.ArrayList;

import y.q.d0;
import y.q.h0;
import y.q.i0;

/**
 * Screen for a finished output track: plays it and offers back, home, share, delete and
 * set-as-ringtone. The track itself is read from audioOutput in the fragment-scoped view model, so
 * every action below assumes that value is already set.
 */
public final class PlayerFragment extends y.n.c.l implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public SaveMergeAudioBinding binding;
    public MediaPlayer mediaPlayer;
    public final b0.b playerViewModel;
    public final b0.b viewModel;
    public Handler uiHandler;
    public Runnable progressTicker;

    public y.a.e.c<y.a.e.e> deleteLauncher;
    public AdHelper audioHelper;

    public PlayerFragment() {
        // Supplies this fragment as the view model store owner
        final b0.k.a.a<y.n.c.l> ownerProducer = new b0.k.a.a<y.n.c.l>() {
            @Override
            public y.n.c.l b() {
                return PlayerFragment.this;
            }
        };

        // Scoped to this fragment
        this.viewModel = y.n.a.d(this, b0.k.b.l.a(ExportConvertAudioViewModel.class), new b0.k.a.a<h0>() {
            @Override
            public h0 b() {
                h0 viewModelStore = ((i0) ownerProducer.b()).getViewModelStore();
                g.d(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, null);

        // Shared with the host activity
        this.playerViewModel = y.n.a.d(this, b0.k.b.l.a(ConvertAudioViewModel.class), new b0.k.a.a<h0>() {
            @Override
            public h0 b() {
                y.n.c.o activity = H0();
                g.d(activity, "requireActivity()");
                h0 viewModelStore = activity.getViewModelStore();
                g.d(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, new b0.k.a.a<d0>() {
            @Override
            public d0 b() {
                return (d0) Outlines.activityFactory(PlayerFragment.this, "requireActivity()");
            }
        });
        // The delete launcher is created at construction time, before any view exists, so it is
        // ready by the time the delete button can be clicked. Only a result of -1 (the value of
        // Activity.RESULT_OK) shows the toast and closes the host activity; a cancelled request
        // leaves the screen as it is.
        y.a.e.c<y.a.e.e> c2 = G0(new y.a.e.f.d(), new y.a.e.b<y.a.e.a>() {
            @Override
            public void a(y.a.e.a activityResult) {
                y.a.e.a result = activityResult;
                g.d(result, "result");
                if (result.f == -1) {
                    Toast.makeText(PlayerFragment.this.J0(), PlayerFragment.this.O(com.mp3cutter.mixaudio.musiceditor.R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    PlayerFragment.this.H0().finish();
                }
            }
        });
        g.d(c2,"registerForActivityResul…)\n            }\n        }");
        this.deleteLauncher = c2;
    }

    @Override
    public View f0(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        g.e(inflater, "inflater");
        this.binding = SaveMergeAudioBinding.inflate(inflater, parent, false);
        SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
        g.c(saveMergeAudioBinding);
        LinearLayoutCompat root = saveMergeAudioBinding.rootView;
        g.d(root, "binding.root");
        return root;
    }

    @Override
    public void x0(View view, Bundle bundle) {
        g.e(view, "view");

        // Observers are tied to this fragment, so they stop delivering once it is destroyed.
        getPlayerViewModel().progress.e(this, new ProgressObserver<>(this));
        int i = DEFAULT_INDEX;

        getPlayerViewModel().convertedAudio.e(this, new IndexedObserver<>(i, this));
        getPlayerViewModel().convertDone.e(this, new ConvertDoneObserver<>(this));
        getPlayerViewModel().fileName.e(this, new FileNameObserver<>(this));
        getViewModel().audioOutput.e(this, new IndexedObserver<>(1, this));
        getViewModel().booleanLiveData.e(this, new ExportDoneObserver<>(this));
        this.audioHelper = new AdHelper();
        AdHelper adHelper = this.audioHelper;
        y.n.c.o activity = H0();
        g.d(activity, "requireActivity()");
        adHelper.load(activity, new AdLoadListener(this));
        // The ticker is posted once right away on the main looper; h0 removes every pending
        // callback on this handler.
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.progressTicker = new ProgressUpdater(this);
        Handler handler = this.uiHandler;
        Runnable runnable = this.progressTicker;
        g.c(runnable);
        handler.post(runnable);
        // Audio attributes are set before the player is stored in the field. The player starts
        // with no source, so the play button only toggles it once a source has been set.
        MediaPlayer mediaPlayer = new MediaPlayer();
        AudioAttributes aa = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        mediaPlayer.setAudioAttributes(aa);
        this.mediaPlayer = mediaPlayer;
        SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
        g.c(saveMergeAudioBinding);
        saveMergeAudioBinding.btnBack.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding2 = this.binding;
        g.c(saveMergeAudioBinding2);
        saveMergeAudioBinding2.btnHome.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding3 = this.binding;
        g.c(saveMergeAudioBinding3);
        saveMergeAudioBinding3.btnPlayPause.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding4 = this.binding;
        g.c(saveMergeAudioBinding4);
        saveMergeAudioBinding4.btnShare.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding5 = this.binding;
        g.c(saveMergeAudioBinding5);
        saveMergeAudioBinding5.btnDelete.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding6 = this.binding;
        g.c(saveMergeAudioBinding6);
        saveMergeAudioBinding6.btnSetRingtone.setOnClickListener(this);
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnCompletionListener(new PlaybackCompletionListener(this));
        }
        SaveMergeAudioBinding saveMergeAudioBinding7 = this.binding;
        g.c(saveMergeAudioBinding7);
        saveMergeAudioBinding7.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    @Override
    public void onClick(View v) {
        g.e(v, "v");
        SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
        g.c(saveMergeAudioBinding);
        if (g.a(v, saveMergeAudioBinding.btnBack)) {
            H0().onBackPressed();
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding2 = this.binding;
        g.c(saveMergeAudioBinding2);
        if (g.a(v, saveMergeAudioBinding2.btnHome)) {
            Context context = J0();
            g.d(context, "requireContext()");
            T0(HomeActivity.createIntent(context));
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding3 = this.binding;
        g.c(saveMergeAudioBinding3);
        // A null player, as after h0, makes the click a no-op. The button's selected state is read
        // back from isPlaying after the toggle, so it shows the real state rather than the
        // requested one.
        if (g.a(v, saveMergeAudioBinding3.btnPlayPause)) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                SaveMergeAudioBinding saveMergeAudioBinding4 = this.binding;
                g.c(saveMergeAudioBinding4);
                ImageView imageView = saveMergeAudioBinding4.btnPlayPause;
                g.d(imageView, "binding.btnPlayPause");
                imageView.setSelected(mediaPlayer.isPlaying());
                return;
            }
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding5 = this.binding;
        g.c(saveMergeAudioBinding5);
        // Assumes audioOutput holds a track. A null value or a null url fails here instead of
        // opening the chooser.
        if (g.a(v, saveMergeAudioBinding5.btnShare)) {
            Context context2 = J0();
            g.d(context2, "requireContext()");
            ExportConvertAudioViewModel viewModel2 = getViewModel();
            Object obj2 = viewModel2.audioOutput.d();
            g.c(obj2);
            String path = ((AudioTrack2) obj2).url;
            File fileVideo = new File(path);
            g.e(context2, "context");
            g.e(fileVideo, "fileVideo");
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.SEND");
            // This authority must match the FileProvider declared for the app; a mismatch makes
            // the URI lookup fail.
            String authority = context2.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.a(context2, authority).b(fileVideo);
            intent2.putExtra("android.intent.extra.STREAM", uri);
            intent2.setType("video/*");
            context2.startActivity(Intent.createChooser(intent2, "share_via"));
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding6 = this.binding;
        g.c(saveMergeAudioBinding6);
        // From API 30 the item is deleted through a system confirmation for its MediaStore audio
        // URI, built from the track's id. Older versions use the app's own dialog, which gets the
        // track under "arg_audio".
        if (g.a(v, saveMergeAudioBinding6.btnDelete)) {
            ExportConvertAudioViewModel viewModel3 = getViewModel();
            Object obj3 = viewModel3.audioOutput.d();
            g.c(obj3);
            g.d(obj3, "viewModel.audioOutput.value!!");
            AudioTrack2 audio = (AudioTrack2) obj3;
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> list = new ArrayList();
                list.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id));
                Context context3 = J0();
                g.d(context3, "requireContext()");
                MediaStore.createDeleteRequest(context3.getContentResolver(), list);
                Context context4 = J0();
                g.d(context4, "requireContext()");
                ContentResolver contentResolver2 = context4.getContentResolver();
                // Keep only the items this app has no write permission for (2 = write grant)
                ArrayList array = new ArrayList();
                for (Object element : list) {
                    if (H0().checkUriPermission((Uri) element, Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
                        array.add(element);
                    }
                }
                // If every URI is already writable, this request is built from an empty list.
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver2, array);
                g.d(deleteRequest, "MediaStore.createDeleteR…RANTED\n                })");
                y.a.e.c<y.a.e.e> launcher = this.deleteLauncher;
                // The outcome is handled by the callback registered in the constructor.
                y.a.e.e request = new y.a.e.e(deleteRequest.getIntentSender(), null, 0, 0);
                launcher.a(request, null);
                return;
            }
            g.e(audio, "audio");
            DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
            deleteAudioDialog.O0(y.i.b.c.d(new b0.c<>("arg_audio", audio)));
            deleteAudioDialog.Z0(u(), DeleteAudioDialog.class.getName());
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding7 = this.binding;
        g.c(saveMergeAudioBinding7);
        if (g.a(v, saveMergeAudioBinding7.btnSetRingtone)) {
            // Without the write-settings grant, nothing is set. The user is sent to this package's
            // settings page and has to tap again after granting.
            if (!Settings.System.canWrite(J0())) {
                Toast.makeText(J0(), O(com.mp3cutter.mixaudio.musiceditor.R.string.msg_request_ringtone_permission), Toast.LENGTH_SHORT).show();
                Intent startActivity = new android.content.Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                StringBuilder uriObj = Outlines.builder("package:");
                Context context6 = J0();
                g.d(context6, "requireContext()");
                startActivity.setData(Uri.parse(uriObj.append(context6.getPackageName()).toString()));
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity.addFlags(268435456);
                // If no activity can handle the settings intent, the exception is swallowed and
                // the click does nothing more.
                try {
                    T0(startActivity);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            y.n.c.o activity = H0();
            g.d(activity, "requireActivity()");
            ExportConvertAudioViewModel viewModel4 = getViewModel();
            Object obj4 = viewModel4.audioOutput.d();
            g.c(obj4);
            g.d(obj4, "viewModel.audioOutput.value!!");
            musicUtils.setAsRingtone(activity, (AudioTrack2) obj4);
        }
    }

    @Override
    public void p0() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
                g.c(saveMergeAudioBinding);
                ImageView imageView = saveMergeAudioBinding.btnPlayPause;
                g.d(imageView, "binding.btnPlayPause");
                imageView.setSelected(false);
            }
        }
        // Marks the lifecycle callback as called
        H = true;
    }

    @Override
    public void h0() {
        y.a.e.c<y.a.e.e> launcher = this.deleteLauncher;
        launcher.b();

        // The ticker's pending posts are cleared before the player is released, so no queued tick
        // runs against a released player. The field is nulled so click handling ignores the player
        // from then on.
        this.progressTicker = null;
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.uiHandler = null;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // stop comes before release. The field is then nulled so later calls in this class
            // skip the player.
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.mediaPlayer = null;
        super.h0();
    }

    public final ConvertAudioViewModel getPlayerViewModel() {
        return (ConvertAudioViewModel) this.playerViewModel.getValue();
    }

    public final ExportConvertAudioViewModel getViewModel() {
        return (ExportConvertAudioViewModel) this.viewModel.getValue();
    }
}
