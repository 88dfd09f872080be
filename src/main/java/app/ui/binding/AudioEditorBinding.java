/*
 * Gives typed references to the views of the speed-change screen, R.layout.activity_speed_change.
 * inflate builds the view tree, finds each child by ID and passes the children to the constructor
 * in a fixed parameter order. The constructor stores them in public final fields, some of them
 * under two names. getRoot returns the top FrameLayout, which callers set as content or add to a
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.media.audiocuter.view.speedchanger.SeekBarSpeedChanger;
import com.media.audiocuter.view.waveplaying.WavePlayingSeekBar;
import com.mp3cutter.mixaudio.musiceditor.R;

public final class AudioEditorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SeekBarSpeedChanger speedSeekBar;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final WavePlayingSeekBar waveSeekBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SeekBar volumeSeekBar;

  /*
   * The speed screen (R.layout.activity_speed_change) reads these under its own names: iconOne plays
   * and pauses, iconTwo saves, frameContent holds the save screen, seekBar sets the speed and
   * volumeSeekBar the pitch, whose values startText and endText show.
   */
  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final FrameLayout layoutRootView;

  @NonNull
  public final SeekBar pitchSeekBar;

  @NonNull
  public final AppCompatTextView tvSpeedValue;

  @NonNull
  public final AppCompatTextView tvPitchValue;

  /**
   * Arguments are matched by position, and many share a type, so a swapped pair still compiles but
   * binds the wrong view. For example, the fourth argument always becomes iconOne and the fifth
   * becomes iconTwo.
   */
  public AudioEditorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconBack, @NonNull View topDivider,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull View bottomDivider, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull FrameLayout frameContent,
      @NonNull ConstraintLayout contentLayout, @NonNull SeekBar seekBar,
      @NonNull SeekBar volumeSeekBar, @NonNull WavePlayingSeekBar waveSeekBar,
      @NonNull SeekBarSpeedChanger speedSeekBar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView startText, @NonNull AppCompatTextView endText) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.topDivider = topDivider;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.bottomDivider = bottomDivider;
    this.frameContent = frameContent;
    this.contentLayout = contentLayout;
    this.seekBar = seekBar;
    this.volumeSeekBar = volumeSeekBar;
    this.waveSeekBar = waveSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.startText = startText;
    this.endText = endText;
    // Each alias points to the same object as its first field, so a listener or text set through
    // either name acts on one view.
    this.btnPlayPause = iconOne;
    this.btnSave = iconTwo;
    this.layoutRootView = frameContent;
    this.pitchSeekBar = volumeSeekBar;
    this.tvSpeedValue = startText;
    this.tvPitchValue = endText;
  }

  @NonNull
  public static AudioEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back unattached, and
    // the layout parameters declared on it in XML are not applied.
    View root = inflater.inflate(R.layout.activity_speed_change, null, false);
    // Each ID fills the parameter in the same position: btnPlayPause becomes iconOne, btnSave
    // becomes iconTwo, layoutRootView becomes frameContent, sbSpeed becomes seekBar, sbPitch
    // becomes volumeSeekBar, tvSpeedValue becomes startText and tvPitchValue becomes endText. The
    // root cast throws ClassCastException if the layout's top element is not a FrameLayout.
    return new AudioEditorBinding((FrameLayout) root, root.findViewById(R.id.iconBack), root.findViewById(R.id.topDivider),
        root.findViewById(R.id.btnPlayPause), root.findViewById(R.id.btnSave), root.findViewById(R.id.bottomDivider),
        root.findViewById(R.id.iconSpeed), root.findViewById(R.id.iconPitch), root.findViewById(R.id.layoutRootView),
        root.findViewById(R.id.contentLayout), root.findViewById(R.id.sbSpeed), root.findViewById(R.id.sbPitch),
        root.findViewById(R.id.waveSeekBar), root.findViewById(R.id.speedSeekBar), root.findViewById(R.id.tvTitle),
        root.findViewById(R.id.tvSpeedValue), root.findViewById(R.id.tvPitchValue));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated FrameLayout, the view that holds every child bound above.
    return rootView;
  }
}
