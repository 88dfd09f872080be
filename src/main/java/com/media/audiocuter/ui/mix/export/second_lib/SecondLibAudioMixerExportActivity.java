/*
 * Runs the second engine's export screen: on first creation it hands the editor's items to the
 * view model, and three LiveData observers then react to failure, progress and the finished mix.
 * The observers pass their UI work to coroutine jobs started on the main dispatcher through
 * launchOnMain. When the exported track arrives it is prepared in one MediaPlayer, which
 * play/pause toggles, onPause pauses and release frees. While the view model reports an export in
 * progress, the back, done and home buttons only show a wait message, so the screen can't be left
 * mid-export.
 */
package com.media.audiocuter.ui.mix.export.second_lib;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ads.nativead.AdHelper;
import app.errorexport.ErrorExportDialog;
import app.media.model.AudioTrack2;
import app.mix.engine.AudioMixerItem;
import app.mix.export.secondlib.ActivityFinisher;
import app.mix.export.secondlib.AdViewController;
import app.mix.export.secondlib.ExportDialogJob;
import app.mix.export.secondlib.ProgressUpdateJob;
import app.mix.export.secondlib.SecondLibMixerExportViewModel;
import app.mix.export.secondlib.SourceSetupJob;
import app.ui.base.BaseActivity;
import app.ui.binding.ActivityAudioMixerExportBinding;

import com.bumptech.glide.Glide;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Export screen of the second engine: the editor's items in the "items" extra are mixed with
 * FFmpeg under the "audio_name" extra, the progress is shown, then the saved mix plays here.
 */
public final class SecondLibAudioMixerExportActivity extends BaseActivity<ActivityAudioMixerExportBinding> implements View.OnClickListener {
    /**
     * Stays null until an exported track has been prepared, so every use checks for null first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Comes from ViewModelProvider, so the export and its LiveData values outlive a recreated
     * activity.
     */
    public SecondLibMixerExportViewModel viewModel;

    @Override
    public ActivityAudioMixerExportBinding inflateBinding() {
        return ActivityAudioMixerExportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadItemsFromIntent(Bundle bundle) {
        // The view model is taken before the items are checked, so it is set even on the path that
        // finishes at once.
        viewModel = new ViewModelProvider(this).get(SecondLibMixerExportViewModel.class);
        ArrayList<AudioMixerItem> items = getIntent().getParcelableArrayListExtra("items");
        // Nothing to mix: the screen closes instead of starting an export.
        if (items == null || items.isEmpty()) {
            finish();
            return;
        }
        // Starts only once: a recreated screen keeps the export that runs or has finished.
        if (viewModel.getExportedAudio().getValue() == null && !Boolean.TRUE.equals(viewModel.isExporting().getValue())) {
            // The activity itself goes to the export as the last argument.
            viewModel.exportAudio(items, getIntent().getStringExtra("audio_name"), this);
        }
    }

    @Override
    public void initViews(Bundle bundle) {
        // The ad is loaded through an AdViewController bound to this screen.
        new AdHelper().load(this, new AdViewController(this));
        // This screen plays the saved mix and goes home; sharing, ringtone and delete are the first engine's screen's.
        getBinding().btnShare.setVisibility(View.GONE);
        getBinding().btnRingtone.setVisibility(View.GONE);
        getBinding().btnDelete.setVisibility(View.GONE);
        // After recreation with a finished export, the loading image and the 0 progress text are
        // skipped and the player view is set up from the stored result instead.
        if (viewModel.getExportedAudio().getValue() == null) {
            Glide.with(this).load(R.drawable.img_mixer_loading).into(getBinding().ivThumbnail);
            getBinding().tvExportProgress.setText(getString(R.string.export_progress, "0"));
        }
    }

    @Override
    public void bindListeners() {
        getBinding().btnBack.setOnClickListener(this);
        getBinding().btnDone.setOnClickListener(this);
        getBinding().btnHome.setOnClickListener(this);
        getBinding().btnPlayPause.setOnClickListener(this);
    }

    @Override
    public void observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so it stops on destroy; a newly
        // registered one also gets the current value at once.
        viewModel.getExportFailed().observe(this, new ExportFailObserver(this));
        // After recreation this observer gets the stored track again and prepares a new player for
        // it.
        viewModel.getExportedAudio().observe(this, new ExportDialogHost(this));
        viewModel.getProgress().observe(this, new ExportProgressObserver(this));
    }

