/*
 * Lets the user browse directories and their entries using two view models. HomeViewModel, held in
 * the activity's store, supplies the root directory list. FilesViewModel, held in this fragment's
 * own store, supplies a folder's entries and the stack of opened paths. refreshDirectories either
 * launches a loading coroutine or fills the single FileBrowserAdapter with the root list, and the
 * files observer later replaces that adapter's entries with a folder's contents. onViewCreated
 * must create the adapter before either path runs, and the back button pops the path stack and
 * reopens the previous folder.
 */
package app.audio.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.audio.files.AudioPlayer;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentFilesBinding;
import app.media.model.SoundOptions;
import app.dialog.FileErrorDialog;
import app.explorer.adapter.FileBrowserAdapter;
import app.files.viewmodel.FilesViewModel;
import app.audio.home.HomeViewModel;
import app.audio.home.LoadDirsCoroutine;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import unnamed.DirectoryPickerCallback;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class FilesFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;

    public final Lazy audioHomeActivity = LazyKt.lazy(new Function0<AudioHomeActivity>() {
        @Override
        public AudioHomeActivity invoke() {
            return (AudioHomeActivity) FilesFragment.this.requireActivity();
        }
    });
    /**
     * Created in the activity's ViewModelStore through FilesStoreProvider mode 0, so it is shared
     * with other fragments of the activity.
     */
    public final Lazy audioViewModel;
    /**
     * Cancelled in onDestroy when non-null.
     */
    public Job loadJob;
    public AudioPlayer player;
    /**
     * Overwritten with the host activity's mode in onViewCreated.
     */
    public int playbackState = 100;
    /**
     * One adapter serves both the root directory list and a folder's entries; whichever of
     * refreshDirectories or the files observer ran last decides what it shows.
     */
    public FileBrowserAdapter rootDirAdapter;
    /**
     * Held in this fragment's own store, unlike audioViewModel, so other fragments of the activity
     * do not share it.
     */
    public final Lazy fileViewModel;

    public FilesFragment() {
        // FilesFragmentProvider returns this fragment, and FilesStoreProvider mode 1 calls it to
        // obtain this fragment's own ViewModelStore.
        Function0<Fragment> ownerProducer = new FilesFragmentProvider(this);
        final Function0<ViewModelStore> viewModelStore = new FilesStoreProvider(1, ownerProducer);

        this.audioViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new FilesStoreProvider(0, this),
                new FilesFactoryProvider(this)
        );
        // With a null factory producer, the library falls back to the fragment's default factory.
        this.fileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilesViewModel.class),
                viewModelStore,
                null
        );
    }

    public static final FilesViewModel getFileViewModel(FilesFragment fragment) {
        return (FilesViewModel) fragment.fileViewModel.getValue();
    }

    public static final AudioPlayer getPlayer(FilesFragment fragment) {
        AudioPlayer audioPlayer = fragment.player;
        if (audioPlayer != null) {
            return audioPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException when read before onViewCreated has built the
     * adapter.
     */
    public static final FileBrowserAdapter getRootDirAdapter(FilesFragment fragment) {
        FileBrowserAdapter fileBrowserAdapter = fragment.rootDirAdapter;
        if (fileBrowserAdapter != null) {
            return fileBrowserAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootDirAdapter");
        throw null;
    }

    /**
     * Treats a null path as missing: it shows FileErrorDialog and returns true. Only a path that
     * exists on disk returns false.
     */
    public static final boolean showDialogIfMissing(FilesFragment fragment, String str) {
        Objects.requireNonNull(fragment);
        if (str != null && new File(str).exists()) {
            return false;
        }
        new FileErrorDialog().show(fragment.getParentFragmentManager(), FileErrorDialog.class.getName());
        return true;
    }

    @Override // app.ui.base.BaseFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_files, viewGroup, false);
        int missingId = R.id.btn_back_dir;
        LinearLayoutCompat btnBackDir = (LinearLayoutCompat) view.findViewById(R.id.btn_back_dir);
        if (btnBackDir != null) {
            missingId = R.id.rv_dirs;
            RecyclerView rvDirs = (RecyclerView) view.findViewById(R.id.rv_dirs);
            if (rvDirs != null) {
                missingId = R.id.tv_no_audio;
                AppCompatTextView tvNoAudio = (AppCompatTextView) view.findViewById(R.id.tv_no_audio);
                if (tvNoAudio != null) {
                    missingId = R.id.tv_no_file;
                    AppCompatTextView tvNoFile = (AppCompatTextView) view.findViewById(R.id.tv_no_file);
                    if (tvNoFile != null) {
                        missingId = R.id.tv_path;
                        AppCompatTextView tvPath = (AppCompatTextView) view.findViewById(R.id.tv_path);
                        if (tvPath != null) {
                            // Reached only when all five views were found; the layout's root must
                            // be a FrameLayout.
                            FragmentFilesBinding inflate = new FragmentFilesBinding((FrameLayout) view, btnBackDir, rvDirs,
                                    tvNoAudio, tvNoFile, tvPath);
                            Intrinsics.checkNotNullExpressionValue(inflate, "FragmentFilesBinding.inf…flater, container, false)");
                            return inflate;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.base.BaseFragment
    public void onViewCreated() {
        // Creates the shared AudioPlayer on first need, checking again inside the lock so that a
        // caller that waited does not create a second one.
        if (AudioPlayer.instance == null) {
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        AudioPlayer audioPlayer = AudioPlayer.instance;
        Intrinsics.checkNotNull(audioPlayer);
        this.player = audioPlayer;
        this.playbackState = getAudioHomeActivity().mode;
        // When the activity's mode is 200, showMergeFragment is called on the activity, and setup
        // continues regardless.
        if (playbackState == 200) {
            getAudioHomeActivity().showMergeFragment();
        }

        // The two callbacks share a type and differ only by their first argument, 0 or 1; both,
        // and the folder handler, receive this fragment.
        DirectoryPickerCallback firstCallback = new DirectoryPickerCallback(0, this);
        DirectoryPickerCallback secondCallback = new DirectoryPickerCallback(1, this);
        FolderSelectHandler folderHandler = new FolderSelectHandler(this);
        this.rootDirAdapter = new FileBrowserAdapter(
                firstCallback,
                secondCallback,
                folderHandler
        );

        RecyclerView rvDirs = ((FragmentFilesBinding) getBinding()).rvDirs;
        Intrinsics.checkNotNullExpressionValue(rvDirs, "binding.rvDirs");
        // The result is discarded; this call only throws early if the fragment is not attached.
        requireContext();
        // Vertical orientation (1), not reversed.
        rvDirs.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

        RecyclerView rvDirsAgain = ((FragmentFilesBinding) getBinding()).rvDirs;
        Intrinsics.checkNotNullExpressionValue(rvDirsAgain, "binding.rvDirs");
        rvDirsAgain.setAdapter(getRootDirAdapter(this));

        // Shows the cached root directories now, or starts loading them.
        refreshDirectories();
    }

    @Override // app.ui.base.BaseFragment
    public void setupListeners() {
        ((FragmentFilesBinding) getBinding()).btnBackDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FilesFragment.onBackDirClick(FilesFragment.this, v);
            }
        });
    }

    @Override // app.ui.base.BaseFragment
    public void observeViewModels() {
        getAudioViewModel().dirs.observe(getViewLifecycleOwner(), new Observer<ArrayList<SoundOptions>>() {
            @Override
            public void onChanged(ArrayList<SoundOptions> arrayList) {
                FilesFragment.this.refreshDirectories();
            }
        });

        // Shows the opened folder's entries. An empty folder shows tvNoAudio and hides the list
        // with INVISIBLE, whereas an empty root list in refreshDirectories uses tvNoFile.
        getFileViewModel(this).files.observe(getViewLifecycleOwner(), new Observer<ArrayList<SoundOptions>>() {
            @Override
            public void onChanged(ArrayList<SoundOptions> arrayList) {
                FilesFragment filesFragment = FilesFragment.this;
                FileBrowserAdapter rootDirAdapter = getRootDirAdapter(filesFragment);
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                Objects.requireNonNull(rootDirAdapter);
                Intrinsics.checkNotNullParameter(arrayList, "dirData");
                // Clearing before addAll replaces the entries instead of appending to the previous
                // folder's entries.
                rootDirAdapter.entries.clear();
                rootDirAdapter.entries.addAll(arrayList);
                // notify the adapter's observers that the data set changed
                rootDirAdapter.notifyDataSetChanged();
                if (getRootDirAdapter(filesFragment).getItemCount() == 0) {
                    TextView tvNoAudio = ((FragmentFilesBinding) filesFragment.getBinding()).tvNoAudio;
                    Intrinsics.checkNotNullExpressionValue(tvNoAudio, "binding.tvNoAudio");
                    tvNoAudio.setVisibility(0);
                    RecyclerView rvDirs = ((FragmentFilesBinding) filesFragment.getBinding()).rvDirs;
                    Intrinsics.checkNotNullExpressionValue(rvDirs, "binding.rvDirs");
                    rvDirs.setVisibility(4);
                    return;
                }
                TextView tvNoAudio2 = ((FragmentFilesBinding) filesFragment.getBinding()).tvNoAudio;
                Intrinsics.checkNotNullExpressionValue(tvNoAudio2, "binding.tvNoAudio");
                tvNoAudio2.setVisibility(4);
                RecyclerView rvDirs2 = ((FragmentFilesBinding) filesFragment.getBinding()).rvDirs;
                Intrinsics.checkNotNullExpressionValue(rvDirs2, "binding.rvDirs");
                rvDirs2.setVisibility(0);
            }
        });
    }

    /**
     * Pops the current folder from dirPaths and reopens the one beneath it; with one entry or none
     * the click does nothing, so the first path is never removed. Example: with ["/a", "/a/b"],
     * "/a/b" is removed, tvPath shows "/a", and openDir("/a") runs; its result reaches the files
     * observer.
     */
    private static final void onBackDirClick(FilesFragment fragment, View view) {
        FilesViewModel fileViewModel = getFileViewModel(fragment);
        boolean gotoPreviousPath = false;
        if (fileViewModel.dirPaths.size() > 1) {
            ArrayList<String> arrayList = fileViewModel.dirPaths;
            arrayList.remove(arrayList.size() - 1);
            gotoPreviousPath = true;
        }
        if (!gotoPreviousPath) {
            return;
        }
        // After the removal at least one path remains, so size - 1 is a valid index.
        Object obj = getFileViewModel(fragment).dirPaths.get(getFileViewModel(fragment).dirPaths.size() - 1);
        Intrinsics.checkNotNullExpressionValue(obj, "filesViewModel.hisPaths[\u2026wModel.hisPaths.size - 1]");
        String hisPath = (String) obj;
        TextView tvPath = ((FragmentFilesBinding) fragment.getBinding()).tvPath;
        Intrinsics.checkNotNullExpressionValue(tvPath, "binding.tvPath");
        tvPath.setText(hisPath);
        getFileViewModel(fragment).openDir(hisPath);
    }

    @Override // app.ui.base.BaseFragment
    public void onDestroy() {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        getPlayer(this).release();
        super.onDestroy();
    }

    /**
     * Pauses the player, sets selectedPosition to -1 so no row stays selected, and redraws all
     * rows; it throws if the adapter was never created.
     */
    public final void stopPlayback() {
        getPlayer(this).pause();
        FileBrowserAdapter rootDirAdapter = getRootDirAdapter(this);
        rootDirAdapter.selectedPosition = -1;
        rootDirAdapter.notifyDataSetChanged();
    }

    /**
     * With no cached dirs, launches LoadDirsCoroutine in HomeViewModel's scope, so the load is
     * tied to the view model rather than to this fragment. The result returns here through the
     * dirs observer, which then takes the else branch.
     */
    public final void refreshDirectories() {
        ArrayList<SoundOptions> it = getAudioViewModel().dirs.getValue();
        if (it == null) {
            HomeViewModel audioViewModel = getAudioViewModel();
            Objects.requireNonNull(audioViewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(audioViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDirsCoroutine(audioViewModel, null));
        } else {
            FileBrowserAdapter rootDirAdapter = getRootDirAdapter(this);
            Objects.requireNonNull(rootDirAdapter);
            Intrinsics.checkNotNullParameter(it, "dirData");
            rootDirAdapter.entries.clear();
            rootDirAdapter.entries.addAll(it);
            rootDirAdapter.notifyDataSetChanged();

            // An empty root list shows tvNoFile and hides the list with INVISIBLE; otherwise the
            // reverse.
            if (getRootDirAdapter(this).getItemCount() == 0) {
                TextView tvNoFile = ((FragmentFilesBinding) getBinding()).tvNoFile;
                Intrinsics.checkNotNullExpressionValue(tvNoFile, "binding.tvNoFile");
                tvNoFile.setVisibility(0);
                RecyclerView rvDirs = ((FragmentFilesBinding) getBinding()).rvDirs;
                Intrinsics.checkNotNullExpressionValue(rvDirs, "binding.rvDirs");
                rvDirs.setVisibility(4);
                return;
            }
            TextView tvNoFile2 = ((FragmentFilesBinding) getBinding()).tvNoFile;
            Intrinsics.checkNotNullExpressionValue(tvNoFile2, "binding.tvNoFile");
            tvNoFile2.setVisibility(4);
            RecyclerView rvDirs2 = ((FragmentFilesBinding) getBinding()).rvDirs;
            Intrinsics.checkNotNullExpressionValue(rvDirs2, "binding.rvDirs");
            rvDirs2.setVisibility(0);
        }
    }

    @Override
    public void onPause() {
        // Stops playback before the base class pauses, so audio stops when the screen is left.
        stopPlayback();
        super.onPause();
    }

    /**
     * The first call runs the lazy cast, so the fragment must already be attached.
     */
    public final AudioHomeActivity getAudioHomeActivity() {
        return (AudioHomeActivity) this.audioHomeActivity.getValue();
    }

    /**
     * The first call creates HomeViewModel in the activity's store, or fetches the existing one
     * from it.
     */
    public final HomeViewModel getAudioViewModel() {
        return (HomeViewModel) this.audioViewModel.getValue();
    }
}
