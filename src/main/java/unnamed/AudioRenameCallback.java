/*
 * Serves the rename and delete actions for a track in TrackListFragment. The action code stored at
 * construction selects which one runs, and owner is cast to that fragment. Rename shows an
 * AlertDialog whose edit field holds the file's base name, also logged through Timber. Once the
 * dialog is shown, its OK button is given to TrackListRenameAudioListener. Delete saves the track
 * as selectedAudio. It then uses a MediaStore delete request via deleteRequestLauncher on API 30
 * and up, or a DeleteAudioDialog tied to TrackListDeleteAudioDismissAction on older versions. Any
 * other code throws.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.media.model.AudioTrack2;
import app.ui.media.dialog.DeleteAudioDialog;
import app.audio.tracklist.TrackListDeleteAudioDismissAction;
import app.audio.tracklist.TrackListRenameAudioListener;
import app.audio.tracklist.TrackListFragment;

import kotlin.Pair;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.os.BundleKt;

public final class AudioRenameCallback extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    /**
     * Checked on each invoke: 0 renames, 1 deletes, and other values throw.
     */
    public final int action;
    /**
     * Cast to TrackListFragment in both branches, so a different object type causes a
     * ClassCastException when invoke runs.
     */
    public final Object owner;

    public AudioRenameCallback(int i, Object obj) {
        // Arity 1 for the single AudioTrack2 argument.
        super(1);
        this.action = i;
        this.owner = obj;
    }

    @Override // b0.k.a.Function1
    public final Unit invoke(AudioTrack2 audioTrack2) {
        int i = this.action;
        if (i == 0) {
            AudioTrack2 track = audioTrack2;
            Intrinsics.checkNotNullParameter(track, "it");
            TrackListFragment trackListFragment = (TrackListFragment) this.owner;
            int defaultIndex = TrackListFragment.DEFAULT_INDEX;
            View inflate = trackListFragment.getLayoutInflater().inflate(R.layout.dialog_rename_video, null, false);
            // Initial OK and Cancel listeners are the shared RenameButtonListener constants, and
            // the layout provides the edt_name field.
            AlertDialog create = new AlertDialog.Builder(trackListFragment.requireContext()).setView(inflate).setTitle(R.string.rename).setPositiveButton(R.string.ok, RenameButtonListener.POSITIVE).setNegativeButton(R.string.cancel, RenameButtonListener.NEGATIVE).create();
            AppCompatEditText appCompatEditText = (AppCompatEditText) inflate.findViewById(R.id.edt_name);
            String str = track.url;
            // The proposed name runs from the index found for "/" plus one up to the index found
            // for "." in url. If that end index falls before the start, the name runs to the end of url.
            int start = str.lastIndexOf("/") + 1;
            // A url with no "/" makes start 0, because lastIndexOf returns -1.
            String str2 = track.url;
            int end = str2.lastIndexOf(".");
            // Example: "/sd/voice.m4a" gives start 4 and end 9, so the name is "voice".
            // "/v.1/take" gives start 5 and end 2, so the length 9 is used and the name is "take".
            String substring = str.substring(start, end < start ? str.length() : end);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // Logs the proposed name at debug level before it is placed in the field.
            Timber.d("name audio: " + substring, new Object[0]);
            appCompatEditText.setText(substring);
            create.setCancelable(true);
            // Back or an outside touch closes the dialog without renaming.
            create.setCanceledOnTouchOutside(true);
            // While the fragment is detached, the dialog stays hidden, the OK listener is never
            // set, and the method returns normally.
            if (!trackListFragment.isDetached()) {
                create.show();
                // The positive button only exists once the dialog is shown, so the
                // listener is attached after show. Replacing the button's listener keeps OK from
                // dismissing the dialog on its own. TrackListRenameAudioListener is handed the dialog.
                create.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TrackListRenameAudioListener(trackListFragment, appCompatEditText, substring, create, track));
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            AudioTrack2 track = audioTrack2;
            Intrinsics.checkNotNullParameter(track, "it");
            TrackListFragment trackListFragment = (TrackListFragment) this.owner;
            // Saved before either delete path runs, on every API level.
            trackListFragment.selectedAudio = track;
            // The MediaStore delete request needs API 30, so older devices go to the in-app
            // dialog.
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                // The track id is appended to the external audio collection uri; for example, id 3
                // ends the uri in /3.
                arrayList.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.id));
                Context context = trackListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MediaStore.createDeleteRequest(context.getContentResolver(), arrayList);
                Context context2 = trackListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                ContentResolver contentResolver = context2.getContentResolver();
                // only ask for the uris that are not yet writable, or for all of them when every one is
                ArrayList<Uri> notGranted = new ArrayList<>();
                // With a single uri, notGranted is either that uri or empty, so the request is
                // made for that one uri either way.
                for (Uri uri : arrayList) {
                    // A uri is added only when the app cannot already write it.
                    if (trackListFragment.requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                        notGranted.add(uri);
                    }
                }
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(contentResolver, notGranted.isEmpty() ? arrayList : notGranted);
                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "MediaStore.createDeleteR\u2026RANTED\n                })");
                ActivityResultLauncher<IntentSenderRequest> launcher = trackListFragment.deleteRequestLauncher;
                IntentSender intentSender = createDeleteRequest.getIntentSender();
                // The delete request's IntentSender runs through deleteRequestLauncher, which
                // receives the system prompt's result.
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
            } else {
                TrackListDeleteAudioDismissAction deleteAudioDismissActionB = new TrackListDeleteAudioDismissAction(trackListFragment, track);
                Intrinsics.checkNotNullParameter(track, "audio");
                Intrinsics.checkNotNullParameter(deleteAudioDismissActionB, "onDeleteFileListener");
                DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
                // The track is passed under "arg_audio"; bundleOf throws if its runtime type
                // cannot go into a Bundle.
                deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", track)));
                // The dismiss action is set as a field before the dialog is shown.
                deleteAudioDialog.deleteListener = deleteAudioDismissActionB;
                deleteAudioDialog.show(trackListFragment.getChildFragmentManager(), DeleteAudioDialog.class.getName());
            }
            return Unit.INSTANCE;
        } else {
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
