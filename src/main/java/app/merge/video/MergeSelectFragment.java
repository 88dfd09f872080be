/*
 * Fragment that lists the videos picked for a merge, toggles the host activity's sliding panel,
 * and opens the swap screen with the current list. The adapter is built over the view model's
 * items list in onViewCreated. Each value emitted on liveItems is appended to the adapter's
 * mergeVideos and the whole list is redrawn. The view model is resolved lazily from this
 * fragment's own store. A screen view is logged to Firebase Analytics on each resume, and an
 * EventBus message switches which of two icons is visible.
 */
package app.merge.video;

import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.events.ToggleEvent;
import app.media.model.VideoItem;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.binding.MainPanelBinding2;
import app.ui.binding.ToolbarGridBinding;
import app.ui.merge.adapter.SelectedVideoAdapter;
import app.video.model.MediaListViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.media.audiocuter.ui.merge_video.SwapVideosActivity;
import com.media.audiocuter.ui.video.fragment.VideoHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import kotlin.Lazy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MergeSelectFragment extends BaseFragment implements View.OnClickListener {

    public static VideoItem pendingVideo;
    /**
     * Assigned in onViewCreated; the observer and the setup code throw an uninitialized-property
     * error if it is still null when read.
     */
    public SelectedVideoAdapter adapter;
    /**
     * Nothing in this class changes it, so isSwipeEnabled reports true.
     */
    public boolean swipeEnabled = true;
    /**
     * Resolved on the first getValue call made through getViewModel, not in the constructor.
     */
    public final Lazy viewModel;

    public MergeSelectFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The provider hands this fragment to the store producer, so the view model is scoped to
        // this fragment rather than its activity; the null factory producer selects the default
        // factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MediaListViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned root view to
        // the container itself.
        View inflate = inflater.inflate(R.layout.fragment_select_merge_video, container, false);
        // i always holds the id currently being looked up, so if a view is missing, the exception
        // names exactly that view.
        int i = R.id.btn_expand;
        View findViewById = inflate.findViewById(R.id.btn_expand);
        if (findViewById != null) {
            i = R.id.btn_submit;
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.btn_submit);
            if (appCompatImageView != null) {
                i = R.id.iv_expand;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.iv_expand);
                if (appCompatImageView2 != null) {
                    i = R.id.iv_normal;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) inflate.findViewById(R.id.iv_normal);
                    if (appCompatImageView3 != null) {
                        i = R.id.rv_selected_merge_audio;
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_selected_merge_audio);
                        if (recyclerView != null) {
                            i = R.id.tv_count;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_count);
                            if (appCompatTextView != null) {
                                // Argument order decides which looked-up view each binding field
                                // refers to, so it must follow the binding constructor's parameter
                                // order.
                                ToolbarGridBinding toolbarGridBinding = new ToolbarGridBinding((FrameLayout) inflate, findViewById, appCompatImageView, appCompatImageView2, appCompatImageView3, recyclerView, appCompatTextView);
                                Intrinsics.checkNotNullExpressionValue(toolbarGridBinding, "FragmentSelectMergeVideo\u2026flater, container, false)");
                                return toolbarGridBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent; getResourceName turns the last tried id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The first call creates or fetches the view model from this fragment's store; later calls
     * return the same instance.
     */
    public final MediaListViewModel getViewModel() {
        return (MediaListViewModel) this.viewModel.getValue();
    }

    /**
     * Both clickable views route to onClick, which tells them apart by reference.
     */
    @Override
    public void bindListeners() {
        ((ToolbarGridBinding) getBinding()).divider.setOnClickListener(this);
        ((ToolbarGridBinding) getBinding()).iconOne.setOnClickListener(this);
    }

    @Override
    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public void observeViewModel() {
        // Using the view lifecycle owner stops delivery once the view is destroyed, so the adapter
        // is not touched after its view is gone.
        getViewModel().liveItems.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                VideoItem video = (VideoItem) o;
                SelectedVideoAdapter selectedVideoAdapter = MergeSelectFragment.this.adapter;
                if (selectedVideoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mergeVideoSelectedAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(video, "it");
                Intrinsics.checkNotNullParameter(video, "video");
                // Each emission appends one video, and notifyDataSetChanged rebinds every row
                // rather than only the new one.
                selectedVideoAdapter.mergeVideos.add(video);
                selectedVideoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Views are matched by reference against the binding; any other view falls through both
        // branches and nothing happens.
        if (Intrinsics.areEqual(view, ((ToolbarGridBinding) getBinding()).divider)) {
            // The host activity must be a VideoHomeActivity, and its binding a MainPanelBinding2;
            // any other host throws ClassCastException.
            BaseActivity baseActivity = (VideoHomeActivity) requireActivity();
            SlidingUpPanelLayout slidingUpPanelLayout = ((MainPanelBinding2) baseActivity.getBinding()).slidingPanel;
            Intrinsics.checkNotNullExpressionValue(slidingUpPanelLayout, "binding.layoutRootView");
            // Toggle: collapsed becomes expanded, and every other state (expanded, anchored,
            // hidden, dragging) becomes collapsed.
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                SlidingUpPanelLayout slidingUpPanelLayout2 = ((MainPanelBinding2) baseActivity.getBinding()).slidingPanel;
                Intrinsics.checkNotNullExpressionValue(slidingUpPanelLayout2, "binding.layoutRootView");
                slidingUpPanelLayout2.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                return;
            }
            SlidingUpPanelLayout slidingUpPanelLayout3 = ((MainPanelBinding2) baseActivity.getBinding()).slidingPanel;
            Intrinsics.checkNotNullExpressionValue(slidingUpPanelLayout3, "binding.layoutRootView");
            slidingUpPanelLayout3.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (Intrinsics.areEqual(view, ((ToolbarGridBinding) getBinding()).iconOne)) {
            // The list is put through the Serializable overload of putExtra, so its items must be
            // serializable when the intent is sent.
            ArrayList<VideoItem> arrayList = getViewModel().items;
            Activity activity = (VideoHomeActivity) requireActivity();
            Intrinsics.checkNotNullParameter(arrayList, "mergeVideos");
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(arrayList, "videos");
            Intent intent = new Intent(activity, SwapVideosActivity.class);
            intent.putExtra("videos", arrayList);
            activity.startActivity(intent);
        }
    }

    /**
     * Runs on the main thread because it changes view visibility; EventBus delivers it only while
     * this object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ToggleEvent toggleEvent) {
        Intrinsics.checkNotNullParameter(toggleEvent, "event");
        // Enabled shows iconTwo and hides iconThree, and disabled does the reverse; 0 is VISIBLE
        // and 4 is INVISIBLE, so the hidden icon keeps its layout space.
        if (toggleEvent.enabled) {
            ImageView imageView = ((ToolbarGridBinding) getBinding()).iconTwo;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivExpand");
            imageView.setVisibility(0);
            ImageView imageView2 = ((ToolbarGridBinding) getBinding()).iconThree;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivNormal");
            imageView2.setVisibility(4);
            return;
        }
        ImageView imageView3 = ((ToolbarGridBinding) getBinding()).iconTwo;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivExpand");
        imageView3.setVisibility(4);
        ImageView imageView4 = ((ToolbarGridBinding) getBinding()).iconThree;
        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivNormal");
        imageView4.setVisibility(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class name is sent as screen_class with the standard screen_view event on every
        // resume, including a return from another screen.
        String name = MergeSelectFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "MergeSelectedVideoFragment::class.java.name");
        Intrinsics.checkNotNullParameter(name, "screenClass");
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", name);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onViewCreated() {
        // The adapter wraps the view model's list, which outlives the view, while the adapter
        // itself is rebuilt each time the view is created.
        ArrayList<VideoItem> arrayList = getViewModel().items;
        SelectedVideoAdapter selectedVideoAdapter = new SelectedVideoAdapter(arrayList);
        this.adapter = selectedVideoAdapter;
        RecyclerView recyclerView = ((ToolbarGridBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvSelectedMergeAudio");
        // Orientation 1 is vertical; false keeps normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView recyclerView2 = ((ToolbarGridBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvSelectedMergeAudio");
        SelectedVideoAdapter selectedVideoAdapter2 = this.adapter;
        // Always non-null here, since the field was assigned a few lines above.
        if (selectedVideoAdapter2 != null) {
            recyclerView2.setAdapter(selectedVideoAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mergeVideoSelectedAdapter");
            throw null;
        }
    }
}
