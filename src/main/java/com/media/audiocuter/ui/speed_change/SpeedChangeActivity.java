/*
 * Drives the speed and pitch screen: it loads the track's wave data on a background dispatcher,
 * shows it on the wave bar and plays it through the voice changer engine. Seek bars change the
 * engine's settings and playback position; the engine reports its position back on its own thread,
 * and the screen moves it to the UI thread. The settings array is shared with the view model, and
 * all coroutines run in one scope cancelled on destroy. Saving stops playback and opens a dialog
 * with the loaded track's path.
 */
package com.media.audiocuter.ui.speed_change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.media.model.AudioTrack2;
import app.ui.binding.AudioEditorBinding;
import app.ui.convert.LoadingDialog;
import app.ui.speedchange.AudioLoadObserver;
import app.ui.speedchange.ExportFileObserver;
import app.ui.speedchange.PitchSeekListener;
import app.ui.speedchange.SaveSpeedChangeFragment;
import app.ui.speedchange.SpeedChangeSaveDialog;
import app.ui.speedchange.SpeedChangeViewModel;
import app.ui.speedchange.SpeedObserver;
import app.ui.speedchange.SpeedSeekListener;
import app.ui.speedchange.WaveDataLoadTask;

import com.pelvevex.activity.MainActivity;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import media.audio.util.AudioHelper;

/**
 * The speed and pitch screen: plays the track through the voice changer engine with the speed and
 * pitch set on its seek bars, and saves it with them through SpeedChangeSaveDialog.
 */
public final class SpeedChangeActivity extends MainActivity implements View.OnClickListener {
    /**
     * The key under which createIntent stores the track and initData reads it.
     */
    private static final String EXTRA_AUDIO = "audio";

    public SpeedChangeViewModel viewModel;
    public SaveSpeedChangeFragment fragment;
    public LoadingDialog loadingDialog;
    public AudioEditorBinding binding;
    /** Runs the screen's steps on the main thread. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    /**
     * True from initData until onDestroy.
     */
    public boolean isActive;
    public boolean isLoaded;
    /**
     * Set on destroy so engine callbacks that are still queued change no view.
     */
    public boolean destroyed;
    /**
     * Kept in step with the play button's selected state through setPlaying.
     */
    public boolean playing;
    /** The engine gets the track and the settings once the track is loaded. */
    public boolean voiceChangerPending = true;
    /**
     * Taken with bufferSize from AudioHelper.getAudioInfo: index 0 is the sample rate, index 1 the
     * buffer size.
     */
    public int sampleRate;
    public int bufferSize;
    /** The engine's nine settings; 0 is the speed factor and 1 the pitch in semitones. */
    public float[] voiceParams;
    public int speedProgress = 50;
    public int pitchProgress = 50;

    /**
     * Puts the track under EXTRA_AUDIO, where initData looks for it.
     */
    public static Intent createIntent(Context context, AudioTrack2 audio) {
        return new Intent(context, SpeedChangeActivity.class).putExtra(EXTRA_AUDIO, audio);
    }

    @Override
    public AudioEditorBinding getBinding() {
        // The cast holds because createBinding always makes an AudioEditorBinding.
        return (AudioEditorBinding) super.getBinding();
    }

    @Override
    public ViewBinding createBinding() {
        // The binding is also kept in its own field so the static accessors below can return it.
        binding = AudioEditorBinding.inflate(getLayoutInflater());
        return binding;
    }

    /* The screen's coroutines and listeners reach its binding and loading dialog through these. */
    public static AudioEditorBinding getBinding(SpeedChangeActivity activity) {
        return activity.binding;
    }

    public static AudioEditorBinding access$getBinding(SpeedChangeActivity activity) {
        return activity.binding;
    }

    /**
     * Null until initData creates the dialog.
     */
    public static LoadingDialog access$getLoadingDialog(SpeedChangeActivity activity) {
        return activity.loadingDialog;
    }

    /** The save screen, once the save dialog has added it. */
    public SaveSpeedChangeFragment getSaveFragment() {
        return fragment;
    }

    public void setSaveFragment(SaveSpeedChangeFragment saveFragment) {
        fragment = saveFragment;
    }

