package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

/**
 * Exposes three CardViews and a folder list label.
 */
public final class CardGridBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final CardView crdForth;

    public final CardView crdOne;

    public final CardView crdThird;

    public final AppCompatTextView tvFolderList;

    /**
     * crdForth, crdOne and crdThird are positional CardView arguments. Their order here, not their
     * names, decides which field each one lands in.
     */
    public CardGridBinding(FrameLayout rootView, CardView crdForth,
            CardView crdOne, CardView crdThird,
            LinearLayoutCompat llT1, LinearLayoutCompat llT2,
            AppCompatTextView tvFolderList, AppCompatImageView tvRand) {
        this.rootView = rootView;
        this.crdForth = crdForth;
        this.crdOne = crdOne;
        this.crdThird = crdThird;
        this.tvFolderList = tvFolderList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
