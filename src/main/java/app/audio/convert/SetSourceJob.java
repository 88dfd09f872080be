package app.audio.convert;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.model.AudioTrack2;
import app.ui.binding.FragmentVideoToAudioBinding;

import u.a.t;

/**
 * Coroutine body that swaps the loading layout for the contents and fills the header from fileInfo
 * once the source is known.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.video_to_audio.ExportVideoToAudioFragment$setSource$2", f = "ExportVideoToAudioFragment.kt", l = {}, m = "invokeSuspend")
public final class SetSourceJob extends b0.i.k.a.h implements b0.k.a.p<t, b0.i.d<? super b0.g>, Object> {
    public final VideoToAudioFragment fragment;
    public final AudioTrack2 fileInfo;

    @Override
    public final Object e(t coroutineScope, b0.i.d<? super b0.g> completion) {
        b0.k.b.g.e(completion, "completion");
        SetSourceJob coroutine = new SetSourceJob(this.fragment, this.fileInfo, completion);
        b0.g unit = b0.g.a;
        coroutine.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        b.h.a.k.O(obj);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding = this.fragment.binding;
        b0.k.b.g.c(fragmentVideoToAudioBinding);
        ViewGroup viewGroup = fragmentVideoToAudioBinding.layoutLoading;
        b0.k.b.g.d(viewGroup, "binding.layoutLoading");
        // Loading is hidden before the contents are shown, so the two layouts are never visible
        // together.
        viewGroup.setVisibility(8);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding2 = this.fragment.binding;
        b0.k.b.g.c(fragmentVideoToAudioBinding2);
        ViewGroup viewGroup2 = fragmentVideoToAudioBinding2.layoutContents;
        b0.k.b.g.d(viewGroup2, "binding.layoutContents");
        viewGroup2.setVisibility(0);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding3 = this.fragment.binding;
        b0.k.b.g.c(fragmentVideoToAudioBinding3);
        ImageView imageView = fragmentVideoToAudioBinding3.btnHome;
        b0.k.b.g.d(imageView, "binding.btnHome");
        imageView.setVisibility(0);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding4 = this.fragment.binding;
        b0.k.b.g.c(fragmentVideoToAudioBinding4);
        TextView textView = fragmentVideoToAudioBinding4.tvFileName;
        b0.k.b.g.d(textView, "binding.tvFileName");
        textView.setText(this.fileInfo.name);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding5 = this.fragment.binding;
        b0.k.b.g.c(fragmentVideoToAudioBinding5);
        TextView textView2 = fragmentVideoToAudioBinding5.tvStorageLocation;
        b0.k.b.g.d(textView2, "binding.tvStorageLocation");
        textView2.setText(this.fileInfo.url);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding6 = this.fragment.binding;
        b0.k.b.g.c(fragmentVideoToAudioBinding6);
        SeekBar seekBar = fragmentVideoToAudioBinding6.seekBar;
        b0.k.b.g.d(seekBar, "binding.seekBar");
        // The seek bar range is the raw duration, so a bar position maps one-to-one onto the same
        // units as duration.
        seekBar.setMax(this.fileInfo.duration);
        FragmentVideoToAudioBinding fragmentVideoToAudioBinding7 = this.fragment.binding;
        b0.k.b.g.c(fragmentVideoToAudioBinding7);
        TextView textView3 = fragmentVideoToAudioBinding7.tvEndTime;
        b0.k.b.g.d(textView3, "binding.tvEndTime");
        // Splits duration in milliseconds into clock fields. 3,725,000 gives 1 h, 2 min, 5 s,
        // shown as "01:02:05". 65,000 gives "01:05". Hours are taken modulo 24.
        int duration = this.fileInfo.duration;
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / 60000) % 60;
        int hours = (duration / 3600000) % 24;
        String str;
        // The hours field is shown only when it is non-zero, so short clips get the shorter mm:ss
        // form.
        if (hours != 0) {
            str = String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
        } else {
            str = String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
        }
        textView3.setText(str);
        return b0.g.a;
    }

    public SetSourceJob(VideoToAudioFragment fragment, AudioTrack2 fileInfo, b0.i.d completion) {
        super(2, completion);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final b0.i.d<b0.g> a(Object obj, b0.i.d<?> continuation) {
        b0.k.b.g.e(continuation, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new SetSourceJob(this.fragment, this.fileInfo, continuation);
    }
}
