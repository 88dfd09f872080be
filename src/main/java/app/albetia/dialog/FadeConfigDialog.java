/*
 * Shows a dialog for adjusting fade-in, fade-out and volume of the audio being cut in the host
 * CutAudioActivity. inflateBinding builds a VolumeControlBinding from dialog_audio_config,
 * initViews copies the host's fade toggles and audio config into it, and initListeners wires the
 * toggles, the two fade bars and the volume bar back to this class. Fade toggles and durations
 * stay local until Confirm, which dismisses the dialog and hands them to the optional
 * FadeConfigListener. Volume moves made by the user are posted on the default EventBus as
 * CountEvents as soon as they happen. Every view access dereferences getBinding(), so the binding
 * must exist before initViews, initListeners or onClick run.
 */
package app.albetia.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.AudioCutterBinding;
import app.ui.binding.VolumeControlBinding;
import app.ui.seek.callback.ProgressCallback;
import app.events.CountEvent;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;
import com.media.audiocuter.view.volume.VolumeSeekBarHor;
import com.mp3cutter.mixaudio.musiceditor.R;
import com.xw.repo.BubbleSeekBar;

import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import org.greenrobot.eventbus.EventBus;

public final class FadeConfigDialog extends BaseBindingDialogFragment implements View.OnClickListener, ProgressCallback {

