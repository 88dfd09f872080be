/*
 * Holds the views of the video picker layout as final fields, found once so the activity can reach
 * them directly. inflate builds the layout with no parent and passes its root to the constructor.
 * The constructor casts that root to the sliding panel and finds every other view by id beneath
 * it. getRoot returns that same panel.
 */
package com.mp3cutter.mixaudio.musiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mp3cutter.mixaudio.musiceditor.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Views of activity_video_home, the video picker: header with search, the path of the open folder,
 * the all-videos and folders tabs, and the sliding panel that holds the videos chosen for merging.
 */
public final class ActivityVideoHomeBinding implements ViewBinding {
    public final SlidingUpPanelLayout slidingPanel;
    public final AppCompatImageView btnBack;
    public final AppCompatTextView tvHeaderText;
    public final AppCompatImageView btnSearch;
    public final View layoutSearch;
    public final AppCompatEditText edtSearch;
    public final AppCompatImageView btnCancelSearch;
    public final AppCompatTextView tvPath;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final FrameLayout layoutMergeAudioSelected;

    public ActivityVideoHomeBinding(View root) {
        // The layout's top element is itself the SlidingUpPanelLayout, so the root doubles as the
        // panel field; the cast throws ClassCastException if the top element is any other view.
        slidingPanel = (SlidingUpPanelLayout) root;
        // findViewById returns null for an id that the inflated layout lacks, so a missing view
        // gives a null field here rather than an error.
        btnBack = root.findViewById(R.id.btn_back);
        tvHeaderText = root.findViewById(R.id.tv_header_text);
        btnSearch = root.findViewById(R.id.btn_search);
        layoutSearch = root.findViewById(R.id.layout_search);
        edtSearch = root.findViewById(R.id.edt_search);
        btnCancelSearch = root.findViewById(R.id.btn_cancel_search);
        tvPath = root.findViewById(R.id.tv_path);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        layoutMergeAudioSelected = root.findViewById(R.id.layout_merge_audio_selected);
    }

    public static ActivityVideoHomeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached and without layout params
        // from any container, so whoever calls inflate must attach the returned root itself.
        return new ActivityVideoHomeBinding(inflater.inflate(R.layout.activity_video_home, null, false));
    }

    @Override
    public View getRoot() {
        return slidingPanel;
    }
}
