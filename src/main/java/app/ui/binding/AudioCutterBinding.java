/*
 * Holds references to the views of the audio cut screen so screen code can reach them as fields
 * instead of looking each one up. inflate builds the view tree from activity_cut_audio, finds a
 * handful of views by id and hands them to the constructor by position, with null in every other
 * slot. It then looks up three more views and writes them into the non-final fields. getRoot
 * returns the FrameLayout at the top of that tree, and that is the view the screen has to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.media.audiocuter.view.albetia.AudioCutterSeekBar;
import com.media.audiocuter.view.volume.VolumeSeekBarVer;
import com.mp3cutter.mixaudio.musiceditor.R;


/**
 * Only cbFadeIn, cbFadeOut and tvAudioEffect are non-final; every other field is fixed once the
 * constructor returns.
 */
public final class AudioCutterBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AudioCutterSeekBar audioCutterSeekBar;

    public final AppCompatImageView backArrow;

    public final View backGroundBottomLogo;

    public final View backGroundBottomLogo2;

    public final AppCompatImageView btnCropLogo;

    public final AppCompatImageView btnHomeLogo;

    public final View bv02;

    public final View bv03;

    /**
     * inflate fills this with the switch_effect view, passed as its tenth argument.
     */
    public final SwitchCompat buttonSwitch;

    /**
     * inflate puts the btn_save view here, through the eleventh argument slot.
     */
    public final AppCompatImageView cutt;

    /**
     * Receives btn_fade from inflate, the twelfth argument.
     */
    public final AppCompatImageView fade;

    public final AppCompatImageView iconVolume;

    public final AppCompatImageView ivSpeed;

    /**
     * Receives btn_play_pause from inflate, the fifteenth argument.
     */
    public final AppCompatImageView ivStartMusic;

    public final View firstLine;

    public final View secondLine;

    public final AppCompatImageView mergeLogo;

    public final AppCompatImageView mp3ToMp4ConverterLogo;

    public final AppCompatImageView mp3ToVideoConverterLogo;

    public final AppCompatImageView muteLogo;

    /**
     * Receives layout_save from inflate, the twenty-third argument, so that view has to be a
     * FrameLayout or the cast made for the argument fails.
     */
    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final ConstraintLayout am01;

    public final ProgressBar wrtFileProgress;

    /**
     * Receives rv_effects from inflate, the thirty-first argument.
     */
    public final RecyclerView wvNotificationList;

    public final VolumeSeekBarVer volumeSeekBar;

    public final AppCompatTextView tvAdId;

    public final AppCompatTextView tvAdName;

    public final AppCompatTextView tvCurrentDuration;

    public final AppCompatTextView tvFormat;

    public final AppCompatTextView tvFullDuration;

    public final AppCompatTextView tvMusicTitle;

    public final AppCompatTextView tvMusicTitleTop;

    public final View viewOBG;

    /** The fade-in and fade-out marks and the chosen effect's name, set by inflate. */
    public AppCompatImageView cbFadeIn;

    /**
     * Not final, so any code holding the binding can replace it; inflate leaves it null when the
     * layout has no cb_fade_out view.
     */
    public AppCompatImageView cbFadeOut;

    public AppCompatTextView tvAudioEffect;

    /** The cut screen's layout; the views it leaves out stay null. */
    public static AudioCutterBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, LayoutInflater builds no layout parameters for the
        // root, and the root belongs to no container until the caller adds it somewhere.
        View root = inflater.inflate(R.layout.activity_cut_audio, null, false);
        // Arguments bind to constructor parameters purely by position. Counting rootView as slot
        // 1, the found views go to slots 2, 3, 10, 11, 12, 15, 23, 31, 35, 38 and 41, and the
        // other 31 slots get null. Each findViewById result is cast to its slot's parameter type,
        // so a view of another class throws ClassCastException, while a missing id just yields
        // null with no check. The root cast to FrameLayout fails in the same way if the layout's
        // top element is another class.
        AudioCutterBinding binding = new AudioCutterBinding((FrameLayout) root, root.findViewById(R.id.audio_cutter_seek_bar),
                root.findViewById(R.id.btn_back), null, null, null, null, null, null, root.findViewById(R.id.switch_effect),
                root.findViewById(R.id.btn_save), root.findViewById(R.id.btn_fade), null, null, root.findViewById(R.id.btn_play_pause),
                null, null, null, null, null, null, null, root.findViewById(R.id.layout_save), null, null, null, null, null, null,
                null, root.findViewById(R.id.rv_effects), null, null, null, root.findViewById(R.id.tv_current_duration), null, null,
                root.findViewById(R.id.tv_full_duration), null, null, root.findViewById(R.id.tv_music_title), null, null);
        // These three lookups run after construction because the constructor has no parameters for
        // them; each result is null when its id is absent, and none is checked.
        binding.cbFadeIn = root.findViewById(R.id.cb_fade_in);
        binding.cbFadeOut = root.findViewById(R.id.cb_fade_out);
        binding.tvAudioEffect = root.findViewById(R.id.tv_audio_effect);
        return binding;
    }

    /**
     * Assigns fields from the arguments of the same name with no checks, so nulls pass straight
     * through. Twelve parameters are AppCompatImageView and ten are AppCompatTextView, so swapping
     * two of them still compiles but binds the wrong views.
     */
    public AudioCutterBinding(FrameLayout rootView, AudioCutterSeekBar audioCutterSeekBar,
            AppCompatImageView backArrow, View backGroundBottomLogo, View backGroundBottomLogo2,
            AppCompatImageView btnCropLogo, AppCompatImageView btnHomeLogo,
            View bv02, View bv03, SwitchCompat buttonSwitch,
            AppCompatImageView cutt, AppCompatImageView fade,
            AppCompatImageView iconVolume, AppCompatImageView ivSpeed,
            AppCompatImageView ivStartMusic, CardView sv02, View firstLine,
            View secondLine, AppCompatImageView mergeLogo,
            AppCompatImageView mp3ToMp4ConverterLogo,
            AppCompatImageView mp3ToVideoConverterLogo, AppCompatImageView muteLogo,
            FrameLayout firstFrame, LinearLayoutCompat linearLayout, FrameLayout secondFrame,
            ConstraintLayout am01, CardView v01p, ConstraintLayout innerLayout,
            CardView waveImg, ProgressBar wrtFileProgress,
            RecyclerView wvNotificationList, VolumeSeekBarVer volumeSeekBar,
            AppCompatTextView tvAdId, AppCompatTextView tvAdName,
            AppCompatTextView tvCurrentDuration, AppCompatTextView tvFormat,
            AppCompatTextView infoText, AppCompatTextView tvFullDuration,
            AppCompatTextView noteText, AppCompatTextView captionText,
            AppCompatTextView tvMusicTitle, AppCompatTextView tvMusicTitleTop, View viewOBG) {
        this.rootView = rootView;
        this.audioCutterSeekBar = audioCutterSeekBar;
        this.backArrow = backArrow;
        this.backGroundBottomLogo = backGroundBottomLogo;
        this.backGroundBottomLogo2 = backGroundBottomLogo2;
        this.btnCropLogo = btnCropLogo;
        this.btnHomeLogo = btnHomeLogo;
        this.bv02 = bv02;
        this.bv03 = bv03;
        this.buttonSwitch = buttonSwitch;
        this.cutt = cutt;
        this.fade = fade;
        this.iconVolume = iconVolume;
        this.ivSpeed = ivSpeed;
        this.ivStartMusic = ivStartMusic;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.mergeLogo = mergeLogo;
        this.mp3ToMp4ConverterLogo = mp3ToMp4ConverterLogo;
        this.mp3ToVideoConverterLogo = mp3ToVideoConverterLogo;
        this.muteLogo = muteLogo;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.am01 = am01;
        this.wrtFileProgress = wrtFileProgress;
        this.wvNotificationList = wvNotificationList;
        this.volumeSeekBar = volumeSeekBar;
        this.tvAdId = tvAdId;
        this.tvAdName = tvAdName;
        this.tvCurrentDuration = tvCurrentDuration;
        this.tvFormat = tvFormat;
        this.tvFullDuration = tvFullDuration;
        this.tvMusicTitle = tvMusicTitle;
        this.tvMusicTitleTop = tvMusicTitleTop;
        this.viewOBG = viewOBG;
    }

    /**
     * Returns the first constructor argument; for a binding from inflate, that is the inflated
     * layout's top view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
