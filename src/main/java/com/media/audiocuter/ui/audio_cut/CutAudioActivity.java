package com.media.audiocuter.ui.audio_cut;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.albetia.dialog.CutSaveDialog;
import app.albetia.dialog.CutSaveMixDialog;
import app.albetia.dialog.FadeConfigDialog;
import app.albetia.dialog.FadeConfigListener;
import app.albetia.effect.CutAudioViewModel;
import app.albetia.effect.EffectSelectHandler;
import app.albetia.effect.GenresAdapter;
import app.albetia.effect.SaveAnimatorListener;
import app.albetia.effect.SaveEffectUpdateListener;
import app.albetia.effect.WaveDataCoroutine;
import app.albetia.export.SaveCutFragment;
import app.audio.merge.ExportFlags;
import app.events.CountEvent;
import app.events.FileEvent;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.media.util.TimeFormatter;
import app.ui.binding.AudioCutterBinding;
import app.view.seek.SeekBarCallback;

import com.mp3cutter.mixaudio.musiceditor.R;
import com.pelvevex.activity.MainActivity;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.greenrobot.eventbus.Subscribe;

/**
 * The cut screen: the track's waveform with start and end handles, play, fade, effects and save.
 * Positions from the seek bar and the player are in milliseconds; the view model keeps the
 * selection in tenths of a second. Saving shows SaveCutFragment over the screen while ffmpeg cuts.
 */
public final class CutAudioActivity extends MainActivity implements View.OnClickListener, SeekBarCallback, FadeConfigListener {
    /** Fade lengths in seconds and the preview volume in percent, as the fade dialog shows them. */
    public static final class AudioConfig {
        public int fadeIn = 5;
        public int fadeOut = 5;
        public int volume = 100;
    }

    public final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
    public final AudioConfig audioConfig = new AudioConfig();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CutAudioViewModel viewModel;

