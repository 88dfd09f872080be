/*
 * Lets the user reorder the audios passed in the launching intent by drag and drop, then merge and
 * save them. The list from the intent is placed in the shared MergeAudioViewModel, and the adapter
 * is built over that same list, so drags reorder what the save later reads. Confirming a file name
 * in the export dialog resets the view model's result state, opens ResultFragment and starts the
 * save on a background coroutine. While the view model's expanded flag is set, back navigation is
 * held.
 */
package com.media.audiocuter.ui.merge_audio;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.f.d.l.e;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import app.ui.base.BaseActivity;
import com.media.audiocuter.databinding.ActivityMergeAudiosBinding;
import app.audio.merge.ExportDialogFragment;
import app.audio.merge.MergeAudioViewModel;
import app.audio.merge.OnFileNameListener;
import app.audio.merge.SaveMergeAudioCoroutine;
import app.result.ResultFragment;
import app.explorer.adapter.SwapMergeAdapter;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SwapMergeAudiosActivity extends BaseActivity<ActivityMergeAudiosBinding> {

    /**
     * Resolved only on the first getViewModel call, so the store and factory providers are not
     * touched before the activity can supply them.
     */
    public final Lazy viewModel;

    public SwapMergeAdapter swapAudioAdapter;
    public RecyclerViewDragDropManager dragDropManager;

    public SwapMergeAudiosActivity() {
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MergeAudioViewModel.class),
                new AudioViewModelStoreProvider(this), new AudioViewModelFactoryProvider(this));
    }

    @Override
    public ActivityMergeAudiosBinding inflateBinding() {
        return ActivityMergeAudiosBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // While expanded is true, back press only shows a toast and does not leave; btnBack goes
        // through this same check.
        if (getViewModel().expanded)
            Toast.makeText(this, R.string.ms_wait_exporting, Toast.LENGTH_SHORT).show();
        else
            super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Throws NullPointerException when the intent carries no "audios" list.
        getViewModel().audios =
                Objects.requireNonNull(getIntent().getParcelableArrayListExtra("audios"));
        // Merging needs at least two items: with one audio the button is disabled and dimmed to
        // alpha 0.5, with two or more it is enabled at full alpha.
        if (getViewModel().audios.size() < 2) {
            getBinding().btnMerge.setEnabled(false);
            getBinding().btnMerge.setAlpha(0.5f);
        } else {
            getBinding().btnMerge.setEnabled(true);
            getBinding().btnMerge.setAlpha(1f);
        }
        swapAudioAdapter = new SwapMergeAdapter(getViewModel().audios);
        // drag and drop needs stable item ids
        swapAudioAdapter.setHasStableIds(true);
        dragDropManager = new RecyclerViewDragDropManager();
        // The wrapped adapter, not swapAudioAdapter itself, goes on the RecyclerView so the drag
        // manager sees item events; attachRecyclerView runs after setAdapter.
        RecyclerView.Adapter mAdapter = dragDropManager.createWrappedAdapter(swapAudioAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        getBinding().rvMerge.setLayoutManager(mLayoutManager);
        getBinding().rvMerge.setAdapter(mAdapter);
        dragDropManager.attachRecyclerView(getBinding().rvMerge);
    }

    @Override
    public void setListeners() {
            // One listener instance serves both a dialog restored after recreation and each dialog
            // opened by btnMerge.
            OnFileNameListener listener = new OnFileNameListener() {
                @Override
                public void onConfirm(String fileName) {
                    SwapMergeAudiosActivity activity = SwapMergeAudiosActivity.this;
                    // Order: store the name, clear the last merge's track and progress, show
                    // ResultFragment on the back stack, record the list's toString(), then launch
                    // the save holding this activity as context.
                    activity.getViewModel().selectedName.setValue(fileName);
                    activity.getViewModel().selectedAudio.setValue(null);
                    activity.getViewModel().progress.setValue(0f);
                    activity.getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(activity.getBinding().rootView.getId(), new ResultFragment(),
                                    ResultFragment.class.getName())
                            .commit();
                    // Captured into locals so the coroutine lambda holds the view model and
                    // context directly.
                    MergeAudioViewModel viewModel = activity.getViewModel();
                    Context context = activity;
                    String text = viewModel.audios.toString();
                    e.a().c("key_merge_audio_url", text);
                    // CoroutineScope(Dispatchers.getIO()) makes a new scope with its own job, so
                    // the save runs on the IO dispatcher and is not cancelled with the activity's
                    // lifecycle.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new SaveMergeAudioCoroutine(viewModel, context).invoke(continuation));
                }
            };
        // A dialog restored after the activity is recreated gets the listener again.
        ExportDialogFragment restored = (ExportDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("AudioCutterSaveDialog");
        if (restored != null)
            restored.listener = listener;
        // Every click makes a new dialog under the same tag that the restore lookup above searches
        // for.
        getBinding().btnMerge.setOnClickListener(view -> {
            ExportDialogFragment dialog = new ExportDialogFragment();
            dialog.listener = listener;
            dialog.show(getSupportFragmentManager(), "AudioCutterSaveDialog");
        });
        getBinding().btnBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * The first call creates or fetches MergeAudioViewModel from the activity's store; later calls
     * return the same instance.
     */
    public final MergeAudioViewModel getViewModel() {
        return (MergeAudioViewModel) viewModel.getValue();
    }
}
