/*
 * Presents a finished audio file and lets the user play or pause it, move through it with a seek
 * bar, share it, delete it, set it as the ringtone, or go to the home screen. Two view models feed
 * it. One is scoped to this fragment, and its audioLiveData holds the track that the share, delete
 * and ringtone actions read. The other is shared with the host activity and carries progress,
 * converted audio, completion and file name; every LiveData is observed through the view
 * lifecycle. onCreateView must run before onViewCreated and onClick, since both dereference the
 * binding; onViewCreated builds a fresh MediaPlayer and main-thread Handler, onDestroy stops and
 * frees them, and setSource reloads that player and then starts a coroutine.
 */
package app.audio.player;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.nativead.AdHelper;
import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;
import app.ui.binding.SaveMergeAudioBinding;
import app.ui.deletedialog.DeleteAudioDialog;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.media.audiocuter.ui.home.HomeActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class PlayerFragment extends Fragment implements View.OnClickListener {
    /**
     * Index given to the observer of the shared view model's converted audio in onViewCreated.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView; each later use goes through Intrinsics.checkNotNull, which throws
     * NullPointerException if it runs before the view exists.
     */
    public SaveMergeAudioBinding binding;
    /**
     * Created anew in each onViewCreated, with any earlier one released first, and released and
     * nulled in onDestroy; every use null-checks it, so calls made while it is null do nothing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Resolved on the first getValue through getPlayerViewModel; its store comes from
     * requireActivity(), so that first access must happen while the fragment is attached.
     */
    public final Lazy playerViewModel;
    public final Lazy viewModel;
    /**
     * Main-looper handler that runs progressTicker; it is replaced in each onViewCreated and
     * emptied and nulled in onDestroy.
     */
    public Handler uiHandler;
    public Runnable progressTicker;

    /**
     * Starts the system delete confirmation on API 30 and above; unregistered in onDestroy.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
    public AdHelper audioHelper;

    public PlayerFragment() {
        // Supplies this fragment as the view model store owner
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return PlayerFragment.this;
            }
        };

        // Scoped to this fragment
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExportConvertAudioViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, null);

        // Shared with the host activity
        this.playerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConvertAudioViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return PlayerFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        });
        // The delete launcher is created at construction time, before any view exists, so it is
        // ready by the time the delete button can be clicked. Only Activity.RESULT_OK
        // shows the toast and closes the host activity; a cancelled request
        // leaves the screen as it is.
        ActivityResultLauncher<IntentSenderRequest> c2 = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                ActivityResult result = activityResult;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(PlayerFragment.this.requireContext(), PlayerFragment.this.getString(com.mp3cutter.mixaudio.musiceditor.R.string.msg_deleted_file), Toast.LENGTH_SHORT).show();
                    PlayerFragment.this.requireActivity().finish();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(c2,"registerForActivityResul…)\n            }\n        }");
        this.deleteLauncher = c2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = SaveMergeAudioBinding.inflate(inflater, parent, false);
        SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding);
        LinearLayoutCompat root = saveMergeAudioBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Observers are tied to the view lifecycle, so they stop delivering once the view is destroyed.
        getPlayerViewModel().progress.observe(getViewLifecycleOwner(), new ProgressObserver<>(this));
        int i = DEFAULT_INDEX;

        // The same observer class serves two sources: index 0 here for the shared converted audio,
        // and index 1 below for this fragment's own audio LiveData.
        getPlayerViewModel().convertedAudio.observe(getViewLifecycleOwner(), new IndexedObserver<>(i, this));
        getPlayerViewModel().convertDone.observe(getViewLifecycleOwner(), new ConvertDoneObserver<>(this));
        getPlayerViewModel().fileName.observe(getViewLifecycleOwner(), new FileNameObserver<>(this));
        getViewModel().audioLiveData.observe(getViewLifecycleOwner(), new IndexedObserver<>(1, this));
        getViewModel().booleanLiveData.observe(getViewLifecycleOwner(), new ExportDoneObserver<>(this));
        // A new AdHelper is made on each view creation and loaded with the activity, reporting to
        // an AdLoadListener that holds this fragment.
        this.audioHelper = new AdHelper();
        AdHelper adHelper = this.audioHelper;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        adHelper.load(activity, new AdLoadListener(this));
        // The view can be recreated while this fragment instance survives, so posts still queued
        // on an earlier handler are dropped before it is replaced; otherwise they would still run.
        if (this.uiHandler != null) {
            this.uiHandler.removeCallbacksAndMessages(null);
        }
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.progressTicker = new ProgressUpdater(this);
        Handler handler = this.uiHandler;
        Runnable runnable = this.progressTicker;
        Intrinsics.checkNotNull(runnable);
        // The first tick runs on the next pass of the main looper.
        handler.post(runnable);
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Attributes are set before any data source, since MediaPlayer accepts them only before
        // prepare.
        AudioAttributes aa = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        mediaPlayer.setAudioAttributes(aa);
        // The player from an earlier view is released before its reference is overwritten, so its
        // native resources are freed.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = mediaPlayer;
        SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding);
        // All six buttons share this fragment's onClick, which tells them apart by comparing the
        // clicked view with each binding view.
        saveMergeAudioBinding.btnBack.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding2 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding2);
        saveMergeAudioBinding2.btnHome.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding3 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding3);
        saveMergeAudioBinding3.btnPlayPause.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding4 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding4);
        saveMergeAudioBinding4.btnShare.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding5 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding5);
        saveMergeAudioBinding5.btnDelete.setOnClickListener(this);
        SaveMergeAudioBinding saveMergeAudioBinding6 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding6);
        saveMergeAudioBinding6.btnSetRingtone.setOnClickListener(this);
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnCompletionListener(new PlaybackCompletionListener(this));
        }
        SaveMergeAudioBinding saveMergeAudioBinding7 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding7);
        saveMergeAudioBinding7.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    @Override
    public void onClick(View v) {
        // Checks v against each button in turn and handles the first match; a view that matches
        // none does nothing.
        Intrinsics.checkNotNullParameter(v, "v");
        SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding);
        if (Intrinsics.areEqual(v, saveMergeAudioBinding.btnBack)) {
            requireActivity().onBackPressed();
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding2 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding2);
        if (Intrinsics.areEqual(v, saveMergeAudioBinding2.btnHome)) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            startActivity(HomeActivity.createIntent(context));
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding3 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding3);
        if (Intrinsics.areEqual(v, saveMergeAudioBinding3.btnPlayPause)) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // Toggles playback, then sets the button's selected state from isPlaying read
                // after the toggle, so the icon matches the real state; with no player the click
                // is ignored.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                SaveMergeAudioBinding saveMergeAudioBinding4 = this.binding;
                Intrinsics.checkNotNull(saveMergeAudioBinding4);
                ImageView imageView = saveMergeAudioBinding4.btnPlayPause;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
                imageView.setSelected(mediaPlayer.isPlaying());
                return;
            }
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding5 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding5);
        if (Intrinsics.areEqual(v, saveMergeAudioBinding5.btnShare)) {
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            // The track must already be in audioLiveData; checkNotNull throws NullPointerException
            // when it is empty.
            ExportConvertAudioViewModel viewModel2 = getViewModel();
            Object obj2 = viewModel2.audioLiveData.getValue();
            Intrinsics.checkNotNull(obj2);
            String path = ((AudioTrack2) obj2).url;
            File fileVideo = new File(path);
            Intrinsics.checkNotNullParameter(context2, "context");
            Intrinsics.checkNotNullParameter(fileVideo, "fileVideo");
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.SEND");
            // The authority is the package name plus ".fileprovider", so package pkg gives
            // pkg.fileprovider; getUriForFile throws IllegalArgumentException for a file outside
            // the provider's configured paths.
            String authority = context2.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(context2, authority, fileVideo);
            intent2.putExtra("android.intent.extra.STREAM", uri);
            intent2.setType("audio/*");
            // Wrapping the send intent in a chooser makes the user pick the receiving app each
            // time.
            context2.startActivity(Intent.createChooser(intent2, "share_via"));
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding6 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding6);
        if (Intrinsics.areEqual(v, saveMergeAudioBinding6.btnDelete)) {
            ExportConvertAudioViewModel viewModel3 = getViewModel();
            Object obj3 = viewModel3.audioLiveData.getValue();
            Intrinsics.checkNotNull(obj3);
            Intrinsics.checkNotNullExpressionValue(obj3, "viewModel.audioOutput.value!!");
            AudioTrack2 audio = (AudioTrack2) obj3;
            // On API 30 and above the MediaStore delete request has the system confirm with the
            // user; older versions show the app's own DeleteAudioDialog.
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> list = new ArrayList();
                list.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id));
                Context context3 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
                MediaStore.createDeleteRequest(context3.getContentResolver(), list);
                Context context4 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                ContentResolver contentResolver2 = context4.getContentResolver();
                // Keep only the items this app has no write permission for (2 = write grant)
                ArrayList array = new ArrayList();
                for (Object element : list) {
                    if (requireActivity().checkUriPermission((Uri) element, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                        array.add(element);
                    }
                }
                // If every URI is already writable, this request is built from the full list.
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver2, array.isEmpty() ? list : array);
                Intrinsics.checkNotNullExpressionValue(deleteRequest, "MediaStore.createDeleteR…RANTED\n                })");
                ActivityResultLauncher<IntentSenderRequest> launcher = this.deleteLauncher;
                // The request's IntentSender is wrapped for the launcher registered in the
                // constructor.
                IntentSenderRequest request = new IntentSenderRequest.Builder(deleteRequest.getIntentSender()).build();
                launcher.launch(request, null);
                return;
            }
            Intrinsics.checkNotNullParameter(audio, "audio");
            DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
            // The track reaches the dialog under the key arg_audio; the dialog is shown with the
            // child fragment manager and tagged with its class name.
            deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", audio)));
            deleteAudioDialog.show(getChildFragmentManager(), DeleteAudioDialog.class.getName());
            return;
        }
        SaveMergeAudioBinding saveMergeAudioBinding7 = this.binding;
        Intrinsics.checkNotNull(saveMergeAudioBinding7);
        if (Intrinsics.areEqual(v, saveMergeAudioBinding7.btnSetRingtone)) {
            // Without WRITE_SETTINGS access the click only shows a toast and opens the system
            // screen that grants it to this package; the ringtone is not set, so the user must tap
            // again after granting.
            if (!Settings.System.canWrite(requireContext())) {
                Toast.makeText(requireContext(), getString(com.mp3cutter.mixaudio.musiceditor.R.string.msg_request_ringtone_permission), Toast.LENGTH_SHORT).show();
                Intent startActivity = new android.content.Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                StringBuilder uriObj = new StringBuilder("package:");
                Context context6 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context6, "requireContext()");
                startActivity.setData(Uri.parse(uriObj.append(context6.getPackageName()).toString()));
                startActivity.addFlags(268435456);
                // If the settings screen cannot be started, the exception is swallowed and the
                // click ends silently.
                try {
                    startActivity(startActivity);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            // With permission granted, the current track from audioLiveData is passed with the
            // activity to MusicUtils.setAsRingtone.
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ExportConvertAudioViewModel viewModel4 = getViewModel();
            Object obj4 = viewModel4.audioLiveData.getValue();
            Intrinsics.checkNotNull(obj4);
            Intrinsics.checkNotNullExpressionValue(obj4, "viewModel.audioOutput.value!!");
            musicUtils.setAsRingtone(activity, (AudioTrack2) obj4);
        }
    }

    @Override
    public void onPause() {
        // Pausing here keeps audio from playing behind another screen, and unselecting the button
        // makes it show the paused state when the user returns; a player that is not playing is
        // left alone.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                SaveMergeAudioBinding saveMergeAudioBinding = this.binding;
                Intrinsics.checkNotNull(saveMergeAudioBinding);
                ImageView imageView = saveMergeAudioBinding.btnPlayPause;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.btnPlayPause");
                imageView.setSelected(false);
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregistering drops the launcher's callback along with this fragment.
        ActivityResultLauncher<IntentSenderRequest> launcher = this.deleteLauncher;
        launcher.unregister();

        // Clearing the handler's queue keeps a pending tick from running after the player is
        // released below.
        this.progressTicker = null;
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.uiHandler = null;
        // The player is stopped and then released, and the field is nulled so that null-checks
        // elsewhere skip it.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.mediaPlayer = null;
        super.onDestroy();
    }

    /**
     * Sets the player to the output track, then shows its details.
     */
    public final void setSource(AudioTrack2 audio) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                // reset returns the player to idle, so a new track can load even if one is already
                // prepared; prepare is synchronous and blocks the calling thread until the source
                // is ready.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(audio.url);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // An IOException only shows its message as a toast; the coroutine below still
                // launches.
                Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed; it receives this fragment and the track.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetSourceContinuation(this, audio, null));
    }

    public final ConvertAudioViewModel getPlayerViewModel() {
        // The first call creates or fetches the activity-scoped view model, and the Lazy keeps it
        // for later calls.
        return (ConvertAudioViewModel) this.playerViewModel.getValue();
    }

    public final ExportConvertAudioViewModel getViewModel() {
        // Same lazy lookup, but for the view model scoped to this fragment.
        return (ExportConvertAudioViewModel) this.viewModel.getValue();
    }
}
