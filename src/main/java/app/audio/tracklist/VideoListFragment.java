/*
 * Fragment that shows the shared HomeViewModel's recentVideos in a vertical RecyclerView, labelled
 * with the cut directory from StorageDirs. setupViews builds the adapter and calls
 * updateVideoList. observeViewModel re-runs updateVideoList whenever videos, videoFolders or
 * recentVideos change, so the screen moves from loading to list as each stage completes. Deletion
 * uses a system intent-sender prompt registered at construction. On approval, the item in
 * pendingVideo is removed from the adapter and from the view model.
 */
package app.audio.tracklist;

import android.app.Activity;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.widget.Toast;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mp3cutter.mixaudio.musiceditor.R;

import app.audio.home.HomeViewModel;
import app.audio.home.LoadMyCutVideos;
import app.media.model.VideoItem;
import app.media.util.StorageDirs;
import app.ui.base.BaseFragment;
import app.ui.binding.MyStudioVideosBinding;
import app.ui.media.adapters.VideoListAdapter;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.VideoActionLambda;

public final class VideoListFragment extends BaseFragment {
    /**
     * Created lazily on the first getValue from the host activity's store and factory, so
     * HomeViewModel is shared with the activity. Reading it before attachment throws
     * IllegalStateException.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new VideoListFragmentStoreProvider(this), new VideoListFragmentFactoryProvider(this));
    public static final int INITIAL_INDEX = 0;
    /**
     * Launches the system delete confirmation; its result is handled by the callback set in the
     * constructor.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
    public VideoListAdapter videoAdapter;
    /**
     * Item the pending delete prompt refers to. The result callback reads it and skips removal
     * when it is null.
     */
    public VideoItem pendingVideo;

    public VideoListFragment() {
        // Registered during construction because the Activity Result API requires registration
        // before the fragment reaches STARTED.
        ActivityResultLauncher<IntentSenderRequest> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // the user allowed the deletion
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(requireContext(), R.string.msg_deleted_file, Toast.LENGTH_SHORT).show();
                    VideoItem pendingVideo = VideoListFragment.this.pendingVideo;
                    if (pendingVideo != null) {
                        // The adapter row goes first, then the view model removes the item from
                        // recentVideos. A non-OK result or a null pendingVideo changes nothing.
                        getVideoAdapter(VideoListFragment.this).removeVideo(pendingVideo);
                        getViewModel().removeDeletedVideo(pendingVideo, getViewModel().recentVideos);
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
        deleteLauncher = registerForActivityResult;
    }

    /**
     * Static accessor that throws Kotlin's UninitializedPropertyAccessException when videoAdapter
     * is still null, meaning setupViews has not run yet.
     */
    public static final VideoListAdapter getVideoAdapter(VideoListFragment fragment) {
        VideoListAdapter videoAdapter = fragment.videoAdapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            // Unreachable, since the call above always throws. It closes the branch so only a
            // non-null adapter is returned.
            throw null;
        }
        return videoAdapter;
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the root view to container
        // itself.
        MyStudioVideosBinding binding = MyStudioVideosBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentMyStudioVideosBi\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void setupViews() {
        TextView labelLocation = ((MyStudioVideosBinding) getBinding()).labelLocation;
        Intrinsics.checkNotNullExpressionValue(labelLocation, "binding.tvLocation");
        // Puts the cut directory path into the location string resource.
        labelLocation.setText(getString(R.string.location, StorageDirs.getVideoCutDir()));
        VideoItemAction onItemClick = new VideoItemAction(this);

        // One callback class built twice and distinguished only by the leading int. The adapter
        // receives them after the item-click action.
        VideoActionLambda onRename = new VideoActionLambda(0, this);

        VideoActionLambda onDelete = new VideoActionLambda(1, this);
        this.videoAdapter = new VideoListAdapter(onItemClick, onRename, onDelete);


        RecyclerView recyclerView = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvVideos");
        // 1 is LinearLayoutManager.VERTICAL, and false keeps normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView recyclerView2 = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvVideos");
        // Uses getVideoAdapter so a missing adapter fails with the uninitialized-property error.
        recyclerView2.setAdapter(getVideoAdapter(this));
        // The first call either starts loading or shows recentVideos at once if it is already
        // cached.
        updateVideoList();
    }

    @Override
    public void observeViewModel() {
        // Observers are tied to the view lifecycle, so none fires against a destroyed binding. The
        // delivered value is ignored, and updateVideoList reads the live values.
        getViewModel().videos.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                updateVideoList();
            }
        });
        getViewModel().videoFolders.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                HomeViewModel viewModel = getViewModel();
                Objects.requireNonNull(viewModel);
                // Starts LoadMyCutVideos in the view model's scope, so it survives view recreation
                // and is cancelled only when the view model is cleared. updateVideoList runs
                // immediately, without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMyCutVideos(viewModel, null));
                updateVideoList();
            }
        });
        getViewModel().recentVideos.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                updateVideoList();
            }
        });
    }

    /**
     * Takes one step per call based on the view model's state. If both videos and recentVideos are
     * null, it calls loadVideos. If only videos is set, it calls loadVideoFolders. Once
     * recentVideos exists, it shows that list. Each later change re-enters here through the
     * observers and continues from the next stage.
     */
    public final void updateVideoList() {
        ArrayList<VideoItem> videos = getViewModel().videos.getValue();
        ArrayList<VideoItem> recentVideos = getViewModel().recentVideos.getValue();
        if (recentVideos == null) {
            if (videos == null) {
                HomeViewModel viewModel = getViewModel();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                viewModel.loadVideos(requireContext);
                return;
            }
            getViewModel().loadVideoFolders(videos);
            return;
        }
        ProgressBar progressBar = ((MyStudioVideosBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // 8 is View.GONE. The spinner disappears only when recentVideos exists, even if that list
        // is empty.
        progressBar.setVisibility(8);
        VideoListAdapter videoAdapter = getVideoAdapter(this);
        Intrinsics.checkNotNullParameter(recentVideos, "videos");
        // Copies the elements into the adapter's own list rather than sharing recentVideos. It
        // then redraws every row, since no finer change set is computed.
        videoAdapter.videos.clear();
        videoAdapter.videos.addAll(recentVideos);
        videoAdapter.notifyDataSetChanged();
        // If there are no rows, the empty label is shown (0, VISIBLE) and the list is made
        // INVISIBLE (4), keeping its layout space.
        if (getVideoAdapter(this).getItemCount() == 0) {
            TextView textView = ((MyStudioVideosBinding) getBinding()).labelEmpty;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoVideo");
            textView.setVisibility(0);
            RecyclerView recyclerView = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvVideos");
            recyclerView.setVisibility(4);
            return;
        }
        // If there are rows, the empty label is hidden and the list is shown.
        TextView textView2 = ((MyStudioVideosBinding) getBinding()).labelEmpty;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoVideo");
        textView2.setVisibility(4);
        RecyclerView recyclerView2 = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvVideos");
        recyclerView2.setVisibility(0);
    }
}
