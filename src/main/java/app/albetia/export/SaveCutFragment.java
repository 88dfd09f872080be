/*
 * Shows an exported audio track. It plays the track, shows its position on a seek bar and a time
 * label, and offers share, delete, set-as-ringtone, back and home actions. onCreateView builds the
 * ExportBinding. onViewCreated attaches LiveData observers on two view models, loads a native ad,
 * creates the MediaPlayer and starts a main-thread ticker that keeps the position readout current,
 * and onClick dispatches the buttons. The binding, player and handler are fields shared with the
 * helper listeners. onPause pauses playback, onDestroyView stops the ticker and releases the
 * player, and onDestroy unregisters the delete-consent launcher.
 */
package app.albetia.export;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ads.nativead.AdHelper;
import app.albetia.effect.CutAudioViewModel;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.ui.binding.ExportBinding;
import app.ui.deletedialog.DeleteAudioDialog;

import cjh.WaveProgressBarlibrary.WaveProgressBar;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SaveCutFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView. Every method that touches views requires it to be non-null and throws
     * otherwise, so none of them may run before onCreateView.
     */
    public ExportBinding binding;
    public AdHelper adHelper;
    /**
     * Created in onViewCreated and shared with ProgressUpdater and CompletionListener. onPause,
     * onDestroyView and the play/pause click throw if it is still null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Main-thread handler that runs the progress ticker. onViewCreated replaces it with a fresh
     * one, and onDestroyView clears all of its pending callbacks.
     */
    public Handler handler;
    /**
     * The runnable the ticker re-posts. ProgressUpdater reads this field on each run, so
     * reassigning it redirects the loop.
     */
    public Runnable progressTicker;
    /**
     * A CutAudioViewModel kept in the activity's store and built by the activity's default
     * factory, so fragments of the same activity share one instance.
     */
    public final Lazy saveCutViewModel;
    /**
     * An ExportViewModel kept in this fragment's own store. It holds the audio output and receives
     * the playback position through setState.
     */
    public final Lazy viewModel;
    /**
     * Launches the system delete-consent prompt on API 30 and later. Its callback finishes the
     * activity once the user approves.
     */
    public ActivityResultLauncher<IntentSenderRequest> permissionLauncher;


    public SaveCutFragment() {
        this.handler = new Handler(Looper.getMainLooper());
        // Default ticker. It reports the position, or 0 when there is no audio output yet or
        // reading it fails, and repeats every 200 ms. onViewCreated swaps it for a ProgressUpdater
        // before this class first posts the ticker.
        this.progressTicker = new Runnable() {
            @Override
            public final void run() {
                int i = 0;
                try {
                    // The player is read only once the audio output LiveData holds a value. Any
                    // exception, including the one thrown for a missing player, is swallowed and
                    // leaves i at 0.
                    if (SaveCutFragment.this.getViewModel().getAudioOutput().getValue() != null) {
                        MediaPlayer mediaPlayer = SaveCutFragment.this.mediaPlayer;
                        if (mediaPlayer != null) {
                            i = mediaPlayer.getCurrentPosition();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        }
                    }
                } catch (Exception ignored) {
                }
                SaveCutFragment.this.getViewModel().setState(i);
                ExportBinding exportBinding = SaveCutFragment.this.binding;
                Intrinsics.checkNotNull(exportBinding);
                SeekBar seekBar = exportBinding.seekBar;
                Intrinsics.checkNotNullExpressionValue(seekBar, "binding.seekBar");
                seekBar.setProgress(i);
                ExportBinding exportBinding2 = SaveCutFragment.this.binding;
                Intrinsics.checkNotNull(exportBinding2);
                TextView textView = exportBinding2.tvStartTime;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStartTime");
                // For example, 125000 ms gives 125 s, that is 2 min and 5 s with no hours, so the
                // pattern "%02d:%02d" prints "02:05". Hours wrap at 24.
                int i2 = i / 1000;
                int i3 = i2 % 60;
                int i4 = (i2 / 60) % 60;
                int i5 = (i2 / 3600) % 24;
                String str = i5 != 0 ? "%02d:%02d:%02d" : "%02d:%02d";
                Object[] objArr = new Object[3];
                if (i5 != 0) {
                    objArr[0] = Integer.valueOf(i5);
                    objArr[1] = Integer.valueOf(i4);
                    objArr[2] = Integer.valueOf(i3);
                } else {
                    objArr[0] = Integer.valueOf(i4);
                    objArr[1] = Integer.valueOf(i3);
                }
                // Trims the argument array to the field count of the chosen pattern.
                String format = String.format(str, Arrays.copyOf(objArr, i5 != 0 ? 3 : 2));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
                SaveCutFragment.this.handler.postDelayed(SaveCutFragment.this.progressTicker, 200);
            }
        };
        // Kind 0 resolves the store from requireActivity(), so this lazy must not be read before
        // the fragment is attached.
        this.saveCutViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CutAudioViewModel.class), new ViewModelStoreSupplier(0, this), new ViewModelStoreOwnerSupplier(this));
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // Kind 1 calls the FragmentSupplier, which returns this fragment, so the store is this
        // fragment's own. The null factory producer leaves the fragment's default factory in use.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExportViewModel.class), new ViewModelStoreSupplier(1, fragmentSupplier), null);
        // Registered in the constructor because activity result launchers must be registered
        // early, before the fragment is created.
        ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // Any result but RESULT_OK (the user approved the deletion) leaves the screen open.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // On approval it confirms with a toast and finishes the host activity, which
                    // closes this screen.
                    Toast.makeText(SaveCutFragment.this.requireContext(), SaveCutFragment.this.getString(R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    SaveCutFragment.this.requireActivity().finish();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…)\n            }\n        }");
        this.permissionLauncher = launcher;
    }

    /**
     * Reading the lazy creates the ExportViewModel on the first call and returns that same
     * instance afterwards.
     */
    public final ExportViewModel getViewModel() {
        return (ExportViewModel) this.viewModel.getValue();
    }

    public final CutAudioViewModel getSaveCutViewModel() {
        return (CutAudioViewModel) this.saveCutViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_save_cut_audio, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that view.
        int i = R.id.actionBar;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.actionBar);
        if (constraintLayout != null) {
            i = R.id.btn_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.btn_back);
            if (appCompatImageView != null) {
                i = R.id.btn_delete;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate.findViewById(R.id.btn_delete);
                if (linearLayoutCompat != null) {
                    i = R.id.btn_home;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.btn_home);
                    if (appCompatImageView2 != null) {
                        i = R.id.btn_play_pause;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) inflate.findViewById(R.id.btn_play_pause);
                        if (appCompatImageView3 != null) {
                            i = R.id.btn_set_ringtone;
                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) inflate.findViewById(R.id.btn_set_ringtone);
                            if (linearLayoutCompat2 != null) {
                                i = R.id.btn_share;
                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) inflate.findViewById(R.id.btn_share);
                                if (linearLayoutCompat3 != null) {
                                    i = R.id.ivProgress;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) inflate.findViewById(R.id.ivProgress);
                                    if (appCompatImageView4 != null) {
                                        i = R.id.layoutContents;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.layoutContents);
                                        if (constraintLayout2 != null) {
                                            i = R.id.layoutLoading;
                                            LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) inflate.findViewById(R.id.layoutLoading);
                                            if (linearLayoutCompat4 != null) {
                                                i = R.id.layoutNativeAds;
                                                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.layoutNativeAds);
                                                if (frameLayout != null) {
                                                    i = R.id.layoutProgress;
                                                    FrameLayout frameLayout2 = (FrameLayout) inflate.findViewById(R.id.layoutProgress);
                                                    if (frameLayout2 != null) {
                                                        i = R.id.progressBarLoading;
                                                        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBarLoading);
                                                        if (progressBar != null) {
                                                            i = R.id.seek_bar;
                                                            SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.seek_bar);
                                                            if (seekBar != null) {
                                                                i = R.id.tv_end_time;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_end_time);
                                                                if (appCompatTextView != null) {
                                                                    i = R.id.tvExportProgress;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tvExportProgress);
                                                                    if (appCompatTextView2 != null) {
                                                                        i = R.id.tv_file_name;
                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) inflate.findViewById(R.id.tv_file_name);
                                                                        if (appCompatTextView3 != null) {
                                                                            i = R.id.tv_start_time;
                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) inflate.findViewById(R.id.tv_start_time);
                                                                            if (appCompatTextView4 != null) {
                                                                                i = R.id.tv_storage_location;
                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) inflate.findViewById(R.id.tv_storage_location);
                                                                                if (appCompatTextView5 != null) {
                                                                                    i = R.id.tv_storage_location_label;
                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) inflate.findViewById(R.id.tv_storage_location_label);
                                                                                    if (appCompatTextView6 != null) {
                                                                                        i = R.id.waterWaveProgress;
                                                                                        WaveProgressBar waveProgressBar = (WaveProgressBar) inflate.findViewById(R.id.waterWaveProgress);
                                                                                        if (waveProgressBar != null) {
                                                                                            // Reached only when all 21 child views were found.
                                                                                            // The root view itself is cast to
                                                                                            // LinearLayoutCompat.
                                                                                            ExportBinding exportBinding = new ExportBinding((LinearLayoutCompat) inflate, constraintLayout, appCompatImageView, linearLayoutCompat, appCompatImageView2, appCompatImageView3, linearLayoutCompat2, linearLayoutCompat3, appCompatImageView4, constraintLayout2, linearLayoutCompat4, frameLayout, frameLayout2, progressBar, seekBar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, waveProgressBar);
                                                                                            this.binding = exportBinding;
                                                                                            LinearLayoutCompat linearLayoutCompat5 = exportBinding.root;
                                                                                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat5, "binding.root");
                                                                                            return linearLayoutCompat5;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without seek_bar fails here with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        // Releases the delete-consent registration along with the fragment.
        this.permissionLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removing every pending callback first stops the ticker loop, so the ticker cannot touch
        // the player or the binding after the player is released.
        this.handler.removeCallbacksAndMessages((Object) null);
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            // The player is stopped and then released, which frees its resources before the view
            // goes away.
            mediaPlayer2.stop();
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.release();
                super.onDestroyView();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
        throw null;
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view against each bound button in turn. A view that matches none of
        // them does nothing.
        Intrinsics.checkNotNullParameter(view, "v");
        ExportBinding exportBinding = this.binding;
        if (exportBinding == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (Intrinsics.areEqual(view, exportBinding.btnBack)) {
            requireActivity().finish();
        } else {
            ExportBinding exportBinding2 = this.binding;
            if (exportBinding2 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (Intrinsics.areEqual(view, exportBinding2.btnHome)) {
                startActivity(HomeActivity.createIntent(requireContext()));
            } else {
                ExportBinding exportBinding3 = this.binding;
                if (exportBinding3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (Intrinsics.areEqual(view, exportBinding3.btnPlayPause)) {
                    // Toggles playback, then sets the button's selected state from isPlaying(), so
                    // the icon reflects what the player actually did.
                    MediaPlayer mediaPlayer2 = this.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        if (mediaPlayer2.isPlaying()) {
                            mediaPlayer2.pause();
                        } else {
                            mediaPlayer2.start();
                        }
                        ExportBinding exportBinding4 = this.binding;
                        if (exportBinding4 != null) {
                            exportBinding4.btnPlayPause.setSelected(mediaPlayer2.isPlaying());
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                } else {
                    ExportBinding exportBinding5 = this.binding;
                    if (exportBinding5 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (Intrinsics.areEqual(view, exportBinding5.btnShare)) {
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Requires the export view model to already hold an output track. The
                        // track's url is used as a file path.
                        AudioTrack2 audio = getViewModel().getAudioOutput().getValue();
                        Intrinsics.checkNotNull(audio);
                        File file = new File(audio.url);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.STREAM",
                                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                        shareIntent.setType("audio/*");
                        context.startActivity(Intent.createChooser(shareIntent, "share_via"));
                    } else {
                        ExportBinding exportBinding6 = this.binding;
                        if (exportBinding6 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else if (Intrinsics.areEqual(view, exportBinding6.btnDelete)) {
                            AudioTrack2 output = getViewModel().getAudioOutput().getValue();
                            Intrinsics.checkNotNull(output);
                            Intrinsics.checkNotNullExpressionValue(output, "viewModel.audioOutput.value!!");
                            AudioTrack2 audioTrack = output;
                            // API 30 and later go through a system consent prompt built by
                            // MediaStore.createDeleteRequest. Earlier versions show
                            // DeleteAudioDialog instead.
                            if (Build.VERSION.SDK_INT >= 30) {
                                ArrayList<Uri> arrayList = new ArrayList<>();
                                // The track's MediaStore id is appended to the external audio
                                // collection URI. For example, id 42 gives a URI ending in
                                // /audio/media/42.
                                arrayList.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioTrack.id));
                                Context context2 = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                                MediaStore.createDeleteRequest(context2.getContentResolver(), arrayList);
                                Context context3 = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
                                ContentResolver contentResolver = context3.getContentResolver();
                                ArrayList<Uri> arrayList2 = new ArrayList<>();
                                // Only URIs the app may not yet write need the user's consent
                                for (Uri next : arrayList) {
                                    // Outside a binder call on the main thread,
                                    // Binder.getCallingPid and getCallingUid report this app's own
                                    // process.
                                    if (requireActivity().checkUriPermission(next, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                                        arrayList2.add(next);
                                    }
                                }
                                // When every URI is already writable, the filtered list is empty,
                                // so the full list is passed instead. With the single track here,
                                // the request always covers that one URI.
                                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(contentResolver, arrayList2.isEmpty() ? arrayList : arrayList2);
                                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "MediaStore.createDeleteR…RANTED\n                })");
                                ActivityResultLauncher<IntentSenderRequest> launcher = this.permissionLauncher;
                                IntentSender intentSender = createDeleteRequest.getIntentSender();
                                // The outcome of the prompt arrives in the callback registered in
                                // the constructor.
                                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
                            } else {
                                Intrinsics.checkNotNullParameter(audioTrack, "audio");
                                DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
                                // Below API 30 the track is passed to DeleteAudioDialog as its
                                // arg_audio argument. The dialog is shown in the child fragment
                                // manager, tagged with its class name.
                                deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", audioTrack)));
                                deleteAudioDialog.show(getChildFragmentManager(), DeleteAudioDialog.class.getName());
                            }
                        } else {
                            ExportBinding exportBinding7 = this.binding;
                            if (exportBinding7 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else if (Intrinsics.areEqual(view, exportBinding7.btnSetRingtone)) {
                                // Setting a ringtone needs the write-settings permission, which
                                // the user grants on a system settings screen rather than through
                                // a runtime prompt.
                                if (Settings.System.canWrite(requireContext())) {
                                    MusicUtils instance = MusicUtils.INSTANCE;
                                    FragmentActivity activity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    AudioTrack2 audio = getViewModel().getAudioOutput().getValue();
                                    Intrinsics.checkNotNull(audio);
                                    Intrinsics.checkNotNullExpressionValue(audio, "viewModel.audioOutput.value!!");
                                    instance.setAsRingtone(activity, audio);
                                    return;
                                }
                                // Without the permission, a toast tells the user why, and they are
                                // sent to this app's write-settings page, addressed by a package:
                                // URI.
                                Toast.makeText(requireContext(), getString(R.string.msg_request_ringtone_permission), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                                StringBuilder sb = new StringBuilder();
                                sb.append("package:");
                                Context context4 = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                                sb.append(context4.getPackageName());
                                intent.setData(Uri.parse(sb.toString()));
                                intent.addFlags(268435456);
                                // Any failure to open the settings screen is ignored, so the toast
                                // is the only feedback.
                                try {
                                    startActivity(intent);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            // Pauses only if playing and clears the button's selected state, so the screen shows
            // playback as paused when it comes back.
            boolean isPlaying = mediaPlayer2.isPlaying();
            if (isPlaying) {
                mediaPlayer2.pause();
                ExportBinding exportBinding = this.binding;
                if (exportBinding != null) {
                    exportBinding.btnPlayPause.setSelected(false);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reading the getter forces the activity-scoped view model to exist before any observer is
        // attached.
        Objects.requireNonNull(getSaveCutViewModel());
        // The observers are bound to the view lifecycle, so they stop receiving updates when the
        // view is destroyed and are added again on the next onViewCreated.
        getSaveCutViewModel().getAudioInfoEvent().observe(getViewLifecycleOwner(), new ExportProgressObserver<>(this));
        getSaveCutViewModel().getOutputAudio().observe(getViewLifecycleOwner(), new AudioOutputObserver<>(0, this));
        getSaveCutViewModel().getErrorEvent().observe(getViewLifecycleOwner(), new ResetStateObserver<>(this));
        getSaveCutViewModel().getMessage().observe(getViewLifecycleOwner(), new FileNameObserver<>(this));
        // The fragment-scoped ExportViewModel feeds the audio output and the finished signal to
        // their own observers.
        getViewModel().getAudioOutput().observe(getViewLifecycleOwner(), new AudioOutputObserver<>(1, this));
        getViewModel().getFinished().observe(getViewLifecycleOwner(), new ExitDialogObserver<>(this));
        // A new AdHelper is made for each view. The native ad listener receives this fragment.
        this.adHelper = new AdHelper();
        AdHelper adHelper2 = this.adHelper;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        adHelper2.loadAd(activity, new ExportNativeAdListener(this));
        // A fresh handler replaces the one from the constructor, and a ProgressUpdater becomes the
        // ticker. post() only queues the ticker, so it first runs after this method returns. By
        // then mediaPlayer below has been assigned, which ProgressUpdater needs.
        Handler handler2 = new Handler(Looper.getMainLooper());
        this.handler = handler2;
        this.progressTicker = new ProgressUpdater(this);
        handler2.post(this.progressTicker);
        // Audio attributes are applied to the new player before any preparation. The player is
        // then stored in the field that the ticker, the listeners and the click handler read.
        MediaPlayer mediaPlayer2 = new MediaPlayer();
        AudioAttributes build = new AudioAttributes.Builder().setContentType(2).setUsage(1).build();
        mediaPlayer2.setAudioAttributes(build);
        this.mediaPlayer = mediaPlayer2;
        ExportBinding exportBinding = this.binding;
        if (exportBinding != null) {
            exportBinding.btnBack.setOnClickListener(this);
            ExportBinding exportBinding2 = this.binding;
            if (exportBinding2 != null) {
                exportBinding2.btnHome.setOnClickListener(this);
                ExportBinding exportBinding3 = this.binding;
                if (exportBinding3 != null) {
                    exportBinding3.btnPlayPause.setOnClickListener(this);
                    ExportBinding exportBinding4 = this.binding;
                    if (exportBinding4 != null) {
                        exportBinding4.btnShare.setOnClickListener(this);
                        ExportBinding exportBinding5 = this.binding;
                        if (exportBinding5 != null) {
                            exportBinding5.btnDelete.setOnClickListener(this);
                            ExportBinding exportBinding6 = this.binding;
                            if (exportBinding6 != null) {
                                exportBinding6.btnSetRingtone.setOnClickListener(this);
                                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                                if (mediaPlayer3 != null) {
                                    // When playback completes, CompletionListener resets the
                                    // play/pause button.
                                    mediaPlayer3.setOnCompletionListener(new CompletionListener(this));
                                    ExportBinding exportBinding7 = this.binding;
                                    if (exportBinding7 != null) {
                                        // Seek bar changes go to a SeekBarListener that holds this
                                        // fragment.
                                        exportBinding7.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
