/*
 * Shows the videos passed in through the intent as a vertical list the user can reorder by
 * dragging, with back and merge buttons. The view model is created lazily from three provider
 * objects, so the first getViewModel() call builds or reuses it against this activity's store.
 * setupViews stores the intent's list on the view model and passes that list to the adapter. It
 * then wraps the adapter for drag and drop before attaching it to the RecyclerView. The merge
 * button is enabled only when the list holds two or more videos.
 */
package com.media.audiocuter.ui.video_merge;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.m_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import listeners.IndexedClickListener;

import handlers.IndexedClickHandler;

import java.util.ArrayList;

import viewmodel.MergeVideosViewModel;

import dragdrop.DragDropManager;
import dragdrop.DraggableWrapperAdapter;

import adapter.SwapVideoAdapter;

import app.ui.base.BaseActivity;

import databinding.ActivityMergeVideosBinding;

import ze.i;
import ze.s_2;

public final class SwapVideosActivity extends BaseActivity {
    public DragDropManager dragDropManager;
    public SwapVideoAdapter swapVideoAdapter;

    /**
     * Nothing is resolved until the first getValue(). Each of the store, factory and extras
     * providers reads this activity only when called, so building this field while the activity is
     * constructed touches none of them yet.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(s_2.a(MergeVideosViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    @Override
    public final ViewBinding inflateBinding() {
        // The view is inflated with no parent and not attached. Its root is cast to FrameLayout
        // when the binding is built, so the layout's root must be a FrameLayout.
        View inflate = getLayoutInflater().inflate(com.mp3cutter.mixaudio.musiceditor.R.layout.activity_merge_videos, null, false);
        // i holds the ID of the view currently being looked up, so a failed lookup reports that
        // exact view. For example, if btn_merge is missing, i holds btn_merge's ID when the
        // exception is thrown.
        int i = com.mp3cutter.mixaudio.musiceditor.R.id.btn_back;
        AppCompatImageView appCompatImageView = m_2.C(inflate, com.mp3cutter.mixaudio.musiceditor.R.id.btn_back);
        if (appCompatImageView != null) {
            i = com.mp3cutter.mixaudio.musiceditor.R.id.btn_merge;
            AppCompatImageView appCompatImageView2 = m_2.C(inflate, com.mp3cutter.mixaudio.musiceditor.R.id.btn_merge);
            if (appCompatImageView2 != null) {
                i = com.mp3cutter.mixaudio.musiceditor.R.id.root_view;
                ConstraintLayout constraintLayout = m_2.C(inflate, com.mp3cutter.mixaudio.musiceditor.R.id.root_view);
                if (constraintLayout != null) {
                    i = com.mp3cutter.mixaudio.musiceditor.R.id.rv_merge;
                    RecyclerView recyclerView = m_2.C(inflate, com.mp3cutter.mixaudio.musiceditor.R.id.rv_merge);
                    if (recyclerView != null) {
                        return new ActivityMergeVideosBinding((FrameLayout) inflate, appCompatImageView, appCompatImageView2, constraintLayout, recyclerView);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the saved ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final MergeVideosViewModel getViewModel() {
        // The cast is needed because the lazy holder is declared with a raw type; the first call
        // here creates or retrieves the view model.
        return (MergeVideosViewModel) this.viewModel.getValue();
    }

    /**
     * Each listener is built with this activity and a fixed index, 1 for back and 3 for merge.
     */
    @Override
    public final void setListeners() {
        ((ActivityMergeVideosBinding) getBinding()).btnBack.setOnClickListener(new IndexedClickListener(1, this));
        ((ActivityMergeVideosBinding) getBinding()).btnMerge.setOnClickListener(new IndexedClickHandler(3, this));
    }

    @Override
    public final void setupViews(Bundle bundle) {
        MergeVideosViewModel viewModel = getViewModel();
        // getParcelableArrayListExtra returns null when the caller sent no videos extra.
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("videos");
        i.b(parcelableArrayListExtra);
        // The list is stored before the size check and the adapter setup, which both read
        // getViewModel().videos. With one video, size 1 < 2, so the merge button is disabled and
        // drawn at 0.5 alpha.
        viewModel.videos = parcelableArrayListExtra;
        // Merging needs at least two videos
        if (getViewModel().videos.size() < 2) {
            ((ActivityMergeVideosBinding) getBinding()).btnMerge.setEnabled(false);
            ((ActivityMergeVideosBinding) getBinding()).btnMerge.setAlpha(0.5f);
        } else {
            ((ActivityMergeVideosBinding) getBinding()).btnMerge.setEnabled(true);
            ((ActivityMergeVideosBinding) getBinding()).btnMerge.setAlpha(1.0f);
        }
        // The adapter is built from the view model's list, so the rows it shows come from that
        // list.
        this.swapVideoAdapter = new SwapVideoAdapter(getViewModel().videos);
        // Stable IDs must be set before the adapter is wrapped and attached, because
        // setHasStableIds throws once the adapter has registered observers.
        this.swapVideoAdapter.setHasStableIds(true);
        DragDropManager dragDropManager = new DragDropManager();
        this.dragDropManager = dragDropManager;
        SwapVideoAdapter swapVideoAdapter = this.swapVideoAdapter;
        if (swapVideoAdapter == null) {
            i.h("swapVideoAdapter");
            throw null;
        }
        // The RecyclerView is given the wrapper returned here rather than SwapVideoAdapter itself.
        DraggableWrapperAdapter wrappedAdapter = dragDropManager.createWrappedAdapter(swapVideoAdapter);
        ((ActivityMergeVideosBinding) getBinding()).rvMerge.setLayoutManager(new LinearLayoutManager(1));
        ((ActivityMergeVideosBinding) getBinding()).rvMerge.setAdapter(wrappedAdapter);
        DragDropManager dragDropManager2 = this.dragDropManager;
        if (dragDropManager2 != null) {
            // The manager is attached only after the wrapped adapter and layout manager are set,
            // so it joins a list that is already fully configured.
            dragDropManager2.attachRecyclerView(((ActivityMergeVideosBinding) getBinding()).rvMerge);
        } else {
            i.h("dragDropManager");
            throw null;
        }
    }
    public static final int INITIAL_INDEX = 0;
}
