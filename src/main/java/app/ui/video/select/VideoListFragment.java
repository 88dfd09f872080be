/*
 * Shows the videos from the activity-shared HomeViewModel in a vertical list and lets text sent to
 * the host activity's search controller filter them by name. setupViews builds the adapter with a
 * VideoSelectHandler for taps and fills the list once. It then registers a listener as the host's
 * search controller: onError filters the list and onComplete restores all of it. updateVideoList
 * either asks the view model to load when no list exists yet or shows the list or an empty-state
 * text, and observeVideos repeats it on every change.
 */
package app.ui.video.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.home.HomeViewModel;
import app.dialog.ErrorContentDialog;
import app.events.ErrorListener;
import app.media.model.VideoItem;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentVideosBinding;
import app.ui.merge.adapter.VideosAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.media.audiocuter.ui.video.fragment.VideoHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * BaseFragment subclass whose inflateBinding, setupViews and observeVideos override hooks of the
 * base class.
 */
public final class VideoListFragment extends BaseFragment<FragmentVideosBinding> {
    /**
     * Null until setupViews runs; readers below throw UninitializedPropertyAccessException while
     * it is null, including updateVideoList once the view model holds a list.
     */
    public VideosAdapter videoAdapter;

    // The view model is shared with the host activity.
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            // Uses the activity's store, so the first read of viewModel throws through
            // requireActivity if the fragment is not attached.
            FragmentActivity requireActivity = VideoListFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ViewModelStore viewModelStore = requireActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            FragmentActivity requireActivity = VideoListFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            return requireActivity.getDefaultViewModelProviderFactory();
        }
    });
    /**
     * 100 until setupViews copies the host's mode; only 400 changes behaviour in this class.
     */
    public int mode = 100;

    /**
     * Cast on first use and cached afterwards; a host that is not a VideoHomeActivity makes that
     * first use throw ClassCastException.
     */
    public final Lazy hostActivity = LazyKt.lazy(new Function0<VideoHomeActivity>() {
        @Override
        public VideoHomeActivity invoke() {
            return (VideoHomeActivity) VideoListFragment.this.requireActivity();
        }
    });

    /**
     * Static helper: the text travels in the dialog's arguments under "arg_contents", and the
     * dialog is shown on this fragment's child fragment manager, tagged with the dialog class
     * name.
     */
    public static final void showContents(VideoListFragment videoListFragment, String str) {
        Objects.requireNonNull(videoListFragment);
        Intrinsics.checkNotNullParameter(str, "contents");
        ErrorContentDialog errorContentDialog = new ErrorContentDialog();
        errorContentDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_contents", str)));
        errorContentDialog.show(videoListFragment.getChildFragmentManager(), ErrorContentDialog.class.getName());
    }

    /**
     * Looks up the five required views in order. i always holds the id being searched, so when one
     * is absent the exception names the first missing one. Example: with tv_location absent, i is
     * R.id.tv_location when the chain stops.
     */
    @Override // app.ui.base.BaseFragment
    public FragmentVideosBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_videos, viewGroup, false);
        int i = R.id.layout_root_view;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.layout_root_view);
        if (constraintLayout != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                i = R.id.rv_videos;
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_videos);
                if (recyclerView != null) {
                    i = R.id.tv_location;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_location);
                    if (appCompatTextView != null) {
                        i = R.id.tv_no_video;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tv_no_video);
                        if (appCompatTextView2 != null) {
                            // The inflated root is cast to FrameLayout, so the layout's top
                            // element must be one.
                            FragmentVideosBinding fragmentVideosBinding = new FragmentVideosBinding((FrameLayout) inflate, constraintLayout, progressBar, recyclerView, appCompatTextView, appCompatTextView2);
                            Intrinsics.checkNotNullExpressionValue(fragmentVideosBinding, "FragmentVideosBinding.in…flater, container, false)");
                            return fragmentVideosBinding;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The adapter is created first because updateVideoList throws without it once videos are
     * loaded.
     */
    @Override // app.ui.base.BaseFragment
    public void setupViews() {
        VideoSelectHandler videoSelectHandler = new VideoSelectHandler(this);
        this.videoAdapter = new VideosAdapter(videoSelectHandler);
        RecyclerView recyclerView = ((FragmentVideosBinding) getBinding()).rvVideos;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvVideos");
        // Only checks attachment: requireContext throws when detached, and its result here is
        // discarded.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView recyclerView2 = ((FragmentVideosBinding) getBinding()).rvVideos;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvVideos");
        VideosAdapter videosAdapter = this.videoAdapter;
        if (videosAdapter != null) {
            recyclerView2.setAdapter(videosAdapter);
            // When no list exists yet, this only starts a load; after that, the list is shown by
            // the observer set in observeVideos once videos changes.
            updateVideoList();
            VideoHomeActivity hostActivity = getHostActivity();
            // The ErrorListener interface serves as the search callback here: onError receives the
            // query text and onComplete resets the filter.
            ErrorListener searchListener = new ErrorListener() {
                @Override // app.events.ErrorListener
                public void onComplete() {
                    // dynamicAudios is the list this code filters into and videos is the
                    // unfiltered one; resetting copies all of videos back in their order.
                    VideosAdapter videosAdapter = VideoListFragment.this.videoAdapter;
                    if (videosAdapter != null) {
                        videosAdapter.dynamicAudios.clear();
                        videosAdapter.dynamicAudios.addAll(videosAdapter.videos);
                        videosAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }

                @Override // app.events.ErrorListener
                public void onError(String text) {
                    Intrinsics.checkNotNullParameter(text, "text");
                    VideosAdapter videosAdapter = VideoListFragment.this.videoAdapter;
                    if (videosAdapter != null) {
                        Intrinsics.checkNotNullParameter(text, "text");
                        // Only a truly empty string goes straight to the full list.
                        // Whitespace-only text goes through the filter, trims to an empty query
                        // and still matches every name, since every string contains the empty
                        // string.
                        if (text.length() == 0) {
                            videosAdapter.dynamicAudios.clear();
                            videosAdapter.dynamicAudios.addAll(videosAdapter.videos);
                            videosAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Compare names without diacritics and case.
                        Intrinsics.checkNotNullParameter(text, "str");
                        // Example: " Été " decomposes to E, combining acute, t, e, combining
                        // acute. Removing the marks gives " Ete ", upper-casing gives " ETE ", and
                        // trimming gives "ETE".
                        String normalize = Normalizer.normalize(text, Normalizer.Form.NFD);
                        Intrinsics.checkNotNullExpressionValue(normalize, "Normalizer.normalize(str, Normalizer.Form.NFD)");
                        Pattern compile = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(\"\\\\p{InC…iningDiacriticalMarks}+\")");
                        String replaceAll = compile.matcher(normalize).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(replaceAll, "pattern.matcher(nfdNorma…zedString).replaceAll(\"\")");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                        String upperCase = replaceAll.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
                        String query = StringsKt.trim(upperCase).toString();
                        videosAdapter.dynamicAudios.clear();
                        // Each name gets the same treatment, so "Café.mp4" becomes "CAFE.MP4" and
                        // matches the query "cafe"; matches keep the order they have in videos.
                        for (VideoItem videoItem : videosAdapter.videos) {
                            String str = videoItem.name;
                            Intrinsics.checkNotNullParameter(str, "str");
                            String normalize2 = Normalizer.normalize(str, Normalizer.Form.NFD);
                            Intrinsics.checkNotNullExpressionValue(normalize2, "Normalizer.normalize(str, Normalizer.Form.NFD)");
                            Pattern compile2 = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                            Intrinsics.checkNotNullExpressionValue(compile2, "Pattern.compile(\"\\\\p{InC…iningDiacriticalMarks}+\")");
                            String replaceAll2 = compile2.matcher(normalize2).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(replaceAll2, "pattern.matcher(nfdNorma…zedString).replaceAll(\"\")");
                            Locale locale2 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale2, "Locale.getDefault()");
                            String upperCase2 = replaceAll2.toUpperCase(locale2);
                            Intrinsics.checkNotNullExpressionValue(upperCase2, "(this as java.lang.String).toUpperCase(locale)");
                            // Plain substring test; ignore-case is off because both sides are
                            // already upper-cased.
                            if (StringsKt.contains(StringsKt.trim(upperCase2).toString(), query, false)) {
                                videosAdapter.dynamicAudios.add(videoItem);
                            }
                        }
                        // The whole list is redrawn after each filter pass.
                        videosAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                    throw null;
                }
            };
            Objects.requireNonNull(hostActivity);
            Intrinsics.checkNotNullParameter(searchListener, "searchEvent");
            // Replaces whatever controller the host held, so searches reach the instance of this
            // fragment that ran setupViews most recently.
            hostActivity.searchController = searchListener;
            // Mode is copied after the controller is set; mode 400 also asks the host to attach
            // its merge fragment, and other modes stop here.
            this.mode = getHostActivity().mode;
            if (this.mode == 400) {
                getHostActivity().attachMergeFragment();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        throw null;
    }

    /**
     * The observer is tied to the view lifecycle, so it stops with the view. It ignores the
     * emitted list and re-reads the current value through updateVideoList.
     */
    @Override // app.ui.base.BaseFragment
    public void observeVideos() {
        getViewModel().videos.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                VideoListFragment.this.updateVideoList();
            }
        });
    }

    /**
     * A null value means no list yet: it asks the view model to load and returns without hiding
     * the progress bar or touching the adapter. An empty list is not null and goes on to the
     * empty-state branch.
     */
    public final void updateVideoList() {
        ArrayList<VideoItem> videos = getViewModel().videos.getValue();
        if (videos == null) {
            HomeViewModel viewModel = getViewModel();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            viewModel.loadVideos(context);
            return;
        }
        ProgressBar progressBar = ((FragmentVideosBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // 8 is View.GONE, so the bar gives up its space once any list, even an empty one, is
        // present.
        progressBar.setVisibility(8);
        VideosAdapter videosAdapter = this.videoAdapter;
        if (videosAdapter != null) {
            videosAdapter.setVideos(videos);
            VideosAdapter videosAdapter2 = this.videoAdapter;
            if (videosAdapter2 != null) {
                // The empty state depends on the adapter's count after setVideos: 0 hides the list
                // (4, INVISIBLE) and shows tv_no_video, otherwise the reverse. Both are set each
                // time because a later update can move either way.
                if (videosAdapter2.getItemCount() == 0) {
                    ViewGroup viewGroup = ((FragmentVideosBinding) getBinding()).rvVideos;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.rvVideos");
                    viewGroup.setVisibility(4);
                    TextView textView = ((FragmentVideosBinding) getBinding()).tvNoVideo;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoVideo");
                    textView.setVisibility(0);
                    return;
                }
                ViewGroup viewGroup2 = ((FragmentVideosBinding) getBinding()).rvVideos;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.rvVideos");
                viewGroup2.setVisibility(0);
                TextView textView2 = ((FragmentVideosBinding) getBinding()).tvNoVideo;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoVideo");
                textView2.setVisibility(4);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        throw null;
    }

    /**
     * Resolving the Lazy on first call creates or fetches the activity-scoped HomeViewModel.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    public final VideoHomeActivity getHostActivity() {
        return (VideoHomeActivity) this.hostActivity.getValue();
    }
}
