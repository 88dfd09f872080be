/*
 * Shows a two-column grid of artists read from a HomeViewModel held by the host activity, and
 * keeps the grid in step with that model's track and artist lists. The base fragment calls
 * inflateBinding, onViewCreated, setupListeners and observeViewModels. onViewCreated must set
 * player and artistAdapter before refreshArtists runs, because both are read through paths that
 * throw while unset. refreshArtists advances in steps: with no tracks it asks the model to load
 * them, with tracks but no artists it asks for artists, and once artists exist it fills the
 * adapter. Each observer re-enters refreshArtists when its list changes, and pausing the fragment
 * pauses the shared player.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.audio.files.AudioPlayer;
import app.ui.base.BaseFragment;
import app.ui.binding.TrackListScreenBinding;
import app.media.model.AudioArtist;
import app.media.model.AudioTrack2;
import app.dialog.FileErrorDialog;
import app.explorer.adapter.ArtistAdapter;
import app.explorer.adapter.AudioTrackAdapter;
import app.audio.home.HomeViewModel;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ArtistsFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Resolved on first use rather than at construction, because requireActivity throws before the
     * fragment is attached; the cast fails if the host is not an AudioHomeActivity.
     */
    public final Lazy audioHomeActivity = LazyKt.lazy(new Function0<AudioHomeActivity>() {
        @Override
        public AudioHomeActivity invoke() {
            return (AudioHomeActivity) ArtistsFragment.this.requireActivity();
        }
    });
    /**
     * Created in the activity's ViewModelStore through ArtistsStoreProvider, so fragments using
     * that same store read the same track and artist lists.
     */
    public final Lazy audioViewModel;
    /**
     * Set in onViewCreated to AudioPlayer.instance and read through getPlayer, which throws while
     * it is still null.
     */
    public AudioPlayer player;
    /**
     * Overwritten with the host activity's mode in onViewCreated; 100 only holds until then.
     */
    public int playbackState = 100;
    public ArtistAdapter artistAdapter;
    /**
     * stopPlayback resets this adapter's playing position only when the field is non-null.
     */
    public AudioTrackAdapter selectedArtistAdapter;

    public ArtistsFragment() {
        this.audioViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ArtistsStoreProvider(this),
                new ArtistsFactoryProvider(this)
        );
    }

    /**
     * Returns the player, or throws UninitializedPropertyAccessException naming "player" when
     * onViewCreated has not run yet. The throw null after that call is never reached; it only ends
     * the method for Java's return rule.
     */
    public static final AudioPlayer getPlayer(ArtistsFragment fragment) {
        AudioPlayer audioPlayer = fragment.player;
        if (audioPlayer != null) {
            return audioPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        throw null;
    }

    /**
     * Shows a FileErrorDialog on the parent fragment manager and returns true when the track's
     * file is not on disk, so a caller can skip it; returns false when the file exists.
     */
    public static final boolean showDialogIfMissing(ArtistsFragment owner, AudioTrack2 track) {
        Objects.requireNonNull(owner);
        if (new File(track.url).exists()) {
            return false;
        }
        new FileErrorDialog().show(owner.getParentFragmentManager(), FileErrorDialog.class.getName());
        return true;
    }

    @Override // app.ui.base.BaseFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_artists, viewGroup, false);
        int missingId = R.id.layout_artist_selected;
        ConstraintLayout layoutArtistSelected = (ConstraintLayout) view.findViewById(R.id.layout_artist_selected);
        if (layoutArtistSelected != null) {
            missingId = R.id.layout_folder_name;
            LinearLayoutCompat layoutFolderName = (LinearLayoutCompat) view.findViewById(R.id.layout_folder_name);
            if (layoutFolderName != null) {
                missingId = R.id.layout_previous_folder;
                LinearLayoutCompat layoutPreviousFolder = (LinearLayoutCompat) view.findViewById(R.id.layout_previous_folder);
                if (layoutPreviousFolder != null) {
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.rv_artists;
                        RecyclerView rvArtists = (RecyclerView) view.findViewById(R.id.rv_artists);
                        if (rvArtists != null) {
                            missingId = R.id.rv_artists_selected;
                            RecyclerView rvArtistsSelected = (RecyclerView) view.findViewById(R.id.rv_artists_selected);
                            if (rvArtistsSelected != null) {
                                missingId = R.id.tv_folder_name;
                                AppCompatTextView tvFolderName = (AppCompatTextView) view.findViewById(R.id.tv_folder_name);
                                if (tvFolderName != null) {
                                    missingId = R.id.tv_no_artists;
                                    AppCompatTextView tvNoArtists = (AppCompatTextView) view.findViewById(R.id.tv_no_artists);
                                    if (tvNoArtists != null) {
                                        missingId = R.id.tv_no_audio;
                                        AppCompatTextView tvNoAudio = (AppCompatTextView) view.findViewById(R.id.tv_no_audio);
                                        if (tvNoAudio != null) {
                                            // Reached only when all nine views were found; the
                                            // layout's root must be a FrameLayout or this cast
                                            // throws.
                                            TrackListScreenBinding inflate = new TrackListScreenBinding((FrameLayout) view,
                                                    layoutArtistSelected, layoutFolderName, layoutPreviousFolder, progressBar,
                                                    rvArtists, rvArtistsSelected, tvFolderName, tvNoArtists, tvNoAudio);
                                            Intrinsics.checkNotNullExpressionValue(inflate, "FragmentArtistsBinding.i…flater, container, false)");
                                            return inflate;
                                        }
                                    }
                                }
                            }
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
        // When the activity's mode is 200, showMergeFragment is called on the activity, and the
        // rest of the setup below still runs.
        this.playbackState = getAudioHomeActivity().mode;
        if (playbackState == 200) {
            getAudioHomeActivity().showMergeFragment();
        }

        RecyclerView rvArtists = ((TrackListScreenBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(rvArtists, "binding.rvArtists");
        // Two columns, vertical orientation (1), not reversed.
        rvArtists.setLayoutManager(new GridLayoutManager(requireContext(), 2, 1, false));
        // AlbumSelectHandler is given this fragment so that taps in the grid can call back into
        // it.
        this.artistAdapter = new ArtistAdapter(new AlbumSelectHandler(this));
        RecyclerView rvArtistsAgain = ((TrackListScreenBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(rvArtistsAgain, "binding.rvArtists");
        rvArtistsAgain.setAdapter(artistAdapter);

        // Runs once now in case the view model already holds data; the observers handle later
        // changes.
        refreshArtists();
    }

    @Override // app.ui.base.BaseFragment
    public void setupListeners() {
        ((TrackListScreenBinding) getBinding()).layoutHeaderNoPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ArtistsFragment.onPreviousFolderClick(ArtistsFragment.this, v);
            }
        });
    }

    @Override // app.ui.base.BaseFragment
    public void observeViewModels() {
        getAudioViewModel().audios.observe(getViewLifecycleOwner(), new Observer<ArrayList<AudioTrack2>>() {
            @Override
            public void onChanged(ArrayList<AudioTrack2> arrayList) {
                ArtistsFragment.this.refreshArtists();
            }
        });

        getAudioViewModel().artists.observe(getViewLifecycleOwner(), new Observer<ArrayList<AudioArtist>>() {
            @Override
            public void onChanged(ArrayList<AudioArtist> arrayList) {
                ArtistsFragment.this.refreshArtists();
            }
        });
    }

    /**
     * Shows the artist grid again with VISIBLE (0) and hides layoutContent with INVISIBLE (4),
     * which keeps layoutContent's space in the layout.
     */
    private static final void onPreviousFolderClick(ArtistsFragment fragment, View view) {
        RecyclerView rvArtists = ((TrackListScreenBinding) fragment.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(rvArtists, "binding.rvArtists");
        rvArtists.setVisibility(0);
        ConstraintLayout layoutArtistSelected = ((TrackListScreenBinding) fragment.getBinding()).layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutArtistSelected, "binding.layoutArtistSelected");
        layoutArtistSelected.setVisibility(4);
    }

    @Override // app.ui.base.BaseFragment
    public void onDestroy() {
        getPlayer(this).release();
        super.onDestroy();
    }

    /**
     * Pauses the shared player and, when a track adapter exists, resets its playing position so no
     * row stays marked as playing.
     */
    public final void stopPlayback() {
        getPlayer(this).pause();

        AudioTrackAdapter artistSelectedAdapter = selectedArtistAdapter;
        if (artistSelectedAdapter != null) {
            artistSelectedAdapter.resetPlayingPosition();
        }
    }

    /**
     * Example trace: on the first call both lists are null, so loadAudios runs and the method
     * returns. When audios is posted, its observer calls back here; artists is still null, so
     * loadArtists(audios) runs. When artists is posted, that observer calls back and the grid is
     * filled.
     */
    public final void refreshArtists() {

        ArrayList<AudioArtist> it = getAudioViewModel().artists.getValue();
        ArrayList<AudioTrack2> audios = getAudioViewModel().audios.getValue();
        if (it == null) {
            if (audios == null) {
                HomeViewModel audioViewModel = getAudioViewModel();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                audioViewModel.loadAudios(requireContext);
                return;
            } else {
                getAudioViewModel().loadArtists(audios);
                return;
            }
        } else {
            ProgressBar progressBar = ((TrackListScreenBinding) getBinding()).progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            // GONE (8) hides the progress bar and frees its space once any artist list has
            // arrived, even an empty one.
            progressBar.setVisibility(8);
            ArtistAdapter artistAdapter = this.artistAdapter;
            if (artistAdapter != null) {
                Objects.requireNonNull(artistAdapter);
                Intrinsics.checkNotNullParameter(it, "newAudioAlbums");
                // Replaces the adapter's list in place and redraws every row; clearing first keeps
                // earlier artists from being duplicated.
                artistAdapter.audioArtists.clear();
                artistAdapter.audioArtists.addAll(it);
                artistAdapter.notifyDataSetChanged();

                if (this.artistAdapter != null) {
                    // An empty list shows textNoPermissionDialog and hides the grid with
                    // INVISIBLE; a non-empty list does the reverse.
                    if (artistAdapter.getItemCount() == 0) {
                        TextView tvNoArtists = ((TrackListScreenBinding) getBinding()).textNoPermissionDialog;
                        Intrinsics.checkNotNullExpressionValue(tvNoArtists, "binding.tvNoArtists");
                        tvNoArtists.setVisibility(0);
                        RecyclerView rvArtists = ((TrackListScreenBinding) getBinding()).recyclerView;
                        Intrinsics.checkNotNullExpressionValue(rvArtists, "binding.rvArtists");
                        rvArtists.setVisibility(4);
                        return;
                    }
                    TextView tvNoArtists2 = ((TrackListScreenBinding) getBinding()).textNoPermissionDialog;
                    Intrinsics.checkNotNullExpressionValue(tvNoArtists2, "binding.tvNoArtists");
                    tvNoArtists2.setVisibility(4);
                    RecyclerView rvArtists2 = ((TrackListScreenBinding) getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(rvArtists2, "binding.rvArtists");
                    rvArtists2.setVisibility(0);
                    return;
                }
            }
            // Reached only when artistAdapter is null, that is, when refreshArtists ran before
            // onViewCreated created the adapter.
            Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
            throw null;
        }
    }

    @Override
    public void onPause() {
        // Stops playback before the base class pauses, so audio does not keep playing after the
        // screen is left.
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
