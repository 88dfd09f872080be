/*
 * Dialog with a seek bar that lets the user set a volume and broadcasts each change at once.
 * initArguments seeds the bar from the EXTRA_VOLUME argument. The seek bar listener stores each
 * user-made change in volume and posts it as an IndexEvent on the default EventBus. The OK card
 * only closes the dialog, so nothing is handed back on dismiss.
 */
package app.mix.editor.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.events.IndexEvent;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.SeekBarCardBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class VolumeDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    /**
     * Defaults to 100 and then holds the last value the user dragged to.
     */
    public int volume = 100;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_mixer_setting_volume, viewGroup, false);
        // i tracks the ID under lookup so the thrown message names whichever view is absent.
        int i = R.id.btn_ok;
        CardView cardView = (CardView) inflate.findViewById(R.id.btn_ok);
        if (cardView != null) {
            i = R.id.sb_volume;
            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) inflate.findViewById(R.id.sb_volume);
            if (appCompatSeekBar != null) {
                i = R.id.tv_header_text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_header_text);
                if (appCompatTextView != null) {
                    SeekBarCardBinding seekBarCardBinding = new SeekBarCardBinding((LinearLayoutCompat) inflate, cardView, appCompatSeekBar, appCompatTextView);
                    Intrinsics.checkNotNullExpressionValue(seekBarCardBinding, "DialogMixerSettingVolume\u2026flater, container, false)");
                    return seekBarCardBinding;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initArguments(Bundle bundle) {
        // Reads the fragment's own arguments, not the bundle parameter. If arguments exist but
        // lack EXTRA_VOLUME, getInt returns 0, so the bar starts at 0 rather than 100.
        Bundle bundle2 = getArguments();
        this.volume = bundle2 != null ? bundle2.getInt("EXTRA_VOLUME") : 100;
        // This uses the binding, so it must run after inflateBinding.
        SeekBar seekBar = ((SeekBarCardBinding) getBinding()).seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "binding.sbVolume");
        // Progress set from code arrives with fromUser false, so it posts no event.
        seekBar.setProgress(this.volume);
    }

    @Override
    public void initListeners() {
        ((SeekBarCardBinding) getBinding()).cardView.setOnClickListener(this);
        ((SeekBarCardBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only touch-driven changes are stored and posted, and each step of a drag posts
                // its own IndexEvent.
                if (fromUser) {
                    VolumeDialog.this.volume = progress;
                    EventBus.getDefault().post(new IndexEvent(VolumeDialog.this.volume));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // cardView is the btn_ok view. Tapping it only dismisses, because every change was already
        // posted.
        if (Intrinsics.areEqual(view, ((SeekBarCardBinding) getBinding()).cardView)) {
            dismiss();
        }
    }
}
