/*
 * Dialog for turning fade-in and fade-out on or off and setting how long each lasts; it edits a
 * working copy of VideoToAudioActivity's settings. initViews copies the activity's selection and
 * durations into the checkboxes and seek bars. The bar listeners keep fadeInValue, fadeOutValue
 * and the labels in step, and checkbox clicks toggle selection inside the dialog only. Nothing
 * reaches the activity until confirm writes the selection, durations and labels back and asks the
 * activity to recheck its fade error; cancel discards the edits.
 */
package app.audio.convert;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.events.CountEvent;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.DialogFadeInOutConfigBinding;
import app.ui.seek.callback.ProgressCallback;

import com.media.audiocuter.databinding.ActivityVideoToAudioBinding;
import com.media.audiocuter.ui.video_to_audio.VideoToAudioActivity;
import com.mp3cutter.mixaudio.musiceditor.R;
import com.xw.repo.BubbleSeekBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * Fade in & Fade out effect configuration dialog
 */
public final class FadeInOutDialog extends BaseBindingDialogFragment
        implements View.OnClickListener, ProgressCallback {
    /**
     * Resolved on the first getVideoActivity call. requireActivity throws when the dialog is
     * detached, and the cast fails if the host is any other activity.
     */
    public final Lazy activityLazy = LazyKt.lazy(new Function0<VideoToAudioActivity>() {
        @Override
        public VideoToAudioActivity invoke() {
            return (VideoToAudioActivity) FadeInOutDialog.this.requireActivity();
        }
    });

    /**
     * Working durations in seek-bar units. The 5 is only a starting value: initViews replaces it
     * from the activity, and each bar move updates it.
     */
    public int fadeInValue = 5;
    public int fadeOutValue = 5;


    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the root is handed back inside the binding rather than added
        // to container here.
        View root = inflater.inflate(R.layout.dialog_fade_in_out_config, container, false);
        // id of the first required view that is missing, reported in the exception below
        int missingId = R.id.btn_cancel;
        // Each lookup is preceded by moving missingId to the view being looked up, so when the
        // chain stops the id names the absent view; a layout lacking sb_fade_out, for example,
        // leaves missingId at R.id.sb_fade_out.
        View btnCancel = root.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_confirm;
            CardView btnConfirm = (CardView) root.findViewById(R.id.btn_confirm);
            if (btnConfirm != null) {
                missingId = R.id.cb_fade_in;
                AppCompatImageView cbFadeIn = (AppCompatImageView) root.findViewById(R.id.cb_fade_in);
                if (cbFadeIn != null) {
                    missingId = R.id.cb_fade_out;
                    AppCompatImageView cbFadeOut = (AppCompatImageView) root.findViewById(R.id.cb_fade_out);
                    if (cbFadeOut != null) {
                        missingId = R.id.iv_fade_in;
                        AppCompatImageView ivFadeIn = (AppCompatImageView) root.findViewById(R.id.iv_fade_in);
                        if (ivFadeIn != null) {
                            missingId = R.id.iv_fade_out;
                            AppCompatImageView ivFadeOut = (AppCompatImageView) root.findViewById(R.id.iv_fade_out);
                            if (ivFadeOut != null) {
                                missingId = R.id.sb_fade_in;
                                BubbleSeekBar sbFadeIn = (BubbleSeekBar) root.findViewById(R.id.sb_fade_in);
                                if (sbFadeIn != null) {
                                    missingId = R.id.sb_fade_out;
                                    BubbleSeekBar sbFadeOut = (BubbleSeekBar) root.findViewById(R.id.sb_fade_out);
                                    if (sbFadeOut != null) {
                                        missingId = R.id.tv_cancel;
                                        AppCompatTextView tvCancel = (AppCompatTextView) root.findViewById(R.id.tv_cancel);
                                        if (tvCancel != null) {
                                            missingId = R.id.tv_fade_error;
                                            AppCompatTextView tvFadeError = (AppCompatTextView) root.findViewById(R.id.tv_fade_error);
                                            if (tvFadeError != null) {
                                                missingId = R.id.tv_fade_in;
                                                AppCompatTextView tvFadeIn = (AppCompatTextView) root.findViewById(R.id.tv_fade_in);
                                                if (tvFadeIn != null) {
                                                    missingId = R.id.tv_fade_in_label;
                                                    AppCompatTextView tvFadeInLabel = (AppCompatTextView) root.findViewById(R.id.tv_fade_in_label);
                                                    if (tvFadeInLabel != null) {
                                                        missingId = R.id.tv_fade_out;
                                                        AppCompatTextView tvFadeOut = (AppCompatTextView) root.findViewById(R.id.tv_fade_out);
                                                        if (tvFadeOut != null) {
                                                            missingId = R.id.tv_fade_out_label;
                                                            AppCompatTextView tvFadeOutLabel = (AppCompatTextView) root.findViewById(R.id.tv_fade_out_label);
                                                            if (tvFadeOutLabel != null) {
                                                                // The root is cast to FrameLayout, so the layout's
                                                                // top element has to be one.
                                                                return new DialogFadeInOutConfigBinding((FrameLayout) root,
                                                                        btnCancel, btnConfirm, cbFadeIn, cbFadeOut,
                                                                        ivFadeIn, ivFadeOut, sbFadeIn, sbFadeOut,
                                                                        tvCancel, tvFadeError, tvFadeIn, tvFadeInLabel,
                                                                        tvFadeOut, tvFadeOutLabel);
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
        // Reached only when a lookup returned null; getResourceName yields the package:id/entry
        // form, which is put in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Checkbox, icon and label colour are set together here and flipped together in onClick,
        // so checkbox and icon selection stay equal; confirm reads only the checkbox.
        if (getVideoActivity().isFadeInSelected()) {
            ((DialogFadeInOutConfigBinding) getBinding()).cbFadeIn.setSelected(true);
            ((DialogFadeInOutConfigBinding) getBinding()).ivFadeIn.setSelected(true);
            ((DialogFadeInOutConfigBinding) getBinding()).tvFadeIn.setTextColor(Color.parseColor("#3E96F7"));
        }
        if (getVideoActivity().isFadeOutSelected()) {
            ((DialogFadeInOutConfigBinding) getBinding()).cbFadeOut.setSelected(true);
            ((DialogFadeInOutConfigBinding) getBinding()).ivFadeOut.setSelected(true);
            ((DialogFadeInOutConfigBinding) getBinding()).tvFadeOut.setTextColor(Color.parseColor("#3E96F7"));
        }
        // The labels below are built from each bar's getProgress() rather than from these fields,
        // so they show the value the bar actually holds.
        fadeInValue = getVideoActivity().fadeInDuration;
        fadeOutValue = getVideoActivity().fadeOutDuration;
        ((DialogFadeInOutConfigBinding) getBinding()).sbFadeIn.setProgress(fadeInValue);
        ((DialogFadeInOutConfigBinding) getBinding()).sbFadeOut.setProgress(fadeOutValue);

        ((DialogFadeInOutConfigBinding) getBinding()).tvFadeIn.setText(getString(R.string.fade_value,
                String.valueOf(((DialogFadeInOutConfigBinding) getBinding()).sbFadeIn.getProgress())));
        ((DialogFadeInOutConfigBinding) getBinding()).tvFadeOut.setText(getString(R.string.fade_value,
                String.valueOf(((DialogFadeInOutConfigBinding) getBinding()).sbFadeOut.getProgress())));
        // Nothing in this dialog shows tvFadeError; it is hidden on open and hidden again after
        // every toggle or bar move.
        hideFadeError();
    }


    /**
     * The checkboxes and both buttons share one click listener, this dialog, and onClick tells
     * them apart; each bar gets its own listener because each writes a different field.
     */
    @Override
    public void initListeners() {
        ((DialogFadeInOutConfigBinding) getBinding()).cbFadeIn.setOnClickListener(this);
        ((DialogFadeInOutConfigBinding) getBinding()).cbFadeOut.setOnClickListener(this);
        ((DialogFadeInOutConfigBinding) getBinding()).btnConfirm.setOnClickListener(this);
        ((DialogFadeInOutConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
        ((DialogFadeInOutConfigBinding) getBinding()).sbFadeIn.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The field is updated on every change, not only on release, so confirm uses the
                // bar's latest position; the other two callbacks are intentionally empty.
                fadeInValue = progress;
                ((DialogFadeInOutConfigBinding) getBinding()).tvFadeIn.setText(getString(R.string.fade_value, String.valueOf(progress)));
                hideFadeError();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
        ((DialogFadeInOutConfigBinding) getBinding()).sbFadeOut.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Mirror of the fade-in listener, writing fadeOutValue and the fade-out label.
                fadeOutValue = progress;
                ((DialogFadeInOutConfigBinding) getBinding()).tvFadeOut.setText(getString(R.string.fade_value, String.valueOf(progress)));
                hideFadeError();
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
    }

    /**
     * Called from initViews, both bar listeners and both checkbox branches of onClick.
     */
    public final void hideFadeError() {
        ((DialogFadeInOutConfigBinding) getBinding()).tvFadeError.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // View.equals is identity here, so each branch matches only that exact view, and a click
        // from any other view does nothing.
        if (v.equals(((DialogFadeInOutConfigBinding) getBinding()).cbFadeIn)) {
            ((DialogFadeInOutConfigBinding) getBinding()).cbFadeIn.setSelected(!((DialogFadeInOutConfigBinding) getBinding()).cbFadeIn.isSelected());
            ((DialogFadeInOutConfigBinding) getBinding()).ivFadeIn.setSelected(!((DialogFadeInOutConfigBinding) getBinding()).ivFadeIn.isSelected());
            if (((DialogFadeInOutConfigBinding) getBinding()).cbFadeIn.isSelected()) {
                ((DialogFadeInOutConfigBinding) getBinding()).tvFadeIn.setTextColor(Color.parseColor("#3E96F7"));
            } else {
                ((DialogFadeInOutConfigBinding) getBinding()).tvFadeIn.setTextColor(-1);
            }
            hideFadeError();
        } else if (v.equals(((DialogFadeInOutConfigBinding) getBinding()).cbFadeOut)) {
            ((DialogFadeInOutConfigBinding) getBinding()).cbFadeOut.setSelected(!((DialogFadeInOutConfigBinding) getBinding()).cbFadeOut.isSelected());
            ((DialogFadeInOutConfigBinding) getBinding()).ivFadeOut.setSelected(!((DialogFadeInOutConfigBinding) getBinding()).ivFadeOut.isSelected());
            if (((DialogFadeInOutConfigBinding) getBinding()).cbFadeOut.isSelected()) {
                ((DialogFadeInOutConfigBinding) getBinding()).tvFadeOut.setTextColor(Color.parseColor("#3E96F7"));
            } else {
                ((DialogFadeInOutConfigBinding) getBinding()).tvFadeOut.setTextColor(-1);
            }
            hideFadeError();
        } else if (v.equals(((DialogFadeInOutConfigBinding) getBinding()).btnConfirm)) {
            // The selection and the working durations are read into locals from the dialog's views
            // and fields, then pushed to the activity.
            dismiss();
            VideoToAudioActivity activity = getVideoActivity();
            boolean fadeInSelected = ((DialogFadeInOutConfigBinding) getBinding()).cbFadeIn.isSelected();
            boolean fadeOutSelected = ((DialogFadeInOutConfigBinding) getBinding()).cbFadeOut.isSelected();
            int fadeIn = this.fadeInValue;
            int fadeOut = this.fadeOutValue;
            // The activity offers toggles rather than setters, so each is called only when the
            // states differ: dialog on and activity off calls toggleFadeIn once, and both on calls
            // nothing.
            if (fadeInSelected != activity.isFadeInSelected()) {
                activity.toggleFadeIn();
            }
            if (fadeOutSelected != activity.isFadeOutSelected()) {
                activity.toggleFadeOut();
            }
            ((ActivityVideoToAudioBinding) activity.getBinding()).tvFadeIn.setText(
                    activity.getString(R.string.fade_value, String.valueOf(fadeIn)));
            ((ActivityVideoToAudioBinding) activity.getBinding()).tvFadeOut.setText(
                    activity.getString(R.string.fade_value, String.valueOf(fadeOut)));
            // The durations and both activity labels are written even when the matching fade is
            // deselected, so the activity keeps the last chosen length.
            activity.fadeInDuration = fadeIn;
            activity.fadeOutDuration = fadeOut;
            // Called after all writes so the activity's check sees the new selection and
            // durations.
            activity.updateFadeError();
        } else if (v.equals(((DialogFadeInOutConfigBinding) getBinding()).btnCancel)) {
            // Cancel only dismisses; the working values are dropped and the activity is untouched.
            dismiss();
        }
    }


    /**
     * Only user-driven progress is posted as a CountEvent on the default EventBus; programmatic
     * changes post nothing.
     */
    @Override
    public void onProgress(int progress, boolean fromUser) {
        if (fromUser) {
            EventBus.getDefault().post(new CountEvent(progress));
        }
    }

    /**
     * Every access to the host activity goes through here, which triggers the lazy lookup on first
     * use.
     */
    public final VideoToAudioActivity getVideoActivity() {
        return (VideoToAudioActivity) activityLazy.getValue();
    }
}
