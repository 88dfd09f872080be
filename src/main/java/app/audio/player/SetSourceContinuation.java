package app.audio.player;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media.model.AudioTrack2;

import u.a.t;

/**
 * Hides the loading view and shows the exported file's details.
 */
@b0.i.k.a.e(
    c = "com.media.audiocuter.ui.convert_audio.ExportConvertAudioFragment$setSource$3",
    f = "ExportConvertAudioFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class SetSourceContinuation extends b0.i.k.a.h
    implements b0.k.a.p<t, b0.i.d<? super b0.g>, Object> {
  public final AudioTrack2 audio;
  public final ExportConvertAudioFragment fragment;

  public SetSourceContinuation(ExportConvertAudioFragment fragment, AudioTrack2 audio, b0.i.d continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.audio = audio;
  }

  @Override
  public final b0.i.d<b0.g> a(Object value, b0.i.d<?> continuation) {
    b0.k.b.g.e(continuation, "completion");
    return (b0.i.d<b0.g>) (b0.i.d) new SetSourceContinuation(fragment, audio, continuation);
  }

  @Override
  public final Object e(t scope, b0.i.d<? super b0.g> completion) {
    b0.k.b.g.e(completion, "completion");
    // Builds a new instance bound to the given completion, runs its body at once and returns Unit.
    SetSourceContinuation continuation = new SetSourceContinuation(fragment, audio, completion);
    b0.g unit = b0.g.a;
    continuation.f(unit);
    return unit;
  }

  @Override
  public final Object f(Object $result) {
    b.h.a.k.O($result);
    ViewGroup layoutLoading = fragment.binding.layoutLoading;
    b0.k.b.g.d(layoutLoading, "binding.layoutLoading");
    // 8 is View.GONE, so the loading view gives up its space; 0 below is View.VISIBLE.
    layoutLoading.setVisibility(8);
    ViewGroup layoutContents = fragment.binding.layoutContents;
    b0.k.b.g.d(layoutContents, "binding.layoutContents");
    layoutContents.setVisibility(0);

    ImageView btnHome = fragment.binding.btnHome;
    b0.k.b.g.d(btnHome, "binding.btnHome");
    btnHome.setVisibility(0);

    TextView tvFileName = fragment.binding.tvFileName;
    b0.k.b.g.d(tvFileName, "binding.tvFileName");
    tvFileName.setText(audio.name);

    TextView tvStorageLocation = fragment.binding.tvStorageLocation;
    b0.k.b.g.d(tvStorageLocation, "binding.tvStorageLocation");
    tvStorageLocation.setText(audio.url);
    SeekBar seekBar = fragment.binding.seekBar;
    b0.k.b.g.d(seekBar, "binding.seekBar");
    // The seek bar range equals the track duration, so progress uses the same milliseconds as
    // audio.duration.
    seekBar.setMax(audio.duration);

    TextView tvEndTime = fragment.binding.tvEndTime;
    b0.k.b.g.d(tvEndTime, "binding.tvEndTime");
    int duration = audio.duration;
    // duration is in milliseconds and hours wrap at 24. For example, 3,725,000 is 1 h 2 m 5 s and
    // shows "01:02:05"; 125,000 has no hours and shows "02:05".
    int s = duration / 1000 % 60;
    int m = duration / 60000 % 60;
    int h = duration / 3600000 % 24;
    tvEndTime.setText(h != 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s));


    return b0.g.a;
  }
}
