/*
 * Shows one list of audio tracks taken from the activity-wide HomeViewModel, with a progress bar
 * while loading and an empty-state label when the list has no rows. setupViews builds
 * AudioListAdapter and calls refreshList, and observeViewModel re-runs refreshList whenever
 * audios, audioFolders or deletedAudios change, so data flows from the view model through
 * refreshList into the adapter. refreshList either asks the view model to load or, once
 * deletedAudios has a value, shows that list. A RESULT_OK from resultLauncher removes
 * selectedAudio from both the adapter and the view model.
 */
package app.audio.tracklist;

import android.app.Activity;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.widget.Toast;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.audio.files.AudioPlayer;
import app.audio.home.HomeViewModel;
import app.audio.home.LoadMyMixAudios;
import app.media.model.AudioFolder;
import app.media.model.AudioTrack2;
import app.media.util.StorageDirs;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentAllTrackBinding;
import app.ui.media.adapters.AudioListAdapter;
import unnamed.AudioActionLambda;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AllTrackFragment2 extends BaseFragment {

    /**
     * Resolved on the first getValue through the activity's ViewModelStore and default factory, so
     * fragments of the same activity that resolve HomeViewModel this way get one shared instance.
     */
    public final Lazy viewModel;
    /**
     * Set in setupViews to the shared AudioPlayer.instance; releasePlayer throws if this is still
     * null.
     */
    public AudioPlayer player;
    public AudioListAdapter audioAdapter;
    /**
     * The track the result callback acts on; it has to be set before resultLauncher is started,
     * otherwise a successful result only shows the toast.
     */
    public AudioTrack2 selectedAudio;
    public static final int defaultIndex = 0;
    /**
     * Holds the launcher for a system IntentSender request; its result is handled by the callback
     * registered in the constructor.
     */
    public ActivityResultLauncher<IntentSenderRequest> resultLauncher;

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentAllTrackBinding binding = FragmentAllTrackBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentAllTrackBinding.…flater, container, false)");
        return binding;
    }

    /**
     * Order matters here: the adapter is built and attached before refreshList runs, because
     * refreshList throws if audioAdapter is still null.
     */
    @Override
    public void setupViews() {
        // Lazily create the shared player instance
        if (AudioPlayer.instance == null) {
            synchronized (AudioPlayer.class) {
                // The second check inside the lock keeps two threads that both saw null from each
                // creating a player.
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        AudioPlayer audioPlayer = AudioPlayer.instance;
        Intrinsics.checkNotNull(audioPlayer);
        this.player = audioPlayer;
        TextView locationView = ((FragmentAllTrackBinding) this.getBinding()).tvLocation;
        Intrinsics.checkNotNullExpressionValue(locationView, "binding.tvLocation");
        // Fills the location string's format argument with the mixer output directory path.
        locationView.setText(this.getString(R.string.location, new Object[]{StorageDirs.getAudioMixerDir()}));
        final AudioDialogAction menuAction = new AudioDialogAction(this);
        // Both listeners are the same class, told apart only by the index 0 or 1 passed along with
        // this fragment.
        final AudioActionLambda listener1 = new AudioActionLambda(0, this);
        final AudioActionLambda listener2 = new AudioActionLambda(1, this);
        this.audioAdapter = new AudioListAdapter(menuAction, listener1, listener2);
        RecyclerView recyclerView = ((FragmentAllTrackBinding) this.getBinding()).rvAllTrack;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllTrack");
        final Context context = this.requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal rather
        // than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        recyclerView = ((FragmentAllTrackBinding) this.getBinding()).rvAllTrack;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllTrack");
        recyclerView.setAdapter(this.audioAdapter);
        // Runs once straight away, so a view model that already holds data is shown as soon as the
        // views exist.
        this.refreshList();
    }

    /**
     * Observers are bound to the view lifecycle, so they stop with the view and a recreated view
     * does not keep observers from the old one.
     */
    @Override
    public void observeViewModel() {
        // Changes to audios and to deletedAudios both just trigger a full refreshList, and the
        // emitted value is ignored.
        this.getViewModel().audios.observe(this.getViewLifecycleOwner(), new AllTrackRefreshObserver<>(0, this));
        this.getViewModel().audioFolders.observe(this.getViewLifecycleOwner(), new Observer<ArrayList>() {
            @Override
            public void onChanged(ArrayList audios) {
                HomeViewModel homeViewModel = AllTrackFragment2.this.getViewModel();
                // The load runs in viewModelScope, so it outlives this view and is cancelled only
                // when the view model is cleared; refreshList runs at once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMyMixAudios(homeViewModel, null));
                AllTrackFragment2.this.refreshList();
            }
        });
        HomeViewModel homeViewModel = this.getViewModel();
        homeViewModel.deletedAudios.observe(this.getViewLifecycleOwner(), new AllTrackRefreshObserver<>(1, this));
    }

    /**
     * Releases the single shared AudioPlayer.instance, not a per-fragment copy; calling this
     * before setupViews has set player throws UninitializedPropertyAccessException.
     */
    @Override
    public void releasePlayer() {
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");

        }
    }

    /**
     * Called from setupViews and from every observer. While deletedAudios is null it only starts
     * loading: loadAudios when audios is also null, otherwise loadAudioFolders with the audios
     * already held, and the list appears on a later call. Example: audios = [a, b] with
     * deletedAudios null calls loadAudioFolders([a, b]); later deletedAudios = [] hides the
     * progress bar, empties the adapter and, with itemCount 0, shows tvNoAudio.
     */
    public final void refreshList() {
        ArrayList audios = (ArrayList) this.getViewModel().audios.getValue();
        ArrayList deletedAudios = (ArrayList) this.getViewModel().deletedAudios.getValue();
        if (deletedAudios == null) {
            if (audios == null) {
                HomeViewModel homeViewModel = this.getViewModel();
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                homeViewModel.loadAudios(context);
            } else {
                this.getViewModel().loadAudioFolders(audios);
            }
        } else {
            ProgressBar progressBar = ((FragmentAllTrackBinding) this.getBinding()).progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            // 8 is View.GONE, so the progress bar stops taking layout space once a list is
            // available.
            progressBar.setVisibility(8);
            AudioListAdapter adapter = this.audioAdapter;
            if (adapter != null) {
                adapter.replaceAudios(deletedAudios);
                // The count is read after replaceAudios, so the empty-state choice reflects the
                // new list.
                adapter = this.audioAdapter;
                if (adapter != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE; the hidden view keeps its layout
                    // space, unlike GONE.
                    if (adapter.getItemCount() == 0) {
                        TextView noAudioView = ((FragmentAllTrackBinding) this.getBinding()).tvNoAudio;
                        Intrinsics.checkNotNullExpressionValue(noAudioView, "binding.tvNoAudio");
                        noAudioView.setVisibility(0);
                        RecyclerView recyclerView = ((FragmentAllTrackBinding) this.getBinding()).rvAllTrack;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllTrack");
                        recyclerView.setVisibility(4);
                    } else {
                        TextView noAudioView = ((FragmentAllTrackBinding) this.getBinding()).tvNoAudio;
                        Intrinsics.checkNotNullExpressionValue(noAudioView, "binding.tvNoAudio");
                        noAudioView.setVisibility(4);
                        RecyclerView recyclerView = ((FragmentAllTrackBinding) this.getBinding()).rvAllTrack;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllTrack");
                        recyclerView.setVisibility(0);
                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");

                }
            } else {
                // Reached when audioAdapter has not yet been set by setupViews.
                Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");

            }
        }
    }

    /**
     * The first call creates or fetches the view model through the lazy delegate; later calls
     * return the same cached instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    /**
     * The suppliers passed here touch the activity only when the view model is first read, so
     * building the delegate before the fragment is attached is allowed.
     */
    public AllTrackFragment2() {
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new AllTrackViewModelStoreSupplier(this), new AllTrackActivityOwnerSupplier(this));
        // Activity Result registration must happen before the fragment reaches STARTED, which
        // registering in the constructor satisfies.
        ActivityResultLauncher<IntentSenderRequest> launcher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // A cancelled or refused deletion changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(requireContext(), R.string.msg_deleted_file, Toast.LENGTH_SHORT).show();
                    // With no selected track, the toast still shows but neither the adapter nor
                    // the view model changes.
                    AudioTrack2 audio = selectedAudio;
                    if (audio != null) {
                        AudioListAdapter adapter = audioAdapter;
                        if (adapter != null) {
                            // The adapter row is removed, and the track is dropped from the view
                            // model lists as well.
                            adapter.removeAudio(audio);
                            getViewModel().removeDeleted(audio, getViewModel().deletedAudios);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                        }
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…}\n            }\n        }");
        this.resultLauncher = launcher;
    }
}