    /**
     * Starts the job with the default start mode in a new scope on the main dispatcher; job is the
     * coroutine body.
     */
    static void launchOnMain(Function2 job) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    /** A failed export shows the export error dialog, which closes the screen. */
    public static final class ExportFailObserver implements Observer<Boolean> {
        /**
         * The screen whose views and player this observer updates.
         */
        public final SecondLibAudioMixerExportActivity this$0;

        public ExportFailObserver(SecondLibAudioMixerExportActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onChanged(Boolean failed) {
            // Null and false do nothing; only true opens the dialog.
            if (Boolean.TRUE.equals(failed)) {
                launchOnMain(new ExportDialogJob(this, null));
            }
        }
    }

    /** The saved mix is loaded into the player and shown; one that can't be played shows the export error dialog. */
    public static final class ExportDialogHost implements Observer<AudioTrack2> {
        public final SecondLibAudioMixerExportActivity this$0;

        public ExportDialogHost(SecondLibAudioMixerExportActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onChanged(AudioTrack2 audio) {
            try {
                // The player is built and prepared before the UI job runs, so SourceSetupJob
                // always gets a ready player.
                this$0.mediaPlayer = new MediaPlayer();
                this$0.mediaPlayer.setDataSource(audio.url);
                // prepare() blocks until the file can play; LiveData calls observers on the main
                // thread, so the main thread waits here.
                this$0.mediaPlayer.prepare();
                launchOnMain(new SourceSetupJob(this$0, audio, null));
            } catch (Exception e) {
                // Any failure of setDataSource or prepare lands here; the dialog gets an
                // ActivityFinisher built from this observer, which the existing comment above ties
                // to closing the screen.
                ErrorExportDialog.newInstance(new ActivityFinisher(this)).show(this$0.getSupportFragmentManager(), ErrorExportDialog.class.getName());
            }
        }
    }

    /** Each progress value is shown on the screen. */
    public static final class ExportProgressObserver implements Observer<Integer> {
        public final SecondLibAudioMixerExportActivity this$0;

        public ExportProgressObserver(SecondLibAudioMixerExportActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onChanged(Integer progress) {
            // Every value, a null one included, is passed to the job, which shows it on the main
            // thread.
            launchOnMain(new ProgressUpdateJob(this, progress, null));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().btnBack) {
            // The back button goes through onBackPressed so it gets the same mid-export guard.
            onBackPressed();
        } else if (view == getBinding().btnPlayPause) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                // The button's selected state follows isPlaying after the toggle, e.g. selected
                // while it plays.
                getBinding().btnPlayPause.setSelected(mediaPlayer.isPlaying());
            }
        } else if (Boolean.TRUE.equals(viewModel.isExporting().getValue())) {
            Toast.makeText(this, R.string.ms_wait_exporting, Toast.LENGTH_SHORT).show();
        } else {
            // Done and home finish with result code 9, which the editor answers by opening home.
            setResult(9);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers onBackPressed running while viewModel is unset.
        if (viewModel != null && Boolean.TRUE.equals(viewModel.isExporting().getValue())) {
            Toast.makeText(this, R.string.ms_wait_exporting, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // Playback stops when the screen is left, and the button shows the paused state to match.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            getBinding().btnPlayPause.setSelected(false);
        }
        super.onPause();
    }

    @Override
    public void release() {
        // Nulling the field after release keeps onClick and onPause away from a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
