/*
 * Shows audio albums in a two-column grid and lets the user open an album's tracks to preview them
 * or pick one for an editing action. Album data comes from an activity-scoped HomeViewModel. Both
 * of its LiveData observers call refreshAlbums, which loads audios first, then albums built from
 * them, and finally fills the grid. Playback uses the shared AudioPlayer singleton, stored in
 * player during onViewCreated. The static getPlayer and handleMissingFile let the click and action
 * handlers reach that player and the missing-file dialog. The host must be an AudioHomeActivity,
 * whose mode decides what picking a track does.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.files.AudioPlayer;
import app.audio.home.HomeViewModel;
import app.dialog.FileErrorDialog;
import app.explorer.adapter.AudioAlbumAdapter;
import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioAlbum;
import app.media.model.AudioTrack2;
import app.ui.base.BaseFragment;
import app.ui.binding.ListScreenBinding;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Observer;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AudioAlbumFragment extends BaseFragment {
    /**
     * Used as the zero item count that marks an empty album list in refreshAlbums, not as a
     * position.
     */
    public static final int DEFAULT_POSITION = 0;
    public AudioAlbumAdapter albumAdapter;
    /**
     * Not assigned in this class, so every use is null-checked. When it is set, stopPlayback
     * resets its playing row.
     */
    public AudioTrackAdapter selectedAdapter;
    /**
     * Holds AudioPlayer.instance from onViewCreated. getPlayer, stopPlayback and onDestroy throw
     * if it is still null.
     */
    public AudioPlayer player;
    /**
     * Starts at 100 and is overwritten with the activity's mode in onViewCreated. The action
     * handler dispatches on it.
     */
    public int mode = 100;
    /**
     * Both lazies resolve on their first getValue, so the activity is not touched while the
     * fragment is being constructed and is not yet attached.
     */
    public final Lazy viewModel;
    public final Lazy audioActivity;

    public AudioAlbumFragment() {
        Fragment fragment = this;
        // The store and factory providers both read from requireActivity, so HomeViewModel lives
        // in the activity's ViewModelStore and outlives this fragment's view.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new OwnerViewModelStoreProvider(fragment), new OwnerViewModelFactoryProvider(fragment));
       class AudioActivityGetter extends Lambda<AudioHomeActivity> implements Function0<AudioHomeActivity> {

           public AudioActivityGetter() {
               super(0);
           }

           @Override
           public AudioHomeActivity invoke() {
               // requireActivity throws if the fragment is not attached, and the cast throws
               // ClassCastException for any host other than AudioHomeActivity. The lazy caches the
               // result.
               return (AudioHomeActivity) AudioAlbumFragment.this.requireActivity();
           }
       }
        this.audioActivity = LazyKt.lazy(new AudioActivityGetter());
    }

    /**
     * Static accessor for the handlers. It returns the assigned player or throws the Kotlin
     * uninitialized-property exception, so it must not be called before onViewCreated.
     */
    public static final AudioPlayer  getPlayer(AudioAlbumFragment fragment) {
        AudioPlayer player =  fragment.player;
        if (player != null) {
            return player;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * Returns true after showing FileErrorDialog on the parent fragment manager when no file
     * exists at audio.url, and false otherwise. Callers treat true as a signal to stop there. A
     * null fragment throws NullPointerException before the file is checked.
     */
    public static final boolean handleMissingFile(AudioAlbumFragment fragment, AudioTrack2 audio) {
        Objects.requireNonNull(fragment);
        boolean missing = false;

        File file = new File(audio.url);
        boolean exists = file.exists();
        if (true == !exists) {
           FileErrorDialog fileErrorDialog = new FileErrorDialog();
            fileErrorDialog.show(fragment.getParentFragmentManager(), FileErrorDialog.class.getName());
            missing = true;
        }
        return missing;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_all_audio_album, group, false);
        // id always holds the last ID looked up. When a lookup returns null, the nested checks
        // fall through with that ID still set, and the exception below names the missing view.
        int id = R.id.layout_folder_name;

        View viewId = view.findViewById(id);
        LinearLayoutCompat layoutFolderName = (LinearLayoutCompat) viewId;
        if (layoutFolderName != null) {
            id = R.id.layout_folder_selected;
            ConstraintLayout layoutFolderSelected = (ConstraintLayout) view.findViewById(id);
            if (layoutFolderSelected != null) {
                id = R.id.layout_previous_folder;
                LinearLayoutCompat layoutPreFolder = (LinearLayoutCompat) view.findViewById(id);
                if (layoutPreFolder != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                    if (progressBar != null) {
                        id = R.id.rv_all_audio_album;
                        RecyclerView rvFolders = (RecyclerView) view.findViewById(id);

                        if (rvFolders != null) {
                            id = R.id.rv_audio_in_album;
                            RecyclerView rvTrackList = (RecyclerView) view.findViewById(id);

                            if (rvTrackList != null) {
                                id = R.id.tv_folder_name;
                                AppCompatTextView tvCurrentFolder = (AppCompatTextView) view.findViewById(id);

                                if (tvCurrentFolder != null) {
                                    id = R.id.tv_no_album;
                                    AppCompatTextView tvCount = (AppCompatTextView) view.findViewById(id);

                                    if (tvCount != null) {
                                        id = R.id.tv_no_audio;
                                        AppCompatTextView tvNoAudio = (AppCompatTextView) view.findViewById(id);
                                        if (tvNoAudio != null) {
                                            ListScreenBinding binding = new ListScreenBinding(
                                                    (FrameLayout) view,
                                                    layoutFolderName,
                                                    layoutFolderSelected,
                                                    layoutPreFolder,
                                                    progressBar,
                                                    rvFolders,
                                                    rvTrackList,
                                                    tvCurrentFolder,
                                                    tvCount,
                                                    tvNoAudio);
                                            Intrinsics.checkNotNullExpressionValue(binding, "FragmentAllAudioAlbumBin\u2026flater, container, false)");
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

        // Example: if progress_bar is absent, id is R.id.progress_bar here and the message ends
        // with that view's full resource name.
        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated() {
        // shared player, created on first use
        if (AudioPlayer.instance == null) {
            // The second null check inside the lock catches an instance created by another thread
            // while this one waited, so only one AudioPlayer is ever stored.
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        AudioPlayer instance =  AudioPlayer.instance;
        Intrinsics.checkNotNull(instance);
        this.player = instance;
        // Copied once per view creation, so a later change to the activity's mode is not seen
        // until the view is recreated.
        this.mode =  this.getAudioActivity().mode;

        // Mode 200 asks the activity to show its merge fragment as soon as this view exists.
        if (this.mode == 200) {
            this.getAudioActivity().showMergeFragment();
        }
        // AlbumSelectAction receives this fragment. The track-level handlers reach the player,
        // mode and binding through its fragment field.
        AlbumSelectAction albumSelectAction = new AlbumSelectAction(this);
        this.albumAdapter = new AudioAlbumAdapter(albumSelectAction);
        RecyclerView rvFolders =  ((ListScreenBinding) getBinding()).rvFolders;

        Intrinsics.checkNotNullExpressionValue(rvFolders, "binding.rvAllAudioAlbum");
        Context ctx =  requireContext();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(ctx,2,1, false);

        rvFolders.setLayoutManager(layoutManager);

        rvFolders =  ((ListScreenBinding) getBinding()).rvFolders;
        Intrinsics.checkNotNullExpressionValue(rvFolders, "binding.rvAllAudioAlbum");
        AudioAlbumAdapter audioAlbumAdapter =  this.albumAdapter;

        if (audioAlbumAdapter != null) {
            rvFolders.setAdapter(audioAlbumAdapter);
            // refreshAlbums runs only after the adapter is attached, because it writes into
            // albumAdapter and throws if that is null.
            refreshAlbums();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("audioAlbumAdapter");
            throw null;
        }
    }

    @Override
    public void setupListeners() {
        ((ListScreenBinding) getBinding()).layoutEmpty.setOnClickListener(new View.OnClickListener() {

            @Override
            public  void onClick(View view) {
                ViewGroup rvFolders =  ((ListScreenBinding) getBinding()).rvFolders;
                Intrinsics.checkNotNullExpressionValue(rvFolders, "binding.rvAllAudioAlbum");
                rvFolders.setVisibility(View.VISIBLE);
                ViewGroup layoutFolderSelected =  ((ListScreenBinding) getBinding()).layoutContent;
                Intrinsics.checkNotNullExpressionValue(layoutFolderSelected, "binding.layoutFolderSelected");
                layoutFolderSelected.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void observeViewModels() {
        // Both observers ignore the emitted value and call refreshAlbums, which re-reads both
        // LiveData values. They are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        this.getViewModel().audios.observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object o) {

                ArrayList<AudioTrack2> audios =  (ArrayList<AudioTrack2>) o;
                refreshAlbums();

            }
        });
        this.getViewModel().albums.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ArrayList<AudioAlbum> albums = (ArrayList<AudioAlbum>)o;
                refreshAlbums();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Requires player to have been assigned in onViewCreated. release runs before
        // super.onDestroy.
        AudioPlayer player =  this.player;
        if (player != null) {
            player.release();
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * Pauses the shared player and clears the adapter's playing row, so no row still shows as
     * playing. The click handler calls it to stop the current row, and onPause calls it when the
     * fragment is paused.
     */
    public final void stopPlayback() {
        AudioPlayer player =  this.player;
        if (player != null) {
            player.pause();
            AudioTrackAdapter selectedAdapter =  this.selectedAdapter;
            if (selectedAdapter != null) {
                selectedAdapter.resetPlayingPosition();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    public final void refreshAlbums() {
        // Trace from a cold start. Both values are null, so loadAudios runs. When audios arrive,
        // the observer calls back with albums still null, so loadAlbums(audios) runs. When albums
        // arrive, the third call takes the else branch and fills the grid.
        ArrayList<AudioAlbum> albums =   this.getViewModel().albums.getValue();
        ArrayList<AudioTrack2> audios =   this.getViewModel().audios.getValue();
        if (albums == null) {
            if (audios == null) {
                HomeViewModel viewModel =  this.getViewModel();
                Context context =  requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                viewModel.loadAudios(context);
            } else {
                this.getViewModel().loadAlbums(audios);
            }
        } else {
            // The loading indicator is hidden only once albums exist. While either load is
            // pending, it keeps its current visibility.
            ProgressBar progressBar =  ((ListScreenBinding) getBinding()).progressLoading;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            progressBar.setVisibility(View.GONE);
            AudioAlbumAdapter audioAlbumAdapter =  this.albumAdapter;
            if (audioAlbumAdapter != null) {

                Intrinsics.checkNotNullParameter(albums, "newAudioAlbums");

                // Clearing and then adding replaces the adapter's list in place, so a repeated
                // emission does not duplicate albums.
                audioAlbumAdapter.albums.clear();
                audioAlbumAdapter.albums.addAll(albums);

                audioAlbumAdapter.notifyDataSetChanged();

                audioAlbumAdapter = this.albumAdapter;
                if (audioAlbumAdapter != null) {
                    // An empty album list shows tvCount and hides the grid, and one or more albums
                    // do the reverse. Both views are set on every refresh.
                    if (audioAlbumAdapter.getItemCount() == DEFAULT_POSITION) {
                        TextView tvCount =  ((ListScreenBinding) getBinding()).tvCount;
                        Intrinsics.checkNotNullExpressionValue(tvCount, "binding.tvNoAlbum");
                        tvCount.setVisibility(View.VISIBLE);
                        ViewGroup rvFolders =  ((ListScreenBinding) getBinding()).rvFolders;
                        Intrinsics.checkNotNullExpressionValue(rvFolders, "binding.rvAllAudioAlbum");
                        rvFolders.setVisibility(View.INVISIBLE);
                    } else {
                        TextView tvCount =  ((ListScreenBinding) getBinding()).tvCount;
                        Intrinsics.checkNotNullExpressionValue(tvCount, "binding.tvNoAlbum");
                        tvCount.setVisibility(View.INVISIBLE);
                        ViewGroup rvFolders =  ((ListScreenBinding) getBinding()).rvFolders;
                        Intrinsics.checkNotNullExpressionValue(rvFolders, "binding.rvAllAudioAlbum");
                        rvFolders.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("audioAlbumAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioAlbumAdapter");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        stopPlayback();
        super.onPause();
    }
    public final AudioHomeActivity getAudioActivity() {
        Lazy  lazy = this.audioActivity;
        return (AudioHomeActivity) lazy.getValue();
    }
    public final HomeViewModel getViewModel() {
        Lazy  lazy = this.viewModel;
        return (HomeViewModel) lazy.getValue();
    }
}
