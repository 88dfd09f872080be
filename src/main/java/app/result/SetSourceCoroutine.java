package app.result;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.model.AudioTrack2;
import app.ui.binding.SaveMergeAudioBinding;

/**
 * Applies a finished export to the result screen. It swaps the loading layout for the contents and
 * fills them from one AudioTrack2.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.merge_audio.export.ExportMergeAudioFragment$setSource$2", f = "ExportMergeAudioFragment.kt", l = {}, m = "invokeSuspend")
public final class SetSourceCoroutine extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
    public final AudioTrack2 audio;
    public final ResultFragment fragment;

    @Override
    public final Object e(Object scope, Object completion) {
        b0.i.d continuation = (b0.i.d) completion;
        b0.k.b.g.e(continuation, "completion");
        SetSourceCoroutine setSourceCoroutine = new SetSourceCoroutine(this.fragment, this.audio, continuation);
        b0.g unit = b0.g.a;
        setSourceCoroutine.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        b.h.a.k.O(result);
        SaveMergeAudioBinding loadingBinding = this.fragment.binding;
        b0.k.b.g.c(loadingBinding);
        ViewGroup layoutLoading = loadingBinding.layoutLoading;
        b0.k.b.g.d(layoutLoading, "binding.layoutLoading");
        // 8 is View.GONE and 0 below is View.VISIBLE, so loading is hidden before the contents and
        // home button appear.
        layoutLoading.setVisibility(8);
        SaveMergeAudioBinding contentsBinding = this.fragment.binding;
        b0.k.b.g.c(contentsBinding);
        ViewGroup layoutContents = contentsBinding.layoutContents;
        b0.k.b.g.d(layoutContents, "binding.layoutContents");
        layoutContents.setVisibility(0);
        SaveMergeAudioBinding homeBinding = this.fragment.binding;
        b0.k.b.g.c(homeBinding);
        ImageView btnHome = homeBinding.btnHome;
        b0.k.b.g.d(btnHome, "binding.btnHome");
        btnHome.setVisibility(0);
        SaveMergeAudioBinding fileNameBinding = this.fragment.binding;
        b0.k.b.g.c(fileNameBinding);
        TextView tvFileName = fileNameBinding.tvFileName;
        b0.k.b.g.d(tvFileName, "binding.tvFileName");
        tvFileName.setText(this.audio.name);
        SaveMergeAudioBinding locationBinding = this.fragment.binding;
        b0.k.b.g.c(locationBinding);
        TextView tvStorageLocation = locationBinding.tvStorageLocation;
        b0.k.b.g.d(tvStorageLocation, "binding.tvStorageLocation");
        tvStorageLocation.setText(this.audio.url);
        SaveMergeAudioBinding seekBarBinding = this.fragment.binding;
        b0.k.b.g.c(seekBarBinding);
        SeekBar seekBar = seekBarBinding.seekBar;
        b0.k.b.g.d(seekBar, "binding.seekBar");
        // The seek bar max equals the duration, so its progress is counted in the same units as
        // audio.duration.
        seekBar.setMax(this.audio.duration);
        SaveMergeAudioBinding endTimeBinding = this.fragment.binding;
        b0.k.b.g.c(endTimeBinding);
        TextView tvEndTime = endTimeBinding.tvEndTime;
        b0.k.b.g.d(tvEndTime, "binding.tvEndTime");
        int duration = this.audio.duration;
        // duration is in milliseconds. Example: 3,725,000 gives 1 h, 2 min and 5 s, shown as
        // "01:02:05". 125,000 has no hours and shows "02:05".
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / 60000) % 60;
        // Hours wrap at 24, so 90,000,000 ms (25 h) shows "01:00:00".
        int hours = (duration / 3600000) % 24;
        if (hours != 0) {
            tvEndTime.setText(b.b.b.a.a.q(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3, "%02d:%02d:%02d", "java.lang.String.format(format, *args)"));
        } else {
            tvEndTime.setText(b.b.b.a.a.q(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2, "%02d:%02d", "java.lang.String.format(format, *args)"));
        }
        return b0.g.a;
    }

    public SetSourceCoroutine(ResultFragment resultFragment, AudioTrack2 audioTrack, b0.i.d completion) {
        super(2, completion);
        this.fragment = resultFragment;
        this.audio = audioTrack;
    }

    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new SetSourceCoroutine(this.fragment, this.audio, completion);
    }
}
