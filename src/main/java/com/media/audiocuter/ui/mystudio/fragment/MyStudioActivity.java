/*
 * Builds a tabbed screen in which a ViewPager2 shows seven fragments and a TabLayout titles them
 * from a parallel list of strings. A HomeViewModel, obtained lazily through the store and factory
 * providers, is told to load audios and videos before the pages are created. The back control
 * finishes the activity, and each onResume logs a screen_view analytics event.
 */
package com.media.audiocuter.ui.mystudio.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.base.BaseActivity;
import app.ui.binding.TabPagerBinding;
import app.audio.home.HomeViewModel;
import app.ui.media.adapters.FragmentPageAdapter;
import app.audio.tracklist.AllTrackFragment;
import app.audio.tracklist.AllTrackFragment2;
import app.audio.tracklist.ArtistTrackFragment;
import app.audio.tracklist.AudioListFragment;
import app.audio.tracklist.FolderTrackFragment;
import app.audio.tracklist.TrackListFragment;
import app.audio.tracklist.VideoListFragment;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

public final class MyStudioActivity extends BaseActivity {

    /**
     * Tab titles indexed by page position; it must hold as many entries as the fragment list, or
     * nameTabs.get(position) in the mediator callback would throw.
     */
    public ArrayList<String> nameTabs;
    public FragmentPageAdapter audioHomeAdapter;
    /**
     * Resolved on the first getValue; later reads return the same HomeViewModel held in the
     * activity's ViewModelStore.
     */
    public final Lazy viewModel;

    public MyStudioActivity() {
        // Both providers only capture this activity; neither is invoked until viewModel is first
        // read, so construction touches no store or factory.
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // report this screen to analytics
        String name = MyStudioActivity.class.getName();
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = new Bundle();
        // The value is the fully qualified name,
        // com.media.audiocuter.ui.mystudio.fragment.MyStudioActivity.
        bundle.putString("screen_class", name);
        analytics.logEvent("screen_view", bundle);
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent; the root is later cast to FrameLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_my_studio, null, false);
        // id tracks the view being checked, so a failed lookup names that view; a missing
        // tab_layout, for example, leaves id at R.id.tab_layout.
        int id = R.id.btn_back;
        AppCompatImageView btnBack = (AppCompatImageView) view.findViewById(R.id.btn_back);
        if (btnBack != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.tv_header_text;
                AppCompatTextView tvHeaderText = (AppCompatTextView) view.findViewById(R.id.tv_header_text);
                if (tvHeaderText != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.view_pager);
                    if (viewPager != null) {
                        return new TabPagerBinding((FrameLayout) view, btnBack, tabLayout, tvHeaderText, viewPager);
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent from the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        ((HomeViewModel) viewModel.getValue()).loadAudios(this);
        ((HomeViewModel) viewModel.getValue()).loadVideos(this);

        nameTabs = CollectionsKt.arrayListOf(
                getString(R.string.mix_audio), getString(R.string.audio_cut), getString(R.string.audio_merge),
                getString(R.string.video_cut), getString(R.string.video_merge),
                getString(R.string.video_to_audio), getString(R.string.my_more));

        // Page i shows fragment i: position 1 is TrackListFragment, titled by nameTabs.get(1), the
        // audio_cut string.
        audioHomeAdapter = new FragmentPageAdapter(
                this,
                CollectionsKt.arrayListOf(new Fragment[]{
                        new AllTrackFragment2(),
                        new TrackListFragment(),
                        new ArtistTrackFragment(),
                        new VideoListFragment(),
                        new AudioListFragment(),
                        new FolderTrackFragment(),
                        new AllTrackFragment()
                }));

        ((TabPagerBinding) getBinding()).viewPager.setAdapter(audioHomeAdapter);
        // Runs after the adapter is set because attach reads the pager's adapter; the callback
        // then labels each tab from nameTabs by position.
        new TabLayoutMediator(
                ((TabPagerBinding) getBinding()).tabLayout, ((TabPagerBinding) getBinding()).viewPager,
                (tab, position) -> tab.setText(nameTabs.get(position))
        ).attach();
    }

    /**
     * Clicking the binding's icon ends this activity.
     */
    @Override
    public void setupListeners() {
        ((TabPagerBinding) getBinding()).icon.setOnClickListener(view -> finish());
    }
}
