package app.ui.video.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.home.HomeViewModel;
import app.dialog.ErrorContentDialog;
import app.media.model.VideoFolder;
import app.media.model.VideoItem;
import app.ui.base.BaseFragment;
import app.ui.binding.ProgressListBinding;
import app.ui.merge.adapter.FolderAdapter;
import app.ui.merge.adapter.VideosAdapter;

import b.f.b.b.g2.c0_2;
import b.f.b.b.q1;

import b.h.a.k;

import b0.Lazy;
import b0.Pair;
import b0.k.a.Function0;
import b0.k.b.Intrinsics;
import b0.k.b.Lambda;
import b0.k.b.Reflection;

import com.media.audiocuter.ui.video.fragment.VideoHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Objects;

import y.b0.ViewBinding;
import y.q.s;

/**
 * Lists video folders from HomeViewModel. When folders are missing it starts loading videos or
 * building folders first.
 */
public final class VideoFoldersFragment extends BaseFragment {
    public final Lazy viewModel;
    public FolderAdapter folderAdapter;
    public VideosAdapter videosAdapter;
    public final Lazy homeActivity;
    public int homeState;
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @NonNull
    public final VideoHomeActivity getHomeActivity() {
        final Lazy lazy = this.homeActivity;
        return (VideoHomeActivity)lazy.getValue();
    }