    // Host activity, resolved on first access.
    public final Lazy activity = LazyKt.lazy(new Function0<CutAudioActivity>() {
        @Override
        public CutAudioActivity invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, and
            // the cast throws ClassCastException for any other host, so the first getCutActivity
            // call must happen while attached to a CutAudioActivity; later calls return the cached
            // instance.
            return (CutAudioActivity) FadeConfigDialog.this.requireActivity();
        }
    });

    /**
     * Optional receiver of the confirmed fade settings, assigned from outside and read only when
     * Confirm is pressed; null means Confirm just closes the dialog.
     */
    public FadeConfigListener listener;

    /**
     * Looks up each required child of dialog_audio_config in turn and builds the binding only when
     * all fifteen are found; the first missing view ends the chain and falls through to the
     * exception below.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_audio_config, container, false);
        // id2 is reassigned before every lookup so that, when a lookup returns null, it still
        // holds the missing ID; for example a layout without sb_volume leaves id2 equal to
        // R.id.sb_volume.
        int id2 = R.id.btn_cancel;
        View findViewById = inflate.findViewById(id2);
        if (findViewById != null) {
            id2 = R.id.btn_confirm;
            CardView cardView = (CardView) inflate.findViewById(id2);
            if (cardView != null) {
                id2 = R.id.cb_fade_in;
                AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(id2);
                if (appCompatImageView != null) {
                    id2 = R.id.cb_fade_out;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(id2);
                    if (appCompatImageView2 != null) {
                        id2 = R.id.iv_fade_in;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) inflate.findViewById(id2);
                        if (appCompatImageView3 != null) {
                            id2 = R.id.iv_fade_out;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) inflate.findViewById(id2);
                            if (appCompatImageView4 != null) {
                                id2 = R.id.sb_fade_in;
                                BubbleSeekBar bubbleSeekBar = (BubbleSeekBar) inflate.findViewById(id2);
                                if (bubbleSeekBar != null) {
                                    id2 = R.id.sb_fade_out;
                                    BubbleSeekBar bubbleSeekBar2 = (BubbleSeekBar) inflate.findViewById(id2);
                                    if (bubbleSeekBar2 != null) {
                                        id2 = R.id.sb_volume;
                                        VolumeSeekBarHor volumeSeekBarHor = (VolumeSeekBarHor) inflate.findViewById(id2);
                                        if (volumeSeekBarHor != null) {
                                            id2 = R.id.tv_cancel;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(id2);
                                            if (appCompatTextView != null) {
                                                id2 = R.id.tv_fade_in;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(id2);
                                                if (appCompatTextView2 != null) {
                                                    id2 = R.id.tv_fade_in_label;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) inflate.findViewById(id2);
                                                    if (appCompatTextView3 != null) {
                                                        id2 = R.id.tv_fade_out;
                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) inflate.findViewById(id2);
                                                        if (appCompatTextView4 != null) {
                                                            id2 = R.id.tv_fade_out_label;
                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) inflate.findViewById(id2);
                                                            if (appCompatTextView5 != null) {
                                                                id2 = R.id.tv_volume;
                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) inflate.findViewById(id2);
                                                                if (appCompatTextView6 != null) {
                                                                    // The root is cast to FrameLayout, so a layout with
                                                                    // another root type throws ClassCastException; the
                                                                    // arguments are positional and must stay in the
                                                                    // order the VolumeControlBinding constructor
                                                                    // expects.
                                                                    VolumeControlBinding volumeControlBinding = new VolumeControlBinding((FrameLayout) inflate, findViewById, cardView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, bubbleSeekBar, bubbleSeekBar2, volumeSeekBarHor, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
                                                                    Intrinsics.checkNotNullExpressionValue(volumeControlBinding, "DialogAudioConfigBinding…flater, container, false)");
                                                                    return volumeControlBinding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID, which becomes
        // part of the exception message; the inflated view is discarded.
        String resourceName = inflate.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Mirrors the host screen into the new dialog: each fade toggle selected on the host's own
     * binding is selected here with its icon and highlighted label, then the fade bars and the
     * volume bar take their values from the host's audio config. A toggle unselected on the host
     * is left untouched, keeping whatever state the layout gives it.
     */
    @Override
    public void initViews() {
        ImageView imageView = ((AudioCutterBinding) getCutActivity().getBinding()).cbFadeIn;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.cbFadeIn");
        // Highlight color for an active fade label; onClick uses the same value, and -1 (white)
        // marks an inactive one.
        String str = "#3E96F7";
        if (imageView.isSelected()) {
            ImageView imageView2 = ((VolumeControlBinding) getBinding()).cbFadeIn;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.cbFadeIn");
            imageView2.setSelected(true);
            ImageView imageView3 = ((VolumeControlBinding) getBinding()).ivFadeIn;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivFadeIn");
            imageView3.setSelected(true);
            ((VolumeControlBinding) getBinding()).tvFadeIn.setTextColor(Color.parseColor(str));
        }
        ImageView imageView4 = ((AudioCutterBinding) getCutActivity().getBinding()).cbFadeOut;
        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.cbFadeOut");
        if (imageView4.isSelected()) {
            ImageView imageView5 = ((VolumeControlBinding) getBinding()).cbFadeOut;
            Intrinsics.checkNotNullExpressionValue(imageView5, "binding.cbFadeOut");
            imageView5.setSelected(true);
            ImageView imageView6 = ((VolumeControlBinding) getBinding()).ivFadeOut;
            Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivFadeOut");
            imageView6.setSelected(true);
            ((VolumeControlBinding) getBinding()).tvFadeOut.setTextColor(Color.parseColor(str));
        }
        ((VolumeControlBinding) getBinding()).sbFadeIn.setProgress(getCutActivity().getAudioConfig().fadeIn);
        ((VolumeControlBinding) getBinding()).sbFadeOut.setProgress(getCutActivity().getAudioConfig().fadeOut);
        // The labels are filled from each bar's getProgress rather than from the config fields, so
        // they show what the bar holds after setProgress; with the fade-in bar at 3 the label
        // becomes fade_value formatted with "3".
        AppCompatTextView appCompatTextView = ((VolumeControlBinding) getBinding()).tvFadeIn;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvFadeIn");
        Object[] objArr = new Object[1];
        BubbleSeekBar bubbleSeekBar = ((VolumeControlBinding) getBinding()).sbFadeIn;
        Intrinsics.checkNotNullExpressionValue(bubbleSeekBar, "binding.sbFadeIn");
        objArr[0] = String.valueOf(bubbleSeekBar.getProgress());
        appCompatTextView.setText(getString(R.string.fade_value, objArr));
        AppCompatTextView appCompatTextView2 = ((VolumeControlBinding) getBinding()).tvFadeOut;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvFadeOut");
        Object[] objArr2 = new Object[1];
        BubbleSeekBar bubbleSeekBar2 = ((VolumeControlBinding) getBinding()).sbFadeOut;
        Intrinsics.checkNotNullExpressionValue(bubbleSeekBar2, "binding.sbFadeOut");
        objArr2[0] = String.valueOf(bubbleSeekBar2.getProgress());
        appCompatTextView2.setText(getString(R.string.fade_value, objArr2));
        ((VolumeControlBinding) getBinding()).sbVolume.setProgress(getCutActivity().getAudioConfig().volume);
    }

    /**
     * Routes both fade toggles and both buttons to onClick, keeps each fade label in step with its
     * bar, and registers this dialog as the volume bar's ProgressCallback so onProgress receives
     * volume changes.
     */
    @Override
    public void initListeners() {
        ((VolumeControlBinding) getBinding()).cbFadeIn.setOnClickListener(this);
        ((VolumeControlBinding) getBinding()).cbFadeOut.setOnClickListener(this);
        ((VolumeControlBinding) getBinding()).btnConfirm.setOnClickListener(this);
        ((VolumeControlBinding) getBinding()).btnCancel.setOnClickListener(this);
        BubbleSeekBar bubbleSeekBar = ((VolumeControlBinding) getBinding()).sbFadeIn;
        Intrinsics.checkNotNullExpressionValue(bubbleSeekBar, "binding.sbFadeIn");
        // Rewrites tvFadeIn on every progress change, user-driven or not, with the same fade_value
        // format initViews uses, so the label always matches the bar.
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                AppCompatTextView appCompatTextView = ((VolumeControlBinding) FadeConfigDialog.this.getBinding()).tvFadeIn;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvFadeIn");
                appCompatTextView.setText(FadeConfigDialog.this.getString(R.string.fade_value, String.valueOf(progress)));
            }

            // Nothing is done when dragging ends; the fade durations are read straight from the
            // bars when Confirm is pressed.
            @Override
            public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
            }
        });
        BubbleSeekBar bubbleSeekBar2 = ((VolumeControlBinding) getBinding()).sbFadeOut;
        Intrinsics.checkNotNullExpressionValue(bubbleSeekBar2, "binding.sbFadeOut");
        // Same labelling as the fade-in bar, writing to tvFadeOut.
        bubbleSeekBar2.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
                AppCompatTextView appCompatTextView = ((VolumeControlBinding) FadeConfigDialog.this.getBinding()).tvFadeOut;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvFadeOut");
                appCompatTextView.setText(FadeConfigDialog.this.getString(R.string.fade_value, String.valueOf(progress)));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {
            }
        });
        ((VolumeControlBinding) getBinding()).sbVolume.setVolumeListener(this);
    }

    /**
     * Dispatches by comparing the clicked view with the binding's views; each branch returns, so
     * one click changes only one control, and clicks on any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, ((VolumeControlBinding) getBinding()).cbFadeIn)) {
            ImageView imageView = ((VolumeControlBinding) getBinding()).cbFadeIn;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.cbFadeIn");
            // The checkbox and its icon are flipped separately rather than copied, so they stay
            // matched only because they start in the same state, which initViews keeps by
            // selecting both together.
            imageView.setSelected(!imageView.isSelected());
            ImageView imageView2 = ((VolumeControlBinding) getBinding()).ivFadeIn;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivFadeIn");
            imageView2.setSelected(!imageView2.isSelected());
            ImageView imageView3 = ((VolumeControlBinding) getBinding()).cbFadeIn;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.cbFadeIn");
            String str = "#3E96F7";
            // The label color follows the checkbox's new state: highlighted when selected, white
            // (-1) when not.
            if (imageView3.isSelected()) {
                ((VolumeControlBinding) getBinding()).tvFadeIn.setTextColor(Color.parseColor(str));
                return;
            } else {
                ((VolumeControlBinding) getBinding()).tvFadeIn.setTextColor(-1);
                return;
            }
        }
        String str2 = "#3E96F7";
        // Same toggle as for fade-in, applied to the fade-out checkbox, icon and label.
        if (Intrinsics.areEqual(v, ((VolumeControlBinding) getBinding()).cbFadeOut)) {
            ImageView imageView4 = ((VolumeControlBinding) getBinding()).cbFadeOut;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.cbFadeOut");
            imageView4.setSelected(!imageView4.isSelected());
            ImageView imageView5 = ((VolumeControlBinding) getBinding()).ivFadeOut;
            Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivFadeOut");
            imageView5.setSelected(!imageView5.isSelected());
            ImageView imageView6 = ((VolumeControlBinding) getBinding()).cbFadeOut;
            Intrinsics.checkNotNullExpressionValue(imageView6, "binding.cbFadeOut");
            if (imageView6.isSelected()) {
                ((VolumeControlBinding) getBinding()).tvFadeOut.setTextColor(Color.parseColor(str2));
                return;
            } else {
                ((VolumeControlBinding) getBinding()).tvFadeOut.setTextColor(-1);
                return;
            }
        } else if (Intrinsics.areEqual(v, ((VolumeControlBinding) getBinding()).btnConfirm)) {
            // Confirm closes the dialog first, then reads the toggles and bar positions from the
            // binding's views to report them.
            dismiss();
            // With no listener set, Confirm only dismisses and the chosen fade settings are
            // dropped.
            FadeConfigListener fadeConfigListener = this.listener;
            if (fadeConfigListener != null) {
                ImageView imageView7 = ((VolumeControlBinding) getBinding()).cbFadeIn;
                Intrinsics.checkNotNullExpressionValue(imageView7, "binding.cbFadeIn");
                boolean isSelected = imageView7.isSelected();
                ImageView imageView8 = ((VolumeControlBinding) getBinding()).cbFadeOut;
                Intrinsics.checkNotNullExpressionValue(imageView8, "binding.cbFadeOut");
                boolean isSelected2 = imageView8.isSelected();
                BubbleSeekBar bubbleSeekBar = ((VolumeControlBinding) getBinding()).sbFadeIn;
                Intrinsics.checkNotNullExpressionValue(bubbleSeekBar, "binding.sbFadeIn");
                int progress = bubbleSeekBar.getProgress();
                BubbleSeekBar bubbleSeekBar2 = ((VolumeControlBinding) getBinding()).sbFadeOut;
                Intrinsics.checkNotNullExpressionValue(bubbleSeekBar2, "binding.sbFadeOut");
                // Fade-in maps to the left parameters and fade-out to the right: fade-in on,
                // fade-out on, fade-in progress, fade-out progress.
                fadeConfigListener.onFadeConfirmed(isSelected, isSelected2, progress, bubbleSeekBar2.getProgress());
                return;
            }
            return;
        } else if (Intrinsics.areEqual(v, ((VolumeControlBinding) getBinding()).btnCancel)) {
            // Cancel closes without calling the listener, discarding toggle and fade bar changes;
            // volume moves already posted through onProgress are not undone here.
            dismiss();
        }
    }

    /**
     * Volume bar callback that ignores changes not flagged fromUser. A user drag to 40 posts
     * CountEvent(40) on the default EventBus right away, whether the dialog later ends with
     * Confirm or Cancel, and volume is never passed to onFadeConfirmed.
     */
    @Override
    public void onProgress(int progress, boolean fromUser) {
        if (fromUser) {
            EventBus.getDefault().post(new CountEvent(progress));
        }
    }

    /**
     * Typed access to the lazily resolved host; see the activity field for when the first call can
     * throw.
     */
    public final CutAudioActivity getCutActivity() {
        return (CutAudioActivity) activity.getValue();
    }

}
