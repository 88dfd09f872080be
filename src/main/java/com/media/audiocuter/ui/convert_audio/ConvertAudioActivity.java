package com.media.audiocuter.ui.convert_audio;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import app.audio.player.ConvertAudioViewModel;
import app.audio.player.OnFileChosenListener;
import app.audio.player.PlayerFragment;
import app.audio.player.SaveAudioDialog;
import app.media.util.MusicUtils;
import app.ui.base.BaseActivity;

import com.media.audiocuter.databinding.ActivityConvertAudioBinding;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.Locale;

/**
 * The convert screen. It shows the track the picker hands over under "convert_audio" and lets the
 * user pick the output format; SaveAudioDialog then asks for the name and bitrate, and
 * PlayerFragment shows the conversion and plays its result.
 */
public class ConvertAudioActivity extends BaseActivity<ActivityConvertAudioBinding> implements View.OnClickListener, OnFileChosenListener {
    public ConvertAudioViewModel viewModel;

    @Override
    public ActivityConvertAudioBinding createBinding() {
        return ActivityConvertAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public void readIntentArgs(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ConvertAudioViewModel.class);
        viewModel.audio = getIntent().getParcelableExtra("convert_audio");
        viewModel.bitrateList.setValue(MusicUtils.INSTANCE.getSupportedBitrates(viewModel.getAudio().url, this));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        getBinding().tvFileName.setText(viewModel.getAudio().name);
        ArrayAdapter<CharSequence> formats = ArrayAdapter.createFromResource(this, R.array.convert_audio_formats, android.R.layout.simple_spinner_item);
        formats.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().spinnerFormat.setAdapter(formats);
    }

    @Override
    public void bindListeners() {
        getBinding().btnBack.setOnClickListener(this);
        getBinding().btnConvert.setOnClickListener(this);
        // A dialog restored after the activity is recreated gets the listener again.
        SaveAudioDialog restored = (SaveAudioDialog) getSupportFragmentManager()
                .findFragmentByTag(SaveAudioDialog.class.getName());
        if (restored != null)
            restored.listener = this;
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().btnBack) {
            finish();
        } else if (view == getBinding().btnConvert) {
            viewModel.setExtension("." + getBinding().spinnerFormat.getSelectedItem().toString().toLowerCase(Locale.US));
            SaveAudioDialog dialog = new SaveAudioDialog();
            dialog.listener = this;
            dialog.show(getSupportFragmentManager(), SaveAudioDialog.class.getName());
        }
    }

    @Override
    public void onFileChosen(String fileName, int bitrate) {
        // A new conversion: the last one's output, failure and progress must not reach the new player screen.
        viewModel.convertedAudio.setValue(null);
        viewModel.convertDone.setValue(null);
        viewModel.progress.setValue(0f);
        viewModel.fileName.setValue(fileName);
        // ConvertAudioJob hands startOffset to the converter as the bitrate.
        viewModel.startOffset = bitrate;
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(getBinding().frameContent.getId(), new PlayerFragment(), PlayerFragment.class.getName()).commit();
        viewModel.convert(getApplicationContext());
    }
}
