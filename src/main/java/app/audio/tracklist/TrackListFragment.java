/*
 * Drives the shared HomeViewModel through a loading chain built from updateContent and three
 * observers. Missing audios triggers loadAudios, and present audios with missing myCutAudios
 * triggers loadAudioFolders. Each audioFolders change launches LoadMyCutAudiosCoroutine. Once
 * myCutAudios holds a list, the progress bar goes and the adapter takes it. initViews creates the
 * adapter and player, so it must run before updateContent, getAudioAdapter or releaseResources,
 * which throw while those fields are unset.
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
import kotlin.Lazy;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mp3cutter.mixaudio.musiceditor.R;

import app.audio.files.AudioPlayer;
import app.audio.home.HomeViewModel;
import app.audio.home.LoadMyCutAudiosCoroutine;
import app.media.model.AudioFolder;
import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentAllTrackBinding;
import app.ui.media.adapters.AudioListAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists tracks from the shared HomeViewModel's myCutAudios, under a location line showing the
 * absolute path of StorageDirs.getAlbeTiaDir(). Uses the same binding class as AllTrackFragment.
 */
public final class TrackListFragment extends BaseFragment {
    /**
     * Fixed at 0 by the static block; the observers only copy it into locals.
     */
    public static final int DEFAULT_INDEX;

    /**
     * Set in initViews. Until then getAudioAdapter and updateContent throw
     * UninitializedPropertyAccessException rather than acting on null.
     */
    public AudioListAdapter audioAdapter;

    /**
     * Holds AudioPlayer.instance, the same process-wide player other screens get, so releasing it
     * here releases it for them too.
     */
    public AudioPlayer player;

    /**
     * Track the delete callback removes after RESULT_OK. If it is null, a successful result only
     * shows the toast.
     */
    public AudioTrack2 selectedAudio;

    /**
     * Resolved on the first getViewModel call. The activity's ViewModelStore makes this the same
     * HomeViewModel that AllTrackFragment gets under the same activity, so changes to audios or
     * audioFolders from either screen reach both.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new TrackListStoreProvider(this), new TrackListFactoryProvider(this));

    public ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;

    static {
        DEFAULT_INDEX = 0;
    }

    public TrackListFragment() {
        // Registered in the constructor because the Activity Result API rejects registration once
        // the fragment is created, throwing IllegalStateException. The callback gets the result
        // code of the launched IntentSender.
        ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // Only RESULT_OK counts as a completed delete: a toast shows and
                // selectedAudio leaves the list. Any other value changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(requireContext(), R.string.msg_deleted_file, Toast.LENGTH_SHORT).show();
                    TrackListFragment fragment = TrackListFragment.this;
                    AudioTrack2 audio = fragment.selectedAudio;
                    if (audio != null) {
                        TrackListFragment.getAudioAdapter(fragment).removeAudio(audio);
                        // myCutAudios is passed because it is the LiveData this screen lists, so
                        // the track leaves the shared view model as well as the adapter.
                        getViewModel().removeDeleted(audio, getViewModel().myCutAudios);
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…}\n            }\n        }");
        this.deleteRequestLauncher = launcher;
    }

    /**
     * Returns the adapter or throws UninitializedPropertyAccessException; the throw null is never
     * reached because that call always throws.
     */
    public static final AudioListAdapter getAudioAdapter(TrackListFragment fragment) {
        AudioListAdapter adapter = fragment.audioAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
        return adapter;
    }

