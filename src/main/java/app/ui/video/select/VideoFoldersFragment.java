/*
 * Lists video folders held in a HomeViewModel shared with the host activity, and drives their
 * loading. onCreateView inflates fragment_video_folders into a ProgressListBinding. onViewCreated
 * reads the activity's mode, sets up the folder list with a FolderAdapter and calls
 * updateFolderList. observeViewModel re-runs updateFolderList whenever videos or videoFolders
 * change; that method either starts the next load step or, once folders exist, copies them into
 * the adapter and switches between the list and the empty text. folderAdapter must be assigned in
 * onViewCreated before updateFolderList runs.
 */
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
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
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

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.media.audiocuter.ui.video.fragment.VideoHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class VideoFoldersFragment extends BaseFragment {
    /**
     * Resolved on first use through the activity's ViewModelStore and default factory, so this
     * fragment shares one HomeViewModel with its host activity and with other fragments using the
     * same lookup.
     */
    public final Lazy viewModel;
    public FolderAdapter folderAdapter;
    public VideosAdapter videosAdapter;
    /**
     * Evaluated once on first read and cached, so later calls return the same activity without
     * casting again.
     */
    public final Lazy homeActivity;
    /**
     * Starts at 300 from the constructor and is overwritten with the activity's mode in
     * onViewCreated; the value 400 also attaches the merge fragment.
     */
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
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflatedView = inflater.inflate(R.layout.fragment_video_folders, parent, false);
        // i tracks the id being looked up, so the exception below names the first missing view.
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
                                            Intrinsics.checkNotNullExpressionValue(binding, "FragmentVideoFoldersBind\u2026flater, container, false)");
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
        // Thrown when any of the nine required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated() {
        Context context = this.requireContext();
        SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        Intrinsics.checkNotNullExpressionValue(simpleExoPlayer, "SimpleExoPlayer.Builder(requireContext()).build()");
        simpleExoPlayer.release();
        // The mode is read from the host activity each time the view is created, so a recreated
        // view picks up a changed mode.
        this.homeState = getHomeActivity().mode;
        // Mode 400 makes the activity attach its merge fragment; other values, including the
        // default 300, skip that call.
        if (this.homeState == 400) {
            VideoHomeActivity videoHomeActivity = getHomeActivity();
            videoHomeActivity.attachMergeFragment();
        }
        RecyclerView recyclerViewOne = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
        Intrinsics.checkNotNullExpressionValue(recyclerViewOne, "binding.rvFolders");
        Context layoutContext = this.requireContext();
        // Span count 1 with orientation 1, which is RecyclerView.VERTICAL, and no reversal gives a
        // single vertical column.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(layoutContext, 1, 1, false));
        this.folderAdapter = new FolderAdapter(new FolderOpenAction(this));
        RecyclerView recyclerViewOne2 = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
        Intrinsics.checkNotNullExpressionValue(recyclerViewOne2, "binding.rvFolders");
        FolderAdapter adapter = this.folderAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
        }
        recyclerViewOne2.setAdapter(adapter);
        // First pass of the load sequence; later passes come from the LiveData observers.
        updateFolderList();
    }

    @Override
    public final void setupClickListeners() {
        ((ProgressListBinding) this.getBinding()).headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecyclerView recyclerOne = ((ProgressListBinding) VideoFoldersFragment.this.getBinding()).recyclerViewOne;
                Intrinsics.checkNotNullExpressionValue(recyclerOne, "binding.rvFolders");
                // Tapping the header shows the folder list again (0 is VISIBLE) and hides the
                // content layout (4 is INVISIBLE), which keeps its space in the layout.
                recyclerOne.setVisibility(0);
                ViewGroup layoutFolderSelected = ((ProgressListBinding) VideoFoldersFragment.this.getBinding()).contentLayout;
                Intrinsics.checkNotNullExpressionValue(layoutFolderSelected, "binding.layoutFolderSelected");
                layoutFolderSelected.setVisibility(4);
            }
        });
    }

    @Override
    public final void observeViewModel() {
        HomeViewModel viewModel1 = this.getViewModel();
        // Both observers are bound to the view lifecycle owner, so they detach when the view is
        // destroyed rather than with the fragment.
        viewModel1.videos.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any change, including a null value, re-runs the full check in updateFolderList.
                VideoFoldersFragment.this.updateFolderList();
            }
        });
        HomeViewModel viewModel2 = this.getViewModel();
        viewModel2.videoFolders.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                VideoFoldersFragment.this.updateFolderList();
            }
        });
    }

    /**
     * Picks one of three cases from the two LiveData values: no videos yet starts loadVideos,
     * videos without folders starts loadVideoFolders, and folders present fills the list. When a
     * load later changes videos or videoFolders, the observers call back here and the next case is
     * taken.
     */
    public final void updateFolderList() {
        HomeViewModel homeViewModel = this.getViewModel();
        ArrayList<VideoFolder> folders = homeViewModel.videoFolders.getValue();
        HomeViewModel viewModel = this.getViewModel();
        ArrayList<VideoItem> videos = viewModel.videos.getValue();
        if (folders == null) {
            if (videos == null) {
                HomeViewModel vm = this.getViewModel();
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Nothing is listed yet, and the progress bar keeps its current visibility until
                // folders arrive.
                vm.loadVideos(context);
            } else {
                HomeViewModel vm2 = this.getViewModel();
                // Hands the loaded video list to the view model for the folder step.
                vm2.loadVideoFolders(videos);
            }
        } else {
            ProgressBar progressBar = ((ProgressListBinding) this.getBinding()).progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            // 8 is GONE, so the progress bar stops taking space once folders exist, even if the
            // folder list is empty.
            progressBar.setVisibility(8);
            FolderAdapter adapter = this.folderAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            }
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(folders, "folders");
            // Clears and then refills the adapter's own list from the view model value, so the
            // adapter keeps a separate list rather than the LiveData's list.
            adapter.folders.clear();
            adapter.folders.addAll(folders);
            adapter.notifyDataSetChanged();
            FolderAdapter currentAdapter = this.folderAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            }
            int itemCount = currentAdapter.getItemCount();
            // An empty folder list hides the list (4 is INVISIBLE) and shows textTwo; any other
            // count does the reverse.
            if (itemCount == 0) {
                RecyclerView recyclerOne = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
                Intrinsics.checkNotNullExpressionValue(recyclerOne, "binding.rvFolders");
                recyclerOne.setVisibility(4);
                TextView textTwo = ((ProgressListBinding) this.getBinding()).textTwo;
                Intrinsics.checkNotNullExpressionValue(textTwo, "binding.tvNoFolder");
                textTwo.setVisibility(0);
            } else {
                RecyclerView recyclerOne = ((ProgressListBinding) this.getBinding()).recyclerViewOne;
                Intrinsics.checkNotNullExpressionValue(recyclerOne, "binding.rvFolders");
                recyclerOne.setVisibility(0);
                TextView textTwo = ((ProgressListBinding) this.getBinding()).textTwo;
                Intrinsics.checkNotNullExpressionValue(textTwo, "binding.tvNoFolder");
                textTwo.setVisibility(4);

            }
        }
    }

    /**
     * Static accessor for other classes; throws UninitializedPropertyAccessException while
     * videosAdapter is still null.
     */
    public static final VideosAdapter getVideosAdapter(@NonNull VideoFoldersFragment fragment) {
        VideosAdapter adapter = fragment.videosAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
        }
        return adapter;
    }

    public static final void showMessage(VideoFoldersFragment fragment, String key) {
        Objects.requireNonNull(fragment);
        // A null message throws before any dialog is created.
        Intrinsics.checkNotNullParameter(key, "contents");
        ErrorContentDialog dailog = new ErrorContentDialog();
        // The text travels in the dialog's arguments under arg_contents, so it survives the
        // fragment manager recreating the dialog.
        dailog.setArguments(BundleKt.bundleOf(new Pair<>("arg_contents", key)));
        // Shown through the child fragment manager and tagged with the dialog's class name, so the
        // dialog is tied to this fragment's lifecycle.
        dailog.show(fragment.getChildFragmentManager(), ErrorContentDialog.class.getName());
    }

    public VideoFoldersFragment() {
        final class HomeActivityLambda extends Lambda<VideoHomeActivity> implements Function0<VideoHomeActivity> {
            public HomeActivityLambda() {
                super(0);
            }
            @Override
            @NonNull
            public VideoHomeActivity invoke() {
                // Throws ClassCastException if the host is not a VideoHomeActivity, and
                // IllegalStateException if the fragment is not attached.
                return (VideoHomeActivity) VideoFoldersFragment.this.requireActivity();
            }
        }
        homeActivity = LazyKt.lazy(new HomeActivityLambda());
        // The store and factory both come from the activity, so the view model outlives this
        // fragment and is shared with anything else scoped to the same activity.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreLambda(this), new ViewModelFactoryLambda(this));
        this.homeState = 300;
    }
}
