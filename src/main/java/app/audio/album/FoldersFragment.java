/*
 * Fragment that lists audio folders in a single-column RecyclerView and drives preview playback
 * for the track handlers. It shares a HomeViewModel with its host activity. refreshFolders walks a
 * staged load: it asks the view model for audios, then for folders built from them, and finally
 * fills the FolderAdapter. Two LiveData observers rerun refreshFolders on every change.
 * onViewCreated must run before the player, folderAdapter or selectMode are used, because it
 * assigns the shared AudioPlayer instance, reads the mode from AudioHomeActivity and builds the
 * adapter.
 */
package app.audio.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.files.AudioPlayer;
import app.audio.home.HomeViewModel;
import app.explorer.adapter.AudioTrackAdapter;
import app.explorer.adapter.FolderAdapter;
import app.media.model.AudioFolder;
import app.media.model.AudioTrack2;
import app.ui.base.BaseFragment;
import app.ui.binding.RecyclerListBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class FoldersFragment extends BaseFragment {
    /**
     * Static constant, set to 0 in the static block below.
     */
    public static final int DEFAULT_INDEX;

    /**
     * Assigned in onViewCreated from the process-wide AudioPlayer.instance; getPlayer throws while
     * it is still unset.
     */
    public AudioPlayer player;

    /**
     * Set in onViewCreated; refreshFolders throws UninitializedPropertyAccessException if it runs
     * earlier.
     */
    public FolderAdapter folderAdapter;

    /**
     * May be null; every read in this file checks it first.
     */
    public AudioTrackAdapter audioAdapter;

    /**
     * Resolved lazily against the activity's ViewModelStore and default factory, so this fragment
     * gets the same HomeViewModel instance as other fragments of that activity.
     */
    public final Lazy<HomeViewModel> viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                    new Function0<ViewModelStore>() {
                        @Override
                        public ViewModelStore invoke() {
                            return FoldersFragment.this.requireActivity().getViewModelStore();
                        }
                    },
                    new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public ViewModelProvider.Factory invoke() {
                            return FoldersFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                        }
                    });

    static {
        int i = 0;
        DEFAULT_INDEX = i;
    }

    /**
     * Lazily casts the host activity; a host that is not an AudioHomeActivity throws
     * ClassCastException on first use.
     */
    public final Lazy<AudioHomeActivity> activity;

    public FoldersFragment() {
        activity = LazyKt.lazy(new Function0<AudioHomeActivity>() {
            @Override
            public AudioHomeActivity invoke() {
                return (AudioHomeActivity) FoldersFragment.this.requireActivity();
            }
        });
    }

    /**
     * Static accessor used by the click handlers; throws UninitializedPropertyAccessException if
     * called before onViewCreated has assigned player.
     */
    public static final AudioPlayer getPlayer(FoldersFragment fragment) {
        AudioPlayer audioPlayer = fragment.player;
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        return audioPlayer;
    }

    @Override
    public ViewBinding onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_folders, container, false);
        int lastId = R.id.layout_folder_name;
        LinearLayoutCompat layoutFolderName = (LinearLayoutCompat) view.findViewById(R.id.layout_folder_name);
        if (layoutFolderName != null) {
            lastId = R.id.layout_folder_selected;
            ConstraintLayout layoutFolderSelected = (ConstraintLayout) view.findViewById(R.id.layout_folder_selected);
            if (layoutFolderSelected != null) {
                lastId = R.id.layout_previous_folder;
                LinearLayoutCompat layoutPreviousFolder = (LinearLayoutCompat) view.findViewById(R.id.layout_previous_folder);
                if (layoutPreviousFolder != null) {
                    lastId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                    if (progressBar != null) {
                        lastId = R.id.rv_folders;
                        RecyclerView rvFolders = (RecyclerView) view.findViewById(R.id.rv_folders);
                        if (rvFolders != null) {
                            lastId = R.id.rv_folders_selected;
                            RecyclerView rvFoldersSelected = (RecyclerView) view.findViewById(R.id.rv_folders_selected);
                            if (rvFoldersSelected != null) {
                                lastId = R.id.tv_folder_name;
                                AppCompatTextView tvFolderName = (AppCompatTextView) view.findViewById(R.id.tv_folder_name);
                                if (tvFolderName != null) {
                                    lastId = R.id.tv_no_audio;
                                    AppCompatTextView tvNoAudio = (AppCompatTextView) view.findViewById(R.id.tv_no_audio);
                                    if (tvNoAudio != null) {
                                        lastId = R.id.tv_no_folder;
                                        AppCompatTextView tvNoFolder = (AppCompatTextView) view.findViewById(R.id.tv_no_folder);
                                        if (tvNoFolder != null) {
                                            RecyclerListBinding binding = new RecyclerListBinding((FrameLayout) view, layoutFolderName, layoutFolderSelected, layoutPreviousFolder, progressBar, rvFolders, rvFoldersSelected, tvFolderName, tvNoAudio, tvNoFolder);
                                            Intrinsics.checkNotNullExpressionValue(binding, "FragmentFoldersBinding.i…flater, container, false)");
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
        String resourceName = view.getResources().getResourceName(lastId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Defaults to 100 until onViewCreated copies the activity's mode.
     */
    public int selectMode = 100;

    @Override
    public void onViewCreated() {
        AudioPlayer audioPlayer;
        // Double-checked creation of the shared player: the second null test inside the class lock
        // stops two threads from each creating one.
        if (AudioPlayer.instance == null) {
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        audioPlayer = AudioPlayer.instance;
        Intrinsics.checkNotNull(audioPlayer);
        player = audioPlayer;
        selectMode = getHomeActivity().mode;
        // Mode 200 also asks the activity to show its merge fragment.
        if (selectMode == 200) {
            getHomeActivity().showMergeFragment();
        }

        RecyclerView recycler = ((RecyclerListBinding) getBinding()).rvList;
        Intrinsics.checkNotNullExpressionValue(recycler, "binding.rvFolders");
        int i = 1;
        // One span, orientation 1 (vertical) and no reversal, so the folders lay out as a single
        // column.
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), i, i, false));

        // Folder taps go to a FolderSelectCallback that holds this fragment, the same owner the
        // track handlers read.
        folderAdapter = new FolderAdapter(new FolderSelectCallback(FoldersFragment.this));

        RecyclerView recyclerView = ((RecyclerListBinding) getBinding()).rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFolders");
        FolderAdapter adapter = folderAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            refreshFolders();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            throw null;
        }
    }

    public final AudioHomeActivity getHomeActivity() {
        return (AudioHomeActivity) activity.getValue();
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel.getValue();
    }

    @Override
    public void setListeners() {
        ((RecyclerListBinding) getBinding()).detailWrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewGroup rvFolders = ((RecyclerListBinding) FoldersFragment.this.getBinding()).rvList;
                Intrinsics.checkNotNullExpressionValue(rvFolders, "binding.rvFolders");
                rvFolders.setVisibility(0);
                ViewGroup layoutFolderSelected = ((RecyclerListBinding) FoldersFragment.this.getBinding()).customProgressCont;
                Intrinsics.checkNotNullExpressionValue(layoutFolderSelected, "binding.layoutFolderSelected");
                layoutFolderSelected.setVisibility(4);
            }
        });
    }

    @Override
    public void observeViewModel() {
        getViewModel().audios.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                ArrayList audios = (ArrayList) t;
                FoldersFragment.this.refreshFolders();
            }
        });

        getViewModel().audioFolders.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                ArrayList folder = (ArrayList) t;
                FoldersFragment.this.refreshFolders();
            }
        });
    }

    @Override
    public void releasePlayer() {
        AudioPlayer audioPlayer = player;
        if (audioPlayer != null) {
            audioPlayer.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * Pauses the player and clears the track adapter's playing mark when that adapter exists;
     * throws UninitializedPropertyAccessException if player is unset.
     */
    public final void stopPlayback() {
        AudioPlayer audioPlayer = player;
        if (audioPlayer != null) {
            audioPlayer.pause();
            AudioTrackAdapter audioTrackAdapter = audioAdapter;
            if (audioTrackAdapter != null) {
                audioTrackAdapter.resetPlayingPosition();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        throw null;
    }

    /**
     * Staged load: with neither value set it calls loadAudios, and with audios but no folders it
     * calls loadAudioFolders(audios). Once folders exist it shows them. An empty folder list
     * counts as loaded and shows the no-folder message.
     */
    public final void refreshFolders() {
        ArrayList<AudioFolder> folders = getViewModel().audioFolders.getValue();
        ArrayList<AudioTrack2> audios = getViewModel().audios.getValue();
        if (folders == null) {
            if (audios == null) {
                HomeViewModel viewModel = getViewModel();
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                viewModel.loadAudios(context);
            } else {
                getViewModel().loadAudioFolders(audios);
            }
        } else {
            // The progress bar is hidden only once folders are available; the two loading stages
            // leave it unchanged.
            ProgressBar progressBar = ((RecyclerListBinding) getBinding()).pr;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            progressBar.setVisibility(View.GONE);
            FolderAdapter adapter = folderAdapter;
            if (adapter != null) {
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(folders, "folders");
                // Replaces the adapter's list in place instead of appending, so repeated refreshes
                // do not duplicate folders.
                adapter.audioFolders.clear();
                adapter.audioFolders.addAll(folders);
                adapter.notifyDataSetChanged();
                FolderAdapter currentAdapter = folderAdapter;
                if (currentAdapter != null) {
                    // With zero folders, tvNotification is shown and rvList is hidden with
                    // INVISIBLE (4); otherwise the reverse.
                    if (currentAdapter.getItemCount() == 0) {
                        TextView tvNoFolder = ((RecyclerListBinding) getBinding()).tvNotification;
                        Intrinsics.checkNotNullExpressionValue(tvNoFolder, "binding.tvNoFolder");
                        tvNoFolder.setVisibility(0);
                        ViewGroup recycler = ((RecyclerListBinding) getBinding()).rvList;
                        Intrinsics.checkNotNullExpressionValue(recycler, "binding.rvFolders");
                        recycler.setVisibility(View.INVISIBLE);
                    } else {
                        TextView tvNoFolder = ((RecyclerListBinding) getBinding()).tvNotification;
                        Intrinsics.checkNotNullExpressionValue(tvNoFolder, "binding.tvNoFolder");
                        tvNoFolder.setVisibility(4);
                        ViewGroup recycler = ((RecyclerListBinding) getBinding()).rvList;
                        Intrinsics.checkNotNullExpressionValue(recycler, "binding.rvFolders");
                        recycler.setVisibility(0);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        // Playback is paused before the superclass call, so the preview stops whenever the
        // fragment leaves the foreground.
        stopPlayback();
        super.onPause();
    }
}