    @Override // app.ui.base.BaseFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout params, and the fragment's
        // view is added separately.
        FragmentAllTrackBinding b = FragmentAllTrackBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(b, "FragmentAllTrackBinding.…flater, container, false)");
        return b;
    }

    @Override // app.ui.base.BaseFragment
    public void initViews() {
        // Creates the shared player on first use. The inner null check under the lock stops two
        // threads that both saw null from each creating one.
        AudioPlayer audioPlayer = AudioPlayer.instance;
        if (audioPlayer == null) {
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        AudioPlayer audioPlayer2 = AudioPlayer.instance;
        Intrinsics.checkNotNull(audioPlayer2);
        this.player = audioPlayer2;
        TextView textView = ((FragmentAllTrackBinding) getBinding()).tvLocation;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLocation");
        // Unlike AllTrackFragment, the directory is turned into its absolute path string before it
        // is formatted into the location text.
        textView.setText(getString(R.string.location, StorageDirs.getAlbeTiaDir().getAbsolutePath()));
        AudioItemClickHandler audioCallback = new AudioItemClickHandler(this);
        // The two AudioRenameCallback instances differ only in the selector 0 or 1. With
        // AudioItemClickHandler they make up the adapter's three callbacks.
        unnamed.AudioRenameCallback ac = new unnamed.AudioRenameCallback(0, this);
        unnamed.AudioRenameCallback dc = new unnamed.AudioRenameCallback(1, this);
        this.audioAdapter = new AudioListAdapter(audioCallback, ac, dc);
        RecyclerView recyclerView = ((FragmentAllTrackBinding) getBinding()).rvAllTrack;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllTrack");
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView recyclerView2 = ((FragmentAllTrackBinding) getBinding()).rvAllTrack;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvAllTrack");
        AudioListAdapter audioListAdapter = this.audioAdapter;
        if (audioListAdapter != null) {
            recyclerView2.setAdapter(audioListAdapter);
            // Runs after setAdapter so updateContent can use the adapter. On a first open this
            // starts the load chain instead of showing rows.
            updateContent();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
        throw null;
    }

    @Override // app.ui.base.BaseFragment
    public void observeData() {
        // Observer 0 re-runs updateContent when audios changes.
        getViewModel().audios.observe(getViewLifecycleOwner(), new TrackListObserver<>(0, this));
        getViewModel().audioFolders.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ArrayList list = (ArrayList) o;
                TrackListFragment fragment = TrackListFragment.this;
                int i2 = TrackListFragment.DEFAULT_INDEX;
                HomeViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // Launched in the view model's scope, so it can outlive this view. Every
                // audioFolders change starts another coroutine, including the replay of a stored
                // value when this observer becomes active.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMyCutAudiosCoroutine(viewModel, null));
                // Re-checks the state straight after launching. myCutAudios can still be null
                // here, which leaves the progress bar showing.
                TrackListFragment.this.updateContent();
            }
        });
        // Observer 1 re-runs updateContent when myCutAudios changes, which is what finally fills
        // the list.
        getViewModel().myCutAudios.observe(getViewLifecycleOwner(), new TrackListObserver<>(1, this));
    }

    @Override // app.ui.base.BaseFragment
    public void releaseResources() {
        // Releases the shared player. Throws UninitializedPropertyAccessException if initViews
        // never ran.
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Advances the load chain one step per call. Example: audios and myCutAudios both null gives
     * loadAudios(context) and a return. Only audios set gives loadAudioFolders(audios) and a
     * return. myCutAudios holding 2 tracks hides the progress bar and replaces the adapter's list;
     * if the adapter then reports 2 items, the list shows and the no-audio text hides.
     */
    public final void updateContent() {
        ArrayList<AudioTrack2> list2 = getViewModel().audios.getValue();
        ArrayList<AudioTrack2> list3 = getViewModel().myCutAudios.getValue();
        if (list3 == null) {
            if (list2 == null) {
                HomeViewModel viewModel = getViewModel();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                viewModel.loadAudios(requireContext);
                return;
            }
            getViewModel().loadAudioFolders(list2);
            return;
        }
        ProgressBar progressBar = ((FragmentAllTrackBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // 8 is View.GONE, so the progress bar frees its space, while the toggles below use
        // INVISIBLE (4) and keep it.
        progressBar.setVisibility(8);
        AudioListAdapter audioListAdapter = this.audioAdapter;
        if (audioListAdapter != null) {
            audioListAdapter.replaceAudios(list3);
            AudioListAdapter audioListAdapter2 = this.audioAdapter;
            if (audioListAdapter2 != null) {
                // An empty adapter shows the no-audio text (0, VISIBLE) and hides the list (4,
                // INVISIBLE); the fall-through does the reverse.
                if (audioListAdapter2.getItemCount() == 0) {
                    TextView textView = ((FragmentAllTrackBinding) getBinding()).tvNoAudio;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoAudio");
                    textView.setVisibility(0);
                    ViewGroup recyclerView = ((FragmentAllTrackBinding) getBinding()).rvAllTrack;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllTrack");
                    recyclerView.setVisibility(4);
                    return;
                }
                TextView textView2 = ((FragmentAllTrackBinding) getBinding()).tvNoAudio;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoAudio");
                textView2.setVisibility(4);
                ViewGroup recyclerView2 = ((FragmentAllTrackBinding) getBinding()).rvAllTrack;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvAllTrack");
                recyclerView2.setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
        throw null;
    }
}