    @Override
    public final ViewBinding onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.e(inflater, "inflater");
        View inflatedView = inflater.inflate(R.layout.fragment_video_folders, parent, false);
        int i = R.id.layout_folder_name;
        LinearLayoutCompat layoutFolderName = inflatedView.findViewById(R.id.layout_folder_name);
        if (layoutFolderName != null) {
            i = R.id.layout_folder_selected;
            ConstraintLayout layoutFolderSelected = inflatedView.findViewById(R.id.layout_folder_selected);
            if (layoutFolderSelected != null) {
                i = R.id.layout_previous_folder;
                LinearLayoutCompat layoutPreviousFolder = inflatedView.findViewById(R.id.layout_previous_folder);
                if (layoutPreviousFolder != null) {
                    i = R.id.progress_bar;
                    ProgressBar progressBar = inflatedView.findViewById(R.id.progress_bar);
                    if (progressBar != null) {
                        i = R.id.rv_folders;
                        RecyclerView rvFolders = inflatedView.findViewById(R.id.rv_folders);
                        if (rvFolders != null) {
                            i = R.id.rv_folders_selected;
                            RecyclerView rvFolderSelected = inflatedView.findViewById(R.id.rv_folders_selected);
                            if (rvFolderSelected != null) {
                                i = R.id.tv_folder_name;
                                AppCompatTextView tvFolderName = inflatedView.findViewById(R.id.tv_folder_name);
                                if (tvFolderName != null) {
                                    i = R.id.tv_no_folder;
                                    AppCompatTextView tvNoFolder = inflatedView.findViewById(R.id.tv_no_folder);
                                    if (tvNoFolder != null) {
                                        i = R.id.tv_no_video;
                                        AppCompatTextView tvNoVideo = inflatedView.findViewById(R.id.tv_no_video);
                                        if (tvNoVideo != null) {
                                            ProgressListBinding binding = new ProgressListBinding((FrameLayout) inflatedView, layoutFolderName, layoutFolderSelected, layoutPreviousFolder, progressBar, rvFolders, rvFolderSelected, tvFolderName, tvNoFolder, tvNoVideo);
                                            Intrinsics.d(binding, "FragmentVideoFoldersBind\u2026flater, container, false)");
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated() {
        Context context = this.J0();
        q1.b_2 builder = new q1.b_2(context);
        c0_2.o(!builder.q);
        builder.q = true;
        q1 simpleExoPlayer = new q1(builder);
        Intrinsics.d(simpleExoPlayer, "SimpleExoPlayer.Builder(requireContext()).build()");
        // homeState starts at 300 from the constructor and is replaced by the activity's mode
        // here. Mode 400 also attaches the merge fragment.
        this.homeState = getHomeActivity().mode;
        if (this.homeState == 400) {
            VideoHomeActivity videoHomeActivity = getHomeActivity();
            videoHomeActivity.attachMergeFragment();
        }
        RecyclerView recyclerViewOne = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
        Intrinsics.d(recyclerViewOne, "binding.rvFolders");
        Context layoutContext = this.J0();
        // Span count 1, orientation 1 (vertical), not reversed: a single-column list.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(layoutContext, 1, 1, false));
        // The adapter must exist before updateFolderList runs, because that method writes folders
        // into it.
        this.folderAdapter = new FolderAdapter(new FolderOpenAction(this));
        RecyclerView recyclerViewOne2 = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
        Intrinsics.d(recyclerViewOne2, "binding.rvFolders");
        FolderAdapter adapter = this.folderAdapter;
        if (adapter == null) {
            Intrinsics.j("folderAdapter");
        }
        recyclerViewOne2.setAdapter(adapter);
        updateFolderList();
    }

    @Override
    public final void setupClickListeners() {
        ((ProgressListBinding) this.getBinding()).headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecyclerView recyclerOne = ((ProgressListBinding) VideoFoldersFragment.this.getBinding()).recyclerViewOne;
                Intrinsics.d(recyclerOne, "binding.rvFolders");
                // Visibility 0 shows the folder list; 4 hides the selected-folder panel but keeps
                // its layout space.
                recyclerOne.setVisibility(0);
                ViewGroup layoutFolderSelected = ((ProgressListBinding) VideoFoldersFragment.this.getBinding()).layoutFolderSelected;
                Intrinsics.d(layoutFolderSelected, "binding.layoutFolderSelected");
                layoutFolderSelected.setVisibility(4);
            }
        });
    }

    @Override
    public final void observeViewModel() {
        HomeViewModel viewModel1 = this.getViewModel();
        viewModel1.videos.e(this.Q(), new s() {
            @Override
            public void a(Object o) {
                VideoFoldersFragment.this.updateFolderList();
            }
        });
        HomeViewModel viewModel2 = this.getViewModel();
        viewModel2.videoFolders.e(this.Q(), new s() {
            @Override
            public void a(Object o) {
                VideoFoldersFragment.this.updateFolderList();
            }
        });
    }

    /**
     * Three states. With nothing loaded it starts loadVideos; with videos but no folders it starts
     * loadVideoFolders; with folders it shows them. As each value is set, its observer calls back
     * here and the next state runs.
     */
    public final void updateFolderList() {
        HomeViewModel homeViewModel = this.getViewModel();
        ArrayList<VideoFolder> folders = homeViewModel.videoFolders.d();
        HomeViewModel viewModel = this.getViewModel();
        ArrayList<VideoItem> videos = viewModel.videos.d();
        if (folders == null) {
            if (videos == null) {
                HomeViewModel vm = this.getViewModel();
                Context context = this.J0();
                Intrinsics.d(context, "requireContext()");
                vm.loadVideos(context);
            } else {
                HomeViewModel vm2 = this.getViewModel();
                vm2.loadVideoFolders(videos);
            }
        } else {
            ProgressBar progressBar = ((ProgressListBinding) this.getBinding()).progressBar;
            Intrinsics.d(progressBar, "binding.progressBar");
            // 8 removes the progress bar from layout; it stays visible until folders exist.
            progressBar.setVisibility(8);
            FolderAdapter adapter = this.folderAdapter;
            if (adapter == null) {
                Intrinsics.j("folderAdapter");
            }
            Objects.requireNonNull(adapter);
            Intrinsics.e(folders, "folders");
            // Contents are replaced, not appended, so repeated calls leave exactly the current
            // folders.
            adapter.folders.clear();
            adapter.folders.addAll(folders);
            adapter.x();
            FolderAdapter currentAdapter = this.folderAdapter;
            if (currentAdapter == null) {
                Intrinsics.j("folderAdapter");
            }
            int itemCount = currentAdapter.m();
            // An empty folder list makes the list invisible and shows tvNoFolder; a non-empty list
            // does the reverse.
            if (itemCount == 0) {
                RecyclerView recyclerOne = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
                Intrinsics.d(recyclerOne, "binding.rvFolders");
                recyclerOne.setVisibility(4);
                TextView textTwo = ((ProgressListBinding) this.getBinding()).textTwo;
                Intrinsics.d(textTwo, "binding.tvNoFolder");
                textTwo.setVisibility(0);
            } else {
                RecyclerView recyclerOne = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
                Intrinsics.d(recyclerOne, "binding.rvFolders");
                recyclerOne.setVisibility(0);
                TextView textTwo = ((ProgressListBinding) this.getBinding()).textTwo;
                Intrinsics.d(textTwo, "binding.tvNoFolder");
                textTwo.setVisibility(4);

            }
        }
    }

    public static final VideosAdapter getVideosAdapter(@NonNull VideoFoldersFragment fragment) {
        VideosAdapter adapter = fragment.videosAdapter;
        if (adapter == null) {
            Intrinsics.j("videosAdapter");
        }
        return adapter;
    }

    /**
     * Shows an ErrorContentDialog with key under "arg_contents"; the dialog's class name is the
     * fragment tag.
     */
    public static final void openFolderVideos(VideoFoldersFragment fragment, String key) {
        Objects.requireNonNull(fragment);
        Intrinsics.e(key, "contents");
        ErrorContentDialog dailog = new ErrorContentDialog();
        dailog.O0(y.i.b.c.d(new Pair<>("arg_contents", key)));
        dailog.Z0(fragment.u(), ErrorContentDialog.class.getName());
    }

    public VideoFoldersFragment() {
        final class HomeActivityLambda extends Lambda implements Function0<VideoHomeActivity> {
            public HomeActivityLambda() {
                super(0);
            }
            @Override
            @NonNull
            public Object b() {
                return (VideoHomeActivity) VideoFoldersFragment.this.H0();
            }
        }
        // Resolved on first use and cast to VideoHomeActivity, so any other host throws
        // ClassCastException at that point.
        homeActivity = k.z(new HomeActivityLambda());
        viewModel = y.n.a.d(this, Reflection.a(HomeViewModel.class), new ViewModelStoreLambda(this), new ViewModelFactoryLambda(this));
        // Default state until onViewCreated reads the activity's mode.
        this.homeState = 300;
    }
}
