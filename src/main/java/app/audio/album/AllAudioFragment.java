/*
 * Lists audio tracks from a HomeViewModel scoped to the host activity and plays previews through
 * the shared AudioPlayer singleton. It filters the list by search text that the host forwards, and
 * it hands a chosen track to the host according to the pick mode. createBinding inflates the
 * views. initViews builds the adapter, claims the player, registers the search listener and calls
 * refreshList, and everything that touches audioAdapter or player throws until it has run.
 * observeData reruns refreshList on each change of the view model's audios. onPause stops playback
 * and onStopFragment releases the player.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.audio.files.AudioPlayer;
import app.audio.home.HomeViewModel;
import app.dialog.FileErrorDialog;
import app.events.ErrorListener;
import app.events.ResetEvent;
import app.explorer.adapter.AudioTrackAdapter;
import app.media.model.AudioTrack2;
import app.ui.base.BaseFragment;
import app.ui.binding.RecyclerProgressBinding;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.LazyKt;

public final class AllAudioFragment extends BaseFragment {
    /**
     * HostActivityProvider resolves this on the first getHostActivity call and the result is
     * cached. The cast fails with ClassCastException if the fragment sits in any other activity.
     */
    public final Lazy activityHolder = LazyKt.lazy(new HostActivityProvider());
    /**
     * Stays null until initViews; read it through getAudioAdapter, which throws instead of
     * returning null.
     */
    public AudioTrackAdapter audioAdapter;
    public static final int NO_ACTION_CODE = 0;
    public AudioPlayer player;
    /**
     * Starts at 100 and initViews overwrites it with the host's mode; AudioModeAction branches on
     * it.
     */
    public int pickMode = 100;
    /**
     * canGoBack returns this as is; it starts true.
     */
    public boolean backEnabled = true;
    /**
     * Both the store and the factory come from the activity, so this HomeViewModel is the
     * activity's instance. Anything else that asks that store for the same class gets the same
     * object.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new FragmentStoreProvider(this), new FragmentFactoryProvider(this));

    /**
     * The callback classes use this getter. It throws UninitializedPropertyAccessException when
     * audioAdapter is unset, and the throw null after that call is never reached.
     */
    public static final AudioTrackAdapter getAudioAdapter(AllAudioFragment fragment) {
        AudioTrackAdapter audioTrackAdapter = fragment.audioAdapter;
        if (audioTrackAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
        return audioTrackAdapter;
    }

    /**
     * Same contract as getAudioAdapter, for the player that initViews assigns.
     */
    public static final AudioPlayer getPlayer(AllAudioFragment fragment) {
        AudioPlayer audioPlayer = fragment.player;
        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        return audioPlayer;
    }

    // Shows an error dialog when the audio file no longer exists on disk
    public static final boolean isFileMissing(AllAudioFragment fragment, AudioTrack2 audio) {
        // Checks audio.url as a plain file path. It returns true after showing the dialog, and
        // callers then skip the track; a null fragment fails here with NullPointerException.
        Objects.requireNonNull(fragment);
        boolean missing;
        if (!new File(audio.url).exists()) {
            new FileErrorDialog().show(fragment.getParentFragmentManager(), FileErrorDialog.class.getName());
            missing = true;
        } else {
            missing = false;
        }
        return missing;
    }

    /**
     * Each lookup first stores its ID in i, so the exception names the first view missing from
     * fragment_all_audio. For example, an absent progress_bar gives a message built from
     * R.id.progress_bar's resource name. The root is cast to FrameLayout, and the four children go
     * into RecyclerProgressBinding.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_all_audio, viewGroup, false);
        int i = R.id.layout_root_view;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.layout_root_view);
        if (constraintLayout != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                i = R.id.rv_all_track;
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_all_track);
                if (recyclerView != null) {
                    i = R.id.tv_no_audio;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_no_audio);
                    if (appCompatTextView != null) {
                        RecyclerProgressBinding fragmentAllAudioBinding = new RecyclerProgressBinding((FrameLayout) inflate, constraintLayout, progressBar, recyclerView, appCompatTextView);
                        Intrinsics.checkNotNullExpressionValue(fragmentAllAudioBinding, "FragmentAllAudioBinding.\u2026flater, container, false)");
                        return fragmentAllAudioBinding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public boolean canGoBack() {
        return this.backEnabled;
    }

    /**
     * Supplier for activityHolder. requireActivity throws IllegalStateException if the fragment is
     * not attached when the lazy value is first read.
     */
    public final class HostActivityProvider extends Lambda<AudioHomeActivity> implements Function0<AudioHomeActivity> {
        public HostActivityProvider() {
            super(0);
        }

        @Override
        public AudioHomeActivity invoke() {
            return (AudioHomeActivity) AllAudioFragment.this.requireActivity();
        }
    }

    public final AudioHomeActivity getHostActivity() {
        return (AudioHomeActivity) this.activityHolder.getValue();
    }

    /**
     * Pauses the shared player and clears the adapter's playing row so that no item stays
     * highlighted. The player is checked first, so when neither field is set the error names
     * player.
     */
    public final void stopPlayback() {
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.pause();
            AudioTrackAdapter audioTrackAdapter = this.audioAdapter;
            if (audioTrackAdapter != null) {
                audioTrackAdapter.resetPlayingPosition();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * While the view model's audios are still null, this asks the view model to load and returns
     * without touching the views; the observer set up in observeData calls it again when the value
     * changes. Once a list exists, the progress bar goes GONE (8) and the list is submitted.
     */
    public final void refreshList() {
        boolean hasAudios;
        ArrayList audios = getSearchViewModel().audios.getValue();
        if (audios == null) {
            HomeViewModel searchViewModel = getSearchViewModel();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            searchViewModel.loadAudios(context);
            return;
        }
        ProgressBar progressBar = ((RecyclerProgressBinding) getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(8);
        AudioTrackAdapter audioTrackAdapter = this.audioAdapter;
        if (audioTrackAdapter != null) {
            audioTrackAdapter.submitAudios(audios);
            if (audios.size() == 0) {
                hasAudios = false;
            } else {
                hasAudios = true;
            }
            // An empty list shows textMessage and hides the RecyclerView with INVISIBLE (4); a
            // non-empty list does the reverse.
            if (!hasAudios) {
                TextView textView = ((RecyclerProgressBinding) getBinding()).textMessage;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoAudio");
                textView.setVisibility(0);
                ViewGroup viewGroup = ((RecyclerProgressBinding) getBinding()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.rvAllTrack");
                viewGroup.setVisibility(4);
                return;
            }
            TextView textView2 = ((RecyclerProgressBinding) getBinding()).textMessage;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoAudio");
            textView2.setVisibility(4);
            ViewGroup viewGroup2 = ((RecyclerProgressBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.rvAllTrack");
            viewGroup2.setVisibility(0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
        throw null;
    }

    public final HomeViewModel getSearchViewModel() {
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override
    public void initViews() {
        AudioModeAction audioModeAction = new AudioModeAction(this);
        AudioClickAction audioClickAction = new AudioClickAction(this);
        // The click action is passed first and the mode action second.
        this.audioAdapter = new AudioTrackAdapter(audioClickAction, audioModeAction);
        RecyclerView recyclerView = ((RecyclerProgressBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvAllTrack");
        Context context = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        RecyclerView recyclerView2 = ((RecyclerProgressBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvAllTrack");
        AudioTrackAdapter audioTrackAdapter = this.audioAdapter;
        if (audioTrackAdapter != null) {
            recyclerView2.setAdapter(audioTrackAdapter);
            // refreshList reads audioAdapter, so this call must follow the assignment above.
            refreshList();
            // Create the shared player on first use
            if (AudioPlayer.instance == null) {
                // The inner check repeats the test after taking the class lock, so a thread that
                // waited on the lock does not create a second instance.
                synchronized (AudioPlayer.class) {
                    if (AudioPlayer.instance == null) {
                        AudioPlayer.instance = new AudioPlayer();
                    }
                }
            }
            AudioPlayer audioPlayer = AudioPlayer.instance;
            Intrinsics.checkNotNull(audioPlayer);
            // player holds the same process-wide object as AudioPlayer.instance, not a separate
            // one.
            this.player = audioPlayer;
            AudioHomeActivity hostActivity = getHostActivity();
            // Becomes the host's single searchListener. onError receives the search text through
            // SearchTextWatcher, and onComplete puts back the full list.
            ErrorListener searchEvent = new ErrorListener() {
                @Override
                public void onComplete() {
                    AudioTrackAdapter adapter = AllAudioFragment.getAudioAdapter(AllAudioFragment.this);
                    adapter.filteredAudios.clear();
                    adapter.filteredAudios.addAll(adapter.audios);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String text) {
                    Intrinsics.checkNotNullParameter(text, "text");
                    AudioTrackAdapter adapter = AllAudioFragment.getAudioAdapter(AllAudioFragment.this);
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(text, "text");
                    // Empty text restores every track, the same as onComplete.
                    if (text.length() == 0) {
                        adapter.filteredAudios.clear();
                        adapter.filteredAudios.addAll(adapter.audios);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Compare titles without diacritics and case
                        Intrinsics.checkNotNullParameter(text, "str");
                        // Worked example: under NFD the query "  Café " splits é into e plus a
                        // combining accent, the pattern removes the accent, and uppercasing gives
                        // "  CAFE ", which trims to "CAFE". A title "cafe del mar" becomes "CAFE
                        // DEL MAR" and matches. Uppercasing follows the device's default locale.
                        String normalizedQuery = Normalizer.normalize(text, Normalizer.Form.NFD);
                        Intrinsics.checkNotNullExpressionValue(normalizedQuery, "Normalizer.normalize(str, Normalizer.Form.NFD)");
                        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(\"\\\\p{InC\u2026iningDiacriticalMarks}+\")");
                        String strippedQuery = pattern.matcher(normalizedQuery).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(strippedQuery, "pattern.matcher(nfdNorma\u2026zedString).replaceAll(\"\")");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                        String upperQuery = strippedQuery.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperQuery, "(this as java.lang.String).toUpperCase(locale)");
                        // A query of only spaces trims to an empty string, and contains is true
                        // for an empty string, so every track is kept.
                        String query = StringsKt.trim((CharSequence) upperQuery).toString();
                        adapter.filteredAudios.clear();
                        // Filtering starts from the full audios list on every call, so a shorter
                        // query widens the result again; this loop only changes filteredAudios.
                        for (AudioTrack2 audio : adapter.audios) {
                            String title = audio.name;
                            Intrinsics.checkNotNullParameter(title, "str");
                            String normalizedTitle = Normalizer.normalize(title, Normalizer.Form.NFD);
                            Intrinsics.checkNotNullExpressionValue(normalizedTitle, "Normalizer.normalize(str, Normalizer.Form.NFD)");
                            Pattern titlePattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                            Intrinsics.checkNotNullExpressionValue(titlePattern, "Pattern.compile(\"\\\\p{InC\u2026iningDiacriticalMarks}+\")");
                            String strippedTitle = titlePattern.matcher(normalizedTitle).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(strippedTitle, "pattern.matcher(nfdNorma\u2026zedString).replaceAll(\"\")");
                            Locale titleLocale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(titleLocale, "Locale.getDefault()");
                            String upperTitle = strippedTitle.toUpperCase(titleLocale);
                            Intrinsics.checkNotNullExpressionValue(upperTitle, "(this as java.lang.String).toUpperCase(locale)");
                            // Both sides are already uppercased, so the case-sensitive contains
                            // (false) still ignores case; the title is trimmed the same way as the
                            // query.
                            if (StringsKt.contains(StringsKt.trim((CharSequence) upperTitle).toString(), query, false)) {
                                adapter.filteredAudios.add(audio);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            hostActivity.getClass();
            Intrinsics.checkNotNullParameter(searchEvent, "searchEvent");
            // This assignment replaces any listener set earlier, so only the fragment whose
            // initViews ran last receives the search text.
            hostActivity.searchListener = searchEvent;
            // Mode 200 also opens the merge fragment right away; both paths leave the search
            // listener installed.
            this.pickMode = getHostActivity().mode;
            if (this.pickMode == 200) {
                ((AudioHomeActivity) requireActivity()).showMergeFragment();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
        throw null;
    }

    @Override
    public void observeData() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        // The delivered list is ignored, and refreshList reads the current value again from the
        // view model.
        getSearchViewModel().audios.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ArrayList list = (ArrayList) o;
                AllAudioFragment fragment = AllAudioFragment.this;
                int noActionCode = AllAudioFragment.NO_ACTION_CODE;
                fragment.refreshList();
            }
        });
    }

    /**
     * Releases the shared player and throws if initViews never assigned it.
     */
    @Override
    public void onStopFragment() {
        AudioPlayer audioPlayer = this.player;
        if (audioPlayer != null) {
            audioPlayer.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }

    /**
     * Runs on the main thread per ThreadMode.MAIN. A ResetEvent clears the adapter's playing row
     * without the pause that stopPlayback adds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ResetEvent trimmedAudioEvent) {
        Intrinsics.checkNotNullParameter(trimmedAudioEvent, "trimmedAudioEvent");
        if (this.audioAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");
            throw null;
        }
        this.audioAdapter.resetPlayingPosition();
    }

    /**
     * Playback stops before super.onPause, so a preview does not keep playing while the fragment
     * is paused; this throws if initViews has not run.
     */
    @Override
    public void onPause() {
        stopPlayback();
        super.onPause();
    }
}
