/*
 * Stores the format text chosen in a spinner as the view model's format, then asks the activity to
 * propose an output name. getExtension derives the file extension from that format.
 */
package app.audio.convert;

import android.view.View;
import android.widget.AdapterView;

import com.media.audiocuter.ui.video_to_audio.VideoToAudioActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FormatSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final VideoToAudioActivity activity;

    public FormatSpinnerListener(VideoToAudioActivity videoToAudioActivity) {
        activity = videoToAudioActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // The item's text is used rather than its index, so the adapter's labels must match the
        // strings getExtension recognises ("MP3", "WAV"). Any other label yields ".aac".
        String obj = adapterView.getItemAtPosition(position).toString();
        VideoToAudioActivity videoToAudioActivity = activity;
        VideoToAudioViewModel viewModel = videoToAudioActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(obj, "format");
        viewModel.format = obj;
        // The free name depends on the extension, so it is proposed again for the new format.
        videoToAudioActivity.proposeName();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
