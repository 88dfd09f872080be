/*
 * Bottom-sheet-style dialog that lists built-in sounds in a two-column grid, previews them through
 * the shared `AudioPlayer`, and offers a cancel button and an add-from-device button.
 * `inflateBinding` builds a `ListBinding` from the layout. `initViews` then takes the player
 * singleton, registers itself as its listener and attaches a `DefaultSoundAdapter` whose two
 * callbacks are `DefaultSoundCallback` instances for preview and add. `initListeners` wires the
 * footer card and the header layout to `AddMusicClickListener`. `releaseResources` releases the
 * player and unregisters the listener. Play-state changes from the player are pushed into the
 * adapter so the grid can redraw its play state.
 */
package app.ui.addmusic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.audio.files.AudioPlayer;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.ListBinding;
import app.events.PlayerListener;
import app.mix.editor.list.DefaultSoundAdapter;
import com.mp3cutter.mixaudio.musiceditor.R;

public final class AddMusicDialog extends BaseBindingDialogFragment implements PlayerListener {
    /**
     * Created in `initViews`; `onPlayStateChanged` dereferences it, so player callbacks must not
     * arrive before `initViews` has run.
     */
    public DefaultSoundAdapter defaultSoundAdapter;
    public AudioPlayer exoPlayerControl;
    /**
     * URL of the sound last tapped for preview; `DefaultSoundCallback` compares against it to
     * decide between toggling and starting a new sound.
     */
    public String currentSoundPath = "";

    /**
     * Static accessor used by `DefaultSoundCallback` to reach the player held by the dialog.
     */
    public static final AudioPlayer getExoPlayerControl(AddMusicDialog addMusicDialog) {
        AudioPlayer audioPlayer = addMusicDialog.exoPlayerControl;
        return audioPlayer;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_add_music, viewGroup, false);
        // `i` always holds the ID currently being looked up, so the exception at the end names the
        // first view that was not found.
        int i = R.id.btn_add;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view.findViewById(R.id.btn_add);
        if (linearLayoutCompat != null) {
            i = R.id.btn_cancel;
            CardView cardView = (CardView) view.findViewById(R.id.btn_cancel);
            if (cardView != null) {
                i = R.id.iv_add;
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_add);
                if (appCompatImageView != null) {
                    i = R.id.rv_default_music;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_default_music);
                    if (recyclerView != null) {
                        i = R.id.tv_add;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_add);
                        if (appCompatTextView != null) {
                            i = R.id.tv_header_text;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_header_text);
                            if (appCompatTextView2 != null) {
                                // Arguments map the layout views to the binding: `btn_add` becomes
                                // `layoutHeader`, `btn_cancel` becomes `cardFooter`, and
                                // `rv_default_music` becomes `rvItems`.
                                ListBinding listBinding = new ListBinding((FrameLayout) view, linearLayoutCompat, cardView, appCompatImageView, recyclerView, appCompatTextView, appCompatTextView2);
                                return listBinding;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // app.events.PlayerListener
    public void onPlayStateChanged(boolean playing, boolean flag) {
        // The adapter holds a single playing flag and redraws every item, not just the one being
        // previewed.
        DefaultSoundAdapter adapter = this.defaultSoundAdapter;
        adapter.playing = playing;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // Double-checked lazy creation of the process-wide player, so all dialogs share one
        // instance.
        if (AudioPlayer.instance == null) {
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        AudioPlayer audioPlayer = AudioPlayer.instance;
        this.exoPlayerControl = audioPlayer;
        // Registers this dialog before the adapter exists. The adapter is assigned on the next
        // line, in the same call.
        audioPlayer.progressListener = this;
        this.defaultSoundAdapter = new DefaultSoundAdapter(new DefaultSoundCallback(0, this), new DefaultSoundCallback(1, this));
        RecyclerView recyclerView = ((ListBinding) getBinding()).rvItems;
        recyclerView.setAdapter(this.defaultSoundAdapter);
        RecyclerView recyclerView2 = ((ListBinding) getBinding()).rvItems;
        // Grid with 2 columns, orientation 1 (vertical) and no reverse layout.
        recyclerView2.setLayoutManager(new GridLayoutManager(requireContext(), 2, 1, false));
    }

    @Override
    public void initListeners() {
        CardView cardView = ((ListBinding) getBinding()).cardFooter;
        AddMusicClickListener addMusicClickListener = new AddMusicClickListener(0, this);
        // Footer card is the cancel button: type 0 only dismisses.
        cardView.setOnClickListener(addMusicClickListener);
        LinearLayoutCompat linearLayoutCompat = ((ListBinding) getBinding()).layoutHeader;
        AddMusicClickListener addMusicClickListener2 = new AddMusicClickListener(1, this);
        // Header layout is the add button: type 1 dismisses and opens the device audio picker.
        linearLayoutCompat.setOnClickListener(addMusicClickListener2);
    }

    @Override
    public void releaseResources() {
        // Clearing the listener after release stops the shared singleton from calling back into
        // this dialog once it is gone.
        this.exoPlayerControl.release();
        this.exoPlayerControl.progressListener = null;
    }

    @Override // app.events.PlayerListener
    public void onPositionChanged(long position) {
    }
}
