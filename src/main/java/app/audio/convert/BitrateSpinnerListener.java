package app.audio.convert;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AdapterView;

import com.media.audiocuter.ui.video_to_audio.VideoToAudioActivity;

/**
 * Maps the chosen spinner position to a bitrate value.
 */
public final class BitrateSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final VideoToAudioActivity activity;

    public BitrateSpinnerListener(VideoToAudioActivity videoToAudioActivity) {
        activity = videoToAudioActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        VideoToAudioActivity videoToAudioActivity = activity;
        VideoToAudioViewModel viewModel = videoToAudioActivity.getViewModel();
        // The position indexes bitrateList directly. The spinner items must have the same count
        // and order as that list, or get throws or picks the wrong rate.
        Object obj = activity.getViewModel().bitrateList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "viewModel.bitrateList[position]");
        viewModel.bitrate = ((Number) obj).intValue();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
