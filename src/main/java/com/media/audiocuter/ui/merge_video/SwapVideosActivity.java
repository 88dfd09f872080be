package com.media.audiocuter.ui.merge_video;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import app.ui.base.BaseActivity;
import com.media.audiocuter.databinding.ActivityMergeVideosBinding;
import app.ui.merge.adapter.SwapVideoAdapter;
import app.merge.video.SwapMergeVideosViewModel;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Video counterpart of the audio swap screen; unlike it, back is never blocked here.
 */
public final class SwapVideosActivity extends BaseActivity<ActivityMergeVideosBinding> {
    public final Lazy viewModel;

    public SwapVideoAdapter swapVideoAdapter;

    public RecyclerViewDragDropManager dragDropManager;

    public SwapVideosActivity() {
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SwapMergeVideosViewModel.class),
                new VideoViewModelStoreProvider(this), new VideoViewModelFactoryProvider(this));
    }

    @Override
    public ActivityMergeVideosBinding inflateBinding() {
        return ActivityMergeVideosBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Requires a "videos" list extra; with fewer than two items the merge button is disabled
        // and dimmed.
        getViewModel().videos = Objects.requireNonNull(getIntent().getParcelableArrayListExtra("videos"));
        if (getViewModel().videos.size() < 2) {
            getBinding().btnMerge.setEnabled(false);
            getBinding().btnMerge.setAlpha(0.5f);
        } else {
            getBinding().btnMerge.setEnabled(true);
            getBinding().btnMerge.setAlpha(1f);
        }
        swapVideoAdapter = new SwapVideoAdapter(getViewModel().videos);
        // drag and drop needs stable item ids
        swapVideoAdapter.setHasStableIds(true);
        dragDropManager = new RecyclerViewDragDropManager();
        // The list gets the drag wrapper rather than swapVideoAdapter, so reordering goes through
        // dragDropManager.
        RecyclerView.Adapter mAdapter = dragDropManager.createWrappedAdapter(swapVideoAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().rvMerge.setLayoutManager(mLayoutManager);
        getBinding().rvMerge.setAdapter(mAdapter);
        dragDropManager.attachRecyclerView(getBinding().rvMerge);
    }

    @Override
    public void setListeners() {
        // One listener class serves both buttons; the action code picks back (0) or the save
        // dialog (1).
        getBinding().btnBack.setOnClickListener(new VideoClickListener(0, this));
        getBinding().btnMerge.setOnClickListener(new VideoClickListener(1, this));
    }

    /**
     * Created on the first call and scoped to this activity's ViewModelStore.
     */
    public final SwapMergeVideosViewModel getViewModel() {
        return (SwapMergeVideosViewModel) viewModel.getValue();
    }
}
