package app.audio.tracklist;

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
     * This is resolved on the first getValue() call in getViewModel(), using the two providers
     * below. Nothing creates HomeViewModel before that call.
     */
    public final Lazy viewModel = y.n.a.d(this, Reflection.a(HomeViewModel.class), new VideoListFragmentStoreProvider(this), new VideoListFragmentFactoryProvider(this));
    public static final int INITIAL_INDEX = 0;
    public y.a.e.c<y.a.e.e> deleteLauncher;
    public VideoListAdapter videoAdapter;
    public VideoItem pendingVideo;

    /**
     * The result launcher is registered in the constructor, so it exists before any lifecycle
     * callback runs.
     */
    public VideoListFragment() {
        y.a.e.c<y.a.e.e> registerForActivityResult = G0(new y.a.e.f.d(), new y.a.e.b_2() {
            @Override
            public void a(Object obj) {
                y.a.e.a result = (y.a.e.a) obj;
                Intrinsics.d(result, "result");
                // -1 is RESULT_OK: the user allowed the deletion
                if (result.f == -1) {
                    VideoListFragment.this.showToastMsg(R.string.msg_deleted_file);
                    // pendingVideo has to be set before the delete request is launched. It is not
                    // cleared here, and a null value skips the adapter update.
                    VideoItem pendingVideo = VideoListFragment.this.pendingVideo;
                    if (pendingVideo != null) {
                        getVideoAdapter(VideoListFragment.this).removeVideo(pendingVideo);
                    }
                }
            }
        });
        Intrinsics.d(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
        deleteLauncher = registerForActivityResult;
    }

    /**
     * This throws if called before setupViews assigns videoAdapter. Every caller in these files
     * depends on setupViews having run first.
     */
    public static final VideoListAdapter getVideoAdapter(VideoListFragment fragment) {
        VideoListAdapter videoAdapter = fragment.videoAdapter;
        if (videoAdapter == null) {
            Intrinsics.j("videoAdapter");
            throw null;
        }
        return videoAdapter;
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override
    public y.b0.a createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e(inflater, "inflater");
        MyStudioVideosBinding binding = MyStudioVideosBinding.inflate(inflater, container, false);
        Intrinsics.d(binding, "FragmentMyStudioVideosBi\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void setupViews() {
        TextView labelLocation = ((MyStudioVideosBinding) getBinding()).labelLocation;
        Intrinsics.d(labelLocation, "binding.tvLocation");
        labelLocation.setText(P(R.string.location, StorageDirs.getCutVideosPath()));
        VideoItemAction onItemClick = new VideoItemAction(this);

        VideoActionLambda onRename = new VideoActionLambda(0, this);

        VideoActionLambda onDelete = new VideoActionLambda(1, this);
        // The adapter is assigned before the recycler view and updateVideoList reach it through
        // getVideoAdapter, which throws while it is null.
        this.videoAdapter = new VideoListAdapter(onItemClick, onRename, onDelete);


        RecyclerView recyclerView = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
        Intrinsics.d(recyclerView, "binding.rvVideos");
        J0();
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        RecyclerView recyclerView2 = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
        Intrinsics.d(recyclerView2, "binding.rvVideos");
        recyclerView2.setAdapter(getVideoAdapter(this));
        updateVideoList();
    }

    @Override
    public void observeViewModel() {
        getViewModel().videos.e(Q(), new y.q.s() {
            @Override
            public final void a(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                updateVideoList();
            }
        });
        getViewModel().videoFolders.e(Q(), new y.q.s() {
            @Override
            public final void a(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                HomeViewModel viewModel = getViewModel();
                Objects.requireNonNull(viewModel);
                // Each time the folders change, this starts LoadMyCutVideos with the view model
                // and then redraws.
                b.h.a.k.y(y.n.a.g(viewModel), null, null, new LoadMyCutVideos(viewModel, null), 3, null);
                updateVideoList();
            }
        });
        getViewModel().sharedAudios.e(Q(), new y.q.s() {
            @Override
            public final void a(Object obj) {
                ArrayList arrayList = (ArrayList) obj;
                updateVideoList();
            }
        });
    }

    /**
     * There are three states. If neither list is loaded, ask the view model to load videos. If
     * videos are loaded but recentVideos is not, build folders from the videos. If recentVideos is
     * present, hide the progress bar and show the list. The first two states return early and
     * leave the progress bar visible.
     */
    public final void updateVideoList() {
        ArrayList<VideoItem> videos = getViewModel().videos.d();
        ArrayList<VideoItem> recentVideos = getViewModel().recentVideos.d();
        if (recentVideos == null) {
            if (videos == null) {
                HomeViewModel viewModel = getViewModel();
                Context requireContext = J0();
                Intrinsics.d(requireContext, "requireContext()");
                viewModel.loadVideos(requireContext);
                return;
            }
            getViewModel().loadVideoFolders(videos);
            return;
        }
        ProgressBar progressBar = ((MyStudioVideosBinding) getBinding()).progressBar;
        Intrinsics.d(progressBar, "binding.progressBar");
        progressBar.setVisibility(8);
        VideoListAdapter videoAdapter = getVideoAdapter(this);
        Intrinsics.e(recentVideos, "videos");
        // The list is cleared and refilled, not merged, so the adapter ends up holding exactly the
        // elements of recentVideos.
        videoAdapter.videos.clear();
        videoAdapter.videos.addAll(recentVideos);
        videoAdapter.a_4.b();
        // In the empty case the label is shown and the list is made INVISIBLE (4), which keeps its
        // layout space. The progress bar uses GONE (8) instead.
        if (getVideoAdapter(this).m() == 0) {
            TextView textView = ((MyStudioVideosBinding) getBinding()).labelEmpty;
            Intrinsics.d(textView, "binding.tvNoVideo");
            textView.setVisibility(0);
            RecyclerView recyclerView = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
            Intrinsics.d(recyclerView, "binding.rvVideos");
            recyclerView.setVisibility(4);
            return;
        }
        TextView textView2 = ((MyStudioVideosBinding) getBinding()).labelEmpty;
        Intrinsics.d(textView2, "binding.tvNoVideo");
        textView2.setVisibility(4);
        RecyclerView recyclerView2 = ((MyStudioVideosBinding) getBinding()).recyclerVideos;
        Intrinsics.d(recyclerView2, "binding.rvVideos");
        recyclerView2.setVisibility(0);
    }
}
