/*
 * Dialog that plays two tutorial GIFs bundled in the app's assets and closes when iconOne is
 * tapped. inflateBinding builds the ThreeIconBinding by hand from dialog_mix_tutorial. initViews
 * loads the GIFs with Glide and initListeners wires the close action. Both read the binding, so
 * they depend on it being inflated first.
 */
package app.mix.editor.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.ThreeIconBinding;

import com.bumptech.glide.Glide;
import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialDialog extends BaseBindingDialogFragment {
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_mix_tutorial, viewGroup, false);
        // i holds the ID currently being looked up, so when findViewById returns null the
        // exception below names exactly that missing view.
        int i = R.id.btnBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.btnBack);
        if (appCompatImageView != null) {
            i = R.id.iv_3;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.iv_3);
            if (appCompatImageView2 != null) {
                i = R.id.iv_drag;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) inflate.findViewById(R.id.iv_drag);
                if (appCompatImageView3 != null) {
                    // The root and the three views are passed in lookup order: btnBack, iv_3,
                    // iv_drag.
                    ThreeIconBinding threeIconBinding = new ThreeIconBinding((FrameLayout) inflate, appCompatImageView, appCompatImageView2, appCompatImageView3);
                    Intrinsics.checkNotNullExpressionValue(threeIconBinding, "DialogMixTutorialBinding…flater, container, false)");
                    return threeIconBinding;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // A missing view is reported as a NullPointerException that carries the resource name of
        // the absent ID.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        ((ThreeIconBinding) getBinding()).iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TutorialDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initViews() {
        // Glide loads the asset URIs directly; tutorial_2 goes into iconThree and tutorial_1 into
        // iconTwo.
        Glide.with(requireContext()).load("file:///android_asset/mix_gif_tutorial/tutorial_2.gif").into(((ThreeIconBinding) getBinding()).iconThree);
        Glide.with(requireContext()).load("file:///android_asset/mix_gif_tutorial/tutorial_1.gif").into(((ThreeIconBinding) getBinding()).iconTwo);
    }
}
