/*
 * Lets the user reorder the videos passed in the launching intent by drag and drop before merging.
 * The intent's list is stored in SwapMergeVideosViewModel and the adapter works over that same
 * list, so reordering changes what the view model holds. The binding is assembled by hand from
 * activity_merge_videos, and button clicks go to VideoClickListener by action code.
 */
package com.media.audiocuter.ui.merge_video;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import app.ui.base.BaseActivity;
import app.ui.binding.RecyclerPanelTwoBinding;
import com.mp3cutter.mixaudio.musiceditor.R;
import app.ui.merge.adapter.SwapVideoAdapter;
import app.merge.video.SwapMergeVideosViewModel;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class SwapVideosActivity extends BaseActivity<RecyclerPanelTwoBinding> {
    public final Lazy viewModel;

    public SwapVideoAdapter swapVideoAdapter;

    public RecyclerViewDragDropManager dragDropManager;

    public SwapVideosActivity() {
        // The view model is created lazily from this activity's store and default factory on the
        // first getViewModel call.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SwapMergeVideosViewModel.class),
                new VideoViewModelStoreProvider(this), new VideoViewModelFactoryProvider(this));
    }

    @Override
    public RecyclerPanelTwoBinding inflateBinding() {
        // Inflated with no parent; the root must be a FrameLayout or the cast throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_merge_videos, null, false);
        // Views are passed by position, so their order must match the RecyclerPanelTwoBinding
        // constructor's parameters.
        return new RecyclerPanelTwoBinding((FrameLayout) view, view.findViewById(R.id.btn_back), view.findViewById(R.id.btn_merge),
                view.findViewById(R.id.root_view), view.findViewById(R.id.rv_merge));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Throws NullPointerException if the intent has no "videos" list.
        getViewModel().videos = Objects.requireNonNull(getIntent().getParcelableArrayListExtra("videos"));
        // At least two videos are required: one video leaves iconForward disabled at alpha 0.5.
        if (getViewModel().videos.size() < 2) {
            getBinding().iconForward.setEnabled(false);
            getBinding().iconForward.setAlpha(0.5f);
        } else {
            getBinding().iconForward.setEnabled(true);
            getBinding().iconForward.setAlpha(1f);
        }
        swapVideoAdapter = new SwapVideoAdapter(getViewModel().videos);
        // drag and drop needs stable item ids
        swapVideoAdapter.setHasStableIds(true);
        dragDropManager = new RecyclerViewDragDropManager();
        // The drag manager's wrapped adapter is what the RecyclerView gets; attachRecyclerView
        // follows setAdapter.
        RecyclerView.Adapter mAdapter = dragDropManager.createWrappedAdapter(swapVideoAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().recyclerView.setLayoutManager(mLayoutManager);
        getBinding().recyclerView.setAdapter(mAdapter);
        dragDropManager.attachRecyclerView(getBinding().recyclerView);
    }

    @Override
    public void setListeners() {
        // Action 0 returns through onBackPressed; action 1 opens the save dialog.
        getBinding().iconBack.setOnClickListener(new VideoClickListener(0, this));
        getBinding().iconForward.setOnClickListener(new VideoClickListener(1, this));
    }

    public final SwapMergeVideosViewModel getViewModel() {
        return (SwapMergeVideosViewModel) viewModel.getValue();
    }
}
