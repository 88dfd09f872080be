/*
 * Inflates the audio picker and resolves its header, search bar, tabs, pager and merge panel into
 * fields that the activity reads directly. inflate does every lookup and passes the results to the
 * constructor by position. getRoot returns the sliding-up panel, which is the inflated root
 * itself.
 */
package com.media.audiocuter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mp3cutter.mixaudio.musiceditor.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** The audio picker: header with back and search, the five tabs, and the sliding panel of tracks picked to merge. */
public final class ActivityHomeAudioBinding implements ViewBinding {
    public final SlidingUpPanelLayout layoutRootView;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView tvHeaderText;
    public final AppCompatTextView btnSearch;
    public final LinearLayout layoutSearch;
    public final AppCompatEditText edtSearch;
    public final AppCompatTextView btnCancelSearch;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final FrameLayout layoutMergeAudioSelected;

    /**
     * Public, so a caller that already holds these views can build a binding without inflating;
     * the arguments must follow the order of the fields.
     */
    public ActivityHomeAudioBinding(SlidingUpPanelLayout layoutRootView, AppCompatImageView btnBack, AppCompatTextView tvHeaderText,
            AppCompatTextView btnSearch, LinearLayout layoutSearch, AppCompatEditText edtSearch, AppCompatTextView btnCancelSearch,
            TabLayout tabLayout, ViewPager2 viewPager, FrameLayout layoutMergeAudioSelected) {
        this.layoutRootView = layoutRootView;
        this.btnBack = btnBack;
        this.tvHeaderText = tvHeaderText;
        this.btnSearch = btnSearch;
        this.layoutSearch = layoutSearch;
        this.edtSearch = edtSearch;
        this.btnCancelSearch = btnCancelSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.layoutMergeAudioSelected = layoutMergeAudioSelected;
    }

    public static ActivityHomeAudioBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved until the host
        // attaches the returned view.
        View root = inflater.inflate(R.layout.activity_home_audio, null, false);
        // The root is cast to SlidingUpPanelLayout, so the layout's top element must be that panel
        // or this throws ClassCastException. Each other view is found by its id and is null if
        // that id is missing.
        return new ActivityHomeAudioBinding((SlidingUpPanelLayout) root, root.findViewById(R.id.btn_back),
                root.findViewById(R.id.tv_header_text), root.findViewById(R.id.btn_search), root.findViewById(R.id.layout_search),
                root.findViewById(R.id.edt_search), root.findViewById(R.id.btn_cancel_search), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager), root.findViewById(R.id.layout_merge_audio_selected));
    }

    @Override
    public View getRoot() {
        // Returns the panel layout that inflate produced, not one of the views found inside it.
        return layoutRootView;
    }
}