    /** Follows the plain player while it plays; the effect engine reports through getCurDurationImpl. */
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (getViewModel().mediaPlayer.isPlaying()) {
                showPosition(getViewModel().mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 100);
        }
    };

    public static Intent createIntent(Context context, AudioTrack2 audio, boolean isFromMix) {
        return new Intent(context, CutAudioActivity.class).putExtra("audio", audio).putExtra("is_from_mix", isFromMix);
    }

    public final CutAudioViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CutAudioViewModel.class);
        }
        return viewModel;
    }

    public final AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public final AudioCutterBinding binding() {
        return (AudioCutterBinding) getBinding();
    }

    @Override
    public ViewBinding inflateBinding() {
        return AudioCutterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        AudioTrack2 audio = getIntent().getParcelableExtra("audio");
        CutAudioViewModel viewModel = getViewModel();
        viewModel.activity = this;
        viewModel.forMix = getIntent().getBooleanExtra("is_from_mix", false);
        // First creation only: after a recreate the model keeps its prepared player.
        if (viewModel.audioInput.getValue() == null) {
            viewModel.audioInput.setValue(audio);
            viewModel.prepareMediaPlayer(this);
        }
        int duration = viewModel.mediaPlayer.getDuration();
        viewModel.startTime = 0;
        viewModel.endTime = duration / 100;
        binding().tvMusicTitle.setText(audio.name);
        binding().tvFullDuration.setText(TimeFormatter.formatMillis(duration));
        binding().audioCutterSeekBar.setDuration(duration);
        binding().wvNotificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding().wvNotificationList.setAdapter(new GenresAdapter(new EffectSelectHandler(this)));
        BuildersKt.launch(mainScope, Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new WaveDataCoroutine(this, audio.url, null));
        handler.post(progressTicker);
    }

    @Override
    public void setListeners() {
        binding().backArrow.setOnClickListener(this);
        binding().ivStartMusic.setOnClickListener(this);
        binding().fade.setOnClickListener(this);
        binding().cutt.setOnClickListener(this);
        binding().audioCutterSeekBar.setCutterListener(this);
        binding().buttonSwitch.setOnCheckedChangeListener((button, checked) -> {
            getViewModel().pauseAudio(true);
            getViewModel().effectEnabled.setValue(checked);
            if (checked) {
                getViewModel().applyVoiceChanger(this);
            }
        });
        // A dialog restored after the activity is recreated gets the listener again.
        FadeConfigDialog restored = (FadeConfigDialog) getSupportFragmentManager()
                .findFragmentByTag("AudioConfigDialog");
        if (restored != null)
            restored.listener = this;
    }

    @Override
    public void bindObservers() {
        getViewModel().isPlaying.observe(this, playing -> binding().ivStartMusic.setSelected(Boolean.TRUE.equals(playing)));
        getViewModel().completedEvent.observe(this, completed -> showPosition(getViewModel().playbackPosition));
        getViewModel().effectActive.observe(this, active -> onPlayPause(Boolean.TRUE.equals(active)));
    }

    @Override
    public void onClick(View view) {
        CutAudioViewModel viewModel = getViewModel();
        if (view == binding().backArrow) {
            onBackPressed();
        } else if (view == binding().ivStartMusic) {
            if (Boolean.TRUE.equals(viewModel.isPlaying.getValue())) {
                viewModel.pauseAudio(true);
            } else {
                int position = viewModel.mediaPlayer.getCurrentPosition() / 100;
                if (position < viewModel.startTime || position >= viewModel.endTime) {
                    viewModel.playbackPosition = viewModel.startTime * 100;
                    viewModel.syncSeekPosition();
                }
                CutAudioViewModel.play$default(viewModel, true, 0);
            }
        } else if (view == binding().fade) {
            FadeConfigDialog dialog = new FadeConfigDialog();
            dialog.listener = this;
            dialog.show(getSupportFragmentManager(), "AudioConfigDialog");
        } else if (view == binding().cutt) {
            viewModel.pauseAudio(true);
            DialogFragment dialog = viewModel.forMix ? new CutSaveMixDialog() : new CutSaveDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("list_bitrate", viewModel.loadWaveform(this)),
                    new Pair<>("original_file", viewModel.audioInput.getValue().url)));
            dialog.show(getSupportFragmentManager(), "AudioCutterSaveDialog");
        }
    }

    /** Called by the save dialogs: shows the save screen and cuts the selection into the named file. */
    public final void exportAudio(ExportFlags flags, String name, int bitrate) {
        CutAudioViewModel viewModel = getViewModel();
        viewModel.message.setValue(name);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_save, new SaveCutFragment())
                .addToBackStack(null).commit();
        if (Boolean.TRUE.equals(viewModel.effectEnabled.getValue())) {
            // The effect is faded in once more, and the save starts when that ends.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, viewModel.effectSettings.band6Gain);
            viewModel.effectFadeInAnimator = animator;
            animator.addUpdateListener(new SaveEffectUpdateListener(viewModel, this, flags, name, bitrate));
            animator.addListener(new SaveAnimatorListener(viewModel, this, flags, name, bitrate));
            animator.setDuration(600L);
            animator.start();
        } else {
            viewModel.saveCutAudio(this, flags, name, bitrate);
        }
    }

    /** The play position, from the player or the effect engine; past the end handle playback stops. */
    public final void showPosition(int position) {
        binding().audioCutterSeekBar.setProgress(position);
        binding().tvCurrentDuration.setText(TimeFormatter.formatMillis(position));
        if (position / 100 >= getViewModel().endTime && Boolean.TRUE.equals(getViewModel().isPlaying.getValue())) {
            getViewModel().handleOnComplete();
        }
    }

    @Override
    public void getCurDurationImpl(int current, int end) {
        runOnUiThread(() -> showPosition(current));
    }

    /** The play position, moved by the user. */
    @Override
    public void onLeftHandleChanged(int position, boolean fromUser) {
        if (fromUser) {
            getViewModel().seekToProgress(position);
        }
    }

    /** The start handle. */
    @Override
    public void onRightHandleChanged(int position, boolean fromUser) {
        if (fromUser) {
            CutAudioViewModel viewModel = getViewModel();
            viewModel.startTime = position / 100;
            if (viewModel.mediaPlayer.getCurrentPosition() < position) {
                viewModel.playbackPosition = position;
                viewModel.syncSeekPosition();
            }
        }
    }

    /** The end handle. */
    @Override
    public void onProgressChanged(int position, boolean fromUser) {
        if (fromUser) {
            getViewModel().endTime = position / 100;
        }
    }

    @Override
    public void onFadeConfirmed(boolean fadeIn, boolean fadeOut, int fadeInLength, int fadeOutLength) {
        CutAudioViewModel viewModel = getViewModel();
        audioConfig.fadeIn = fadeInLength;
        audioConfig.fadeOut = fadeOutLength;
        viewModel.channel1Enabled.setValue(fadeIn);
        viewModel.channel2Enabled.setValue(fadeOut);
        viewModel.channel1Start = fadeInLength;
        viewModel.channel2Start = fadeOutLength;
        binding().cbFadeIn.setSelected(fadeIn);
        binding().cbFadeOut.setSelected(fadeOut);
    }

    /** The preview volume from the fade dialog, in percent (up to 200; the player plays at most full volume). The base
     * activity registers this while the screen is started. */
    @Subscribe
    public void onMessageEvent(CountEvent event) {
        audioConfig.volume = event.count;
        float volume = Math.min(event.count / 100.0f, 1.0f);
        getViewModel().mediaPlayer.setVolume(volume, volume);
    }

    /** ConvertFileFormatDialog's outcome for a track the waveform could not read: the cut screen opens again on the
     * converted file (handing on the result its caller waits for), or closes when the conversion was cancelled. */
    @Subscribe
    public void onMessageEvent(FileEvent event) {
        if (event.file != null) {
            try {
                AudioTrack2 converted = MusicUtils.INSTANCE.parseAudio(this, event.file.getAbsolutePath());
                startActivity(createIntent(this, converted, getViewModel().forMix).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            } catch (Exception unreadable) {
                // a converted file that can't be read closes the screen, as a cancelled conversion does
            }
        }
        finish();
    }

    @Override
    public void onPause() {
        getViewModel().pauseAudio(true);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        CoroutineScopeKt.cancel(mainScope, null);
        super.onDestroy();
    }
}
