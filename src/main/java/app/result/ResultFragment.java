/*
 * Result screen for a saved audio file: it plays the file with a seek bar and elapsed-time label,
 * shows export progress and the output name, hosts a native ad, and offers back, home, share,
 * delete and set-as-ringtone buttons. onViewCreated wires view-model observers, the ad, a 100 ms
 * progress ticker, the media player and click handlers, and the helper listener classes reach back
 * into the public fields here. onPause pauses playback, and onDestroyView stops the ticker and
 * releases the player.
 */
package app.result;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;

import app.ads.nativead.AdHelper;
import app.ui.binding.SaveMergeAudioBinding;
import app.media.model.AudioTrack2;
import app.ui.deletedialog.DeleteAudioDialog;
import app.audio.merge.MergeAudioViewModel;
import app.media.util.MusicUtils;

import com.media.audiocuter.ui.home.HomeActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.IndexedObserver;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ResultFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreateView and read by the helper listeners, several of which checkNotNull it
     * before use.
     */
    public SaveMergeAudioBinding binding;
    public AdHelper adLoader;
    /**
     * Handler and ticker form the playback progress loop; both are created in onViewCreated and
     * cleared in onDestroyView, which is what stops the ticker from re-posting itself.
     */
    public Handler progressHandler;
    public Runnable progressTicker;
    /**
     * Created in onViewCreated and released and nulled in onDestroyView; each user here checks it
     * for null first.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Lazily resolves an ExportViewModel scoped to this fragment: StoreProvider mode 1 asks
     * FragmentProvider for this fragment's store, and with no factory producer the fragment's
     * default factory builds it.
     */
    public final Lazy playbackViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExportViewModel.class),
            new StoreProvider(1, new FragmentProvider(this)), null);
    /**
     * Lazily resolves a MergeAudioViewModel from the host activity's store with the activity's
     * default factory, so it is the same instance other fragments of that activity get.
     */
    public final Lazy exportViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MergeAudioViewModel.class),
            new StoreProvider(0, this), new ActivityOwnerProvider(this));

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; it receives the outcome of the system delete confirmation.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intrinsics.checkNotNullExpressionValue(result, "result");
            // Only a confirmed delete acts, with a short toast and then finishing the host
            // activity; any other result code leaves the screen as is.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Toast.makeText(requireContext(), getString(R.string.msg_deleted_file),
                        0).show();
                requireActivity().finish();
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = SaveMergeAudioBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayoutCompat linearLayoutCompat = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.root");
        return linearLayoutCompat;
    }

    @Override
    public void onDestroy() {
        deleteLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Nulling the ticker and clearing every queued message ends the 100 ms loop; without this
        // the updater would keep touching a destroyed view.
        progressTicker = null;
        Handler progressHandler = this.progressHandler;
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        this.progressHandler = null;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // The player is stopped, then released to free its native resources; nulling it
            // afterwards makes the seek and tick callbacks skip it.
            mediaPlayer.stop();
        }

        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }

        this.mediaPlayer = null;
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Clicks are told apart by comparing the view against each bound button; a view matching
        // none is ignored.
        if (Intrinsics.areEqual(v, binding.btnBack)) {
            requireActivity().onBackPressed();
        } else if (Intrinsics.areEqual(v, binding.btnHome)) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            startActivity(HomeActivity.createIntent(context));
        } else if (Intrinsics.areEqual(v, binding.btnPlayPause)) {
            // With no player the button does nothing; otherwise playback toggles and the button's
            // selected state mirrors isPlaying after the toggle.
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }

                final ImageView btnPlayPause = binding.btnPlayPause;

                Intrinsics.checkNotNullExpressionValue(btnPlayPause, "binding.btnPlayPause");
                btnPlayPause.setSelected(mediaPlayer.isPlaying());
            }



        } else if (Intrinsics.areEqual(v, binding.btnShare)) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            // Share needs an audio value present; checkNotNull throws if the playback view model
            // holds none.
            AudioTrack2 value1 = getPlaybackViewModel().audioLiveData.getValue();
            Intrinsics.checkNotNull(value1);
            String url = value1.url;
            File file = new File(url);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(file, "fileVideo");

            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.SEND");


            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared for this app, or getUriForFile throws; a content URI is shared instead of a
            // raw file path.
            Uri uriForFile =
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

            intent2.putExtra("android.intent.extra.STREAM", uriForFile);
            // The chooser offers apps accepting audio; its title is the literal "share_via".
            intent2.setType("audio/*");
            context.startActivity(Intent.createChooser(intent2, "share_via"));
        } else if (Intrinsics.areEqual(v, binding.btnDelete)) {

            Object value1 = getPlaybackViewModel().audioLiveData.getValue();
            Intrinsics.checkNotNull(value1);
            Intrinsics.checkNotNullExpressionValue(value1, "viewModel.audioOutput.value!!");
            AudioTrack2 audio = (AudioTrack2) value1;

            // On API 30 and above deletion goes through MediaStore's system confirmation; older
            // versions use the app's own delete dialog.
            if (Build.VERSION.SDK_INT >= 30) {

                ArrayList<Uri> uris = new ArrayList<>();
                // The MediaStore URI is built from the track id, e.g. id 42 gives the external
                // audio collection URI with "/42" appended.
                uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id));

                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MediaStore.createDeleteRequest(context.getContentResolver(), uris);

                context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                ContentResolver contentResolver = context.getContentResolver();
                ArrayList grantedUris = new ArrayList<>();
                // keeps the uris without write permission, so the system asks the user for them
                for (Object item : uris) {
                    Uri it = (Uri) item;
                    // Any result other than PERMISSION_GRANTED means write access is not held.
                    if (requireActivity().checkUriPermission(it,
                            Binder.getCallingPid(), Binder.getCallingUid(),
                            2) != 0) {
                        grantedUris.add(item);
                    }
                }
                // When write access is already held for every URI the filtered list is empty, so
                // the full list is passed instead and the request never gets an empty list.
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(
                        contentResolver,
                        grantedUris.isEmpty() ? uris : grantedUris);
                Intrinsics.checkNotNullExpressionValue(deleteRequest, "MediaStore.createDeleteR\u2026RANTED\n                })");
                ActivityResultLauncher<IntentSenderRequest> launcher = this.deleteLauncher;
                IntentSender intentSender = deleteRequest.getIntentSender();
                // The user's choice comes back through deleteLauncher's callback.
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
            } else {
                Intrinsics.checkNotNullParameter(audio, "audio");
                DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
                // The track travels to the dialog as a bundle argument under "arg_audio", so
                // AudioTrack2 must be a type bundleOf accepts.
                deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", audio)));
                deleteAudioDialog.show(getChildFragmentManager(), DeleteAudioDialog.class.getName());

            }
        } else if (Intrinsics.areEqual(v, binding.btnSetRingtone)) {

            // The write-settings grant is checked on each click rather than remembered.
            if (Settings.System.canWrite(requireContext())) {
                // setting as ringtone only if has system settings rights
                MusicUtils musicUtils = MusicUtils.INSTANCE;
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Object value1 = getPlaybackViewModel().audioLiveData.getValue();
                Intrinsics.checkNotNull(value1);
                Intrinsics.checkNotNullExpressionValue(value1, "viewModel.audioOutput.value!!");

                musicUtils.setAsRingtone(requireActivity, (AudioTrack2) value1);
            } else {
                // requesting system settings write rights
                Toast.makeText(requireContext(),
                        getString(R.string.msg_request_ringtone_permission),
                        Toast.LENGTH_SHORT).show();
                Intent intent3 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                StringBuilder sb = new StringBuilder();
                sb.append("package:");
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                sb.append(context.getPackageName());
                // The data URI "package:" plus this package's name opens the settings page for
                // this app directly.
                intent3.setData(Uri.parse(sb.toString()));
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A missing settings screen would throw ActivityNotFoundException; it is
                // swallowed, leaving only the toast.
                try {
                    startActivity(intent3);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onPause() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // Leaving the screen pauses a playing player and clears the button so the two stay in
        // step; a paused or absent player is left alone.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            final ImageView btnPlayPause = binding.btnPlayPause;
            Intrinsics.checkNotNullExpressionValue(btnPlayPause, "binding.btnPlayPause");
            btnPlayPause.setSelected(false);
        }
        super.onPause();
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");


        // Every observer is registered with the view lifecycle owner as owner, and each one reads
        // its views through the fragment's binding.
        getExportViewModel().progress.observe(getViewLifecycleOwner(), new ExportProgressObserver<>(this));

        getExportViewModel().selectedAudio.observe(getViewLifecycleOwner(), new IndexedObserver<>(0, this));

        getExportViewModel().selectedFlag.observe(getViewLifecycleOwner(), new ExportResetObserver<>(this));

        getExportViewModel().selectedName.observe(getViewLifecycleOwner(), new FileNameObserver<>(this));

        getPlaybackViewModel().audioLiveData.observe(getViewLifecycleOwner(), new IndexedObserver<>(1, this));

        // Any non-null loading value, including the true set by ExportResetObserver, opens the
        // export error dialog.
        getPlaybackViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new ShowDialogObserver<>(this));

        adLoader = new AdHelper();
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

        // The ad listener reveals or hides binding.layoutNativeAds depending on the load outcome.
        adLoader.loadNativeAd(requireActivity, new ResultAdListener(this));


        // Bound to the main looper so ticks run on the UI thread and may touch views.
        progressHandler = new Handler(Looper.getMainLooper());
        progressTicker = new PlaybackProgressUpdater(this);


        // Start progress ticker
        final Handler progressHandler1 = this.progressHandler;
        final Runnable progressTicker1 = this.progressTicker;
        Intrinsics.checkNotNull(progressTicker1);
        // post only queues the first tick; it runs after onViewCreated returns, by which time
        // mediaPlayer below is set.
        progressHandler1.post(progressTicker1);

        // Setup Media player
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Attributes mark the stream as music played for media use.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        mediaPlayer.setAudioAttributes(audioAttributes);

        this.mediaPlayer = mediaPlayer;

        binding.btnBack.setOnClickListener(this);

        binding.btnHome.setOnClickListener(this);

        binding.btnPlayPause.setOnClickListener(this);

        binding.btnShare.setOnClickListener(this);


        binding.btnDelete.setOnClickListener(this);

        binding.btnSetRingtone.setOnClickListener(this);


        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnCompletionListener(new PlaybackCompletionListener(this));
        }

        // Seek bar drags both move the player and update the time label through
        // SeekChangeListener.
        binding.seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));

    }


    /**
     * Resolving the lazy creates the view model on first call, so these getters must not run
     * before the fragment is attached.
     */
    public final MergeAudioViewModel getExportViewModel() {
        return (MergeAudioViewModel) exportViewModel.getValue();
    }

    public final ExportViewModel getPlaybackViewModel() {
        return (ExportViewModel) playbackViewModel.getValue();
    }
}
