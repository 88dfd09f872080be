/*
 * Holds the views of a screen whose top view is a SlidingUpPanelLayout. It also exposes a second
 * SlidingUpPanelLayout, a search field with image buttons, a TabLayout, a ViewPager2, a CardView
 * and a text view. The constructor assigns every argument to the field of the same name without
 * lookups or checks, and getRoot returns dragLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class MainPanelBinding implements ViewBinding {
    public final SlidingUpPanelLayout dragLayout;

    public final AppCompatImageView btnSearch;

    public final AppCompatImageView btnMenu;

    public final AppCompatImageView btnClose;

    public final AppCompatEditText editSearch;

    public final FrameLayout frameContent;

    public final SlidingUpPanelLayout slidingBottomPanel;

    public final CardView crdTop;

    public final TabLayout tabLayout;

    public final AppCompatTextView textView;

    public final ViewPager2 viewPager;

    /**
     * Arguments bind by position. dragLayout and slidingBottomPanel share a type, as do btnSearch,
     * btnMenu and btnClose, so a swapped pair still compiles but binds the wrong views.
     */
    public MainPanelBinding(SlidingUpPanelLayout dragLayout,
            AppCompatImageView btnSearch, AppCompatImageView btnMenu,
            AppCompatImageView btnClose, AppCompatEditText editSearch,
            FrameLayout frameContent,
            SlidingUpPanelLayout slidingBottomPanel, CardView crdTop,
            TabLayout tabLayout, AppCompatTextView textView,
            ViewPager2 viewPager) {
        this.dragLayout = dragLayout;
        this.btnSearch = btnSearch;
        this.btnMenu = btnMenu;
        this.btnClose = btnClose;
        this.editSearch = editSearch;
        this.frameContent = frameContent;
        this.slidingBottomPanel = slidingBottomPanel;
        this.crdTop = crdTop;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    /**
     * Returns dragLayout, not slidingBottomPanel, so dragLayout has to be the outermost view of
     * whatever gets displayed.
     */
    @Override
    public View getRoot() {
        return dragLayout;
    }
}