    public SpeedChangeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SpeedChangeViewModel.class);
        // The field and the view model share one array, so a change to either is seen by the other
        // and the settings outlive recreation.
        voiceParams = viewModel.samples;
        int[] audioInfo = AudioHelper.getAudioInfo(this);
        sampleRate = audioInfo[0];
        bufferSize = audioInfo[1];
        isActive = true;
        loadingDialog = new LoadingDialog();
        // The observers are registered before the load starts, so they are in place when its
        // result arrives.
        viewModel.audioLiveData.observe(this, new AudioLoadObserver<>(this, savedInstanceState));
        viewModel.progressLiveData.observe(this, new SpeedObserver<>(this));
        viewModel.outputFileLiveData.observe(this, new ExportFileObserver<>(this));
        AudioTrack2 audio = getIntent().getParcelableExtra(EXTRA_AUDIO);
        // A recreated screen keeps its loaded track in the view model and doesn't load it again;
        // with no track in the intent nothing is loaded.
        if (viewModel.audioLiveData.getValue() == null && audio != null) {
            // Runs on the IO dispatcher inside scope, so onDestroy's cancel also stops a load
            // still under way.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new WaveDataLoadTask(this, new File(audio.url), null));
        }
    }

    @Override
    public void initListeners() {
        AudioEditorBinding binding = getBinding();
        binding.iconBack.setOnClickListener(this);
        binding.btnPlayPause.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(new SpeedSeekListener(this));
        binding.pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekListener(this));
        // The wave counts in steps of 100 ms, the engine in milliseconds.
        binding.waveSeekBar.setPlayingListener((position, fromUser) -> {
            if (fromUser) {
                // Only the user's drags seek; e.g. wave step 25 becomes 2500 ms.
                onSeed(position * 100);
            }
        });
        // This bar reports in milliseconds and seeks whoever moved it; the wave bar is moved to
        // match, e.g. 2500 ms gives step 25.
        binding.speedSeekBar.setSeekBarSpeedChangerListener((fromUser, position) -> {
            onSeed(position);
            getBinding().waveSeekBar.setProgress(position / 100);
        });
    }

    @Override
    public void onClick(View view) {
        AudioEditorBinding binding = getBinding();
        if (view == binding.iconBack) {
            onBackPressed();
        } else if (view == binding.btnPlayPause) {
            setPlaying(!playing);
        } else if (view == binding.btnSave) {
            // Until the track is loaded the save button does nothing.
            AudioTrack2 audio = viewModel.audioLiveData.getValue();
            if (audio != null) {
                // Playback stops before the dialog opens.
                setPlaying(false);
                SpeedChangeSaveDialog dialog = new SpeedChangeSaveDialog();
                Bundle arguments = new Bundle();
                // The view model's markers go to the dialog under "list_bitrate", next to the
                // track's path.
                arguments.putIntegerArrayList("list_bitrate", viewModel.markers);
                arguments.putString("original_path", audio.url);
                dialog.setArguments(arguments);
                dialog.show(getSupportFragmentManager(), "SpeedChangeSaveDialog");
            }
        }
    }

    /**
     * Sets the flag, tells the engine and updates the button, so the three never disagree.
     */
    private void setPlaying(boolean play) {
        playing = play;
        onPlayPause(play);
        getBinding().btnPlayPause.setSelected(play);
    }

    /** Gives the engine the track and the settings, or keeps them for when the track is loaded. */
    public final void updateVoice() {
        // With no loaded track the engine is not called; the pending flag is set again instead.
        AudioTrack2 audio = viewModel.audioLiveData.getValue();
        if (audio == null) {
            voiceChangerPending = true;
            return;
        }
        float[] params = voiceParams;
        // All nine settings go to the engine in array order, followed by the "normal" mode string.
        ZallatixVoiceChanger(sampleRate, bufferSize, audio.url, params[0], params[1], params[2], params[3], params[4], params[5],
                params[6], params[7], params[8], "normal");
    }

    /** Told by the engine (on its own thread) where the track plays, in milliseconds. */
    @Override
    public void getCurDurationImpl(int current, int end) {
        // The engine calls from its own thread, so the views are only touched on the UI thread.
        runOnUiThread(() -> {
            if (destroyed) {
                return;
            }
            // Milliseconds become wave steps by integer division, e.g. 12345 ms gives step 123.
            getBinding().waveSeekBar.setProgress(current / 100);
            // Once the position reaches the end, the screen shows playback as stopped.
            if (current >= end) {
                playing = false;
                getBinding().btnPlayPause.setSelected(false);
            }
        });
    }

    /** Shows the message briefly, or long when asked; bit 2 of defaults leaves it brief. */
    public static void showMessage(SpeedChangeActivity activity, int messageRes, boolean longDuration, int defaults) {
        // E.g. defaults 2 with longDuration true shows a short toast; defaults 0 keeps it long.
        if ((defaults & 2) != 0) {
            longDuration = false;
        }
        Toast.makeText(activity, messageRes, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        // Playback is stopped before the screen is left, so the engine, the flag and the button
        // agree.
        if (playing) {
            setPlaying(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The flags are set before super.onDestroy so queued engine callbacks already see the
        // screen as gone.
        destroyed = true;
        isActive = false;
        // Cancelling the scope stops the wave load and any other coroutine started in it.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
