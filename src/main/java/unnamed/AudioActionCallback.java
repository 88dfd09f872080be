/*
 * Handles the rename and delete actions for one track in a folder track list. The callback is a
 * Function1 over an AudioTrack2, and the action code fixed at construction chooses its behaviour:
 * 0 renames and 1 deletes. In both cases, owner is cast to FolderTrackFragment. Rename builds an
 * AlertDialog whose edit field is pre-filled with the file's base name, and after showing it hands
 * the OK button to FolderRenameAudioListener. Delete records the track in the fragment's
 * selectedAudio. On API 30 and up it then launches a MediaStore delete request through the
 * fragment's resultLauncher; below that it shows a DeleteAudioDialog wired to
 * FolderDeleteAudioDismissAction. Any other action code throws.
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
import app.audio.tracklist.FolderDeleteAudioDismissAction;
import app.audio.tracklist.FolderTrackFragment;
import app.audio.tracklist.FolderRenameAudioListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.os.BundleKt;

public final class AudioActionCallback extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {
    /**
     * Read on every invoke to pick the branch: 0 renames, 1 deletes, and any other value makes
     * invoke throw.
     */
    public final int action;
    /**
     * Held as Object and cast to FolderTrackFragment inside both branches, so a wrong owner type
     * only fails, with ClassCastException, when invoke runs.
     */
    public final Object owner;

    public AudioActionCallback(int i, Object obj) {
        // Arity 1 matches the single AudioTrack2 parameter of invoke.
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
            FolderTrackFragment folderTrackFragment = (FolderTrackFragment) this.owner;
            int index = FolderTrackFragment.defaultIndex;
            View inflate = folderTrackFragment.getLayoutInflater().inflate(R.layout.dialog_rename_video, null, false);
            // The builder gets the shared RenameButtonListener constants for OK and Cancel, and
            // the inflated view supplies the edt_name field that is filled below.
            AlertDialog create = new AlertDialog.Builder(folderTrackFragment.requireContext()).setView(inflate).setTitle(R.string.rename).setPositiveButton(R.string.ok, RenameButtonListener.POSITIVE).setNegativeButton(R.string.cancel, RenameButtonListener.NEGATIVE).create();
            AppCompatEditText appCompatEditText = (AppCompatEditText) inflate.findViewById(R.id.edt_name);
            String str = track.url;
            // The proposed name runs from the index found for "/" plus one up to the index found
            // for "." in url. If that end index falls before the start, the name runs to the end of url.
            int start = str.lastIndexOf("/") + 1;
            // With no "/" in url, lastIndexOf gives -1, so start is 0 and the name begins at the
            // first character.
            String str2 = track.url;
            int end = str2.lastIndexOf(".");
            // Example: "/storage/music/song.mp3" gives start 15 and end 19, so the name is "song".
            // "/a.b/song" gives start 5 and end 2, so end becomes 9 and the name is still "song".
            if (end < start) {
                end = str2.length();
            }
            // The starting name is also passed to FolderRenameAudioListener below, so the listener
            // gets both the field and the text it began with.
            String substring = str.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            appCompatEditText.setText(substring);
            // Back presses and touches outside the dialog close it without renaming anything.
            create.setCancelable(true);
            create.setCanceledOnTouchOutside(true);
            // When the fragment is detached, the dialog is built but not shown, no OK listener is
            // attached, and the method still returns normally.
            if (!folderTrackFragment.isDetached()) {
                create.show();
                // The positive button only exists once the dialog is shown, so the
                // listener is attached after show. Replacing the button's listener keeps OK from
                // dismissing the dialog on its own. FolderRenameAudioListener is handed the dialog.
                create.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FolderRenameAudioListener(folderTrackFragment, appCompatEditText, substring, create, track));
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            AudioTrack2 track = audioTrack2;
            Intrinsics.checkNotNullParameter(track, "it");
            FolderTrackFragment folderTrackFragment = (FolderTrackFragment) this.owner;
            // The track is stored on the fragment before either delete path starts, on every API
            // level.
            folderTrackFragment.selectedAudio = track;
            // MediaStore.createDeleteRequest exists only from API 30, so older devices get the
            // in-app confirmation dialog instead.
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                // The uri is the external audio collection with the track id appended; for
                // example, id 42 gives a uri ending in /42.
                arrayList.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.id));
                Context context = folderTrackFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MediaStore.createDeleteRequest(context.getContentResolver(), arrayList);
                Context context2 = folderTrackFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                ContentResolver contentResolver = context2.getContentResolver();
                // only ask for the uris that are not yet writable, or for all of them when every one is
                ArrayList<Uri> notGranted = new ArrayList<>();
                // With one uri in the list, notGranted ends up either holding that uri or empty,
                // and in both cases the request below covers exactly that uri.
                for (Uri uri : arrayList) {
                    // A uri is added only when the app cannot already write it.
                    if (folderTrackFragment.requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                        notGranted.add(uri);
                    }
                }
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(contentResolver, notGranted.isEmpty() ? arrayList : notGranted);
                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "MediaStore.createDeleteR\u2026RANTED\n                })");
                ActivityResultLauncher<IntentSenderRequest> launcher = folderTrackFragment.resultLauncher;
                IntentSender intentSender = createDeleteRequest.getIntentSender();
                // The PendingIntent's IntentSender goes through the fragment's resultLauncher, so
                // the system confirmation prompt and its result pass through that launcher.
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
            } else {
                FolderDeleteAudioDismissAction deleteAudioDismissActionE = new FolderDeleteAudioDismissAction(folderTrackFragment, track);
                Intrinsics.checkNotNullParameter(track, "audio");
                Intrinsics.checkNotNullParameter(deleteAudioDismissActionE, "onDeleteFileListener");
                DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
                // The track travels under the "arg_audio" key; bundleOf stores it by its runtime
                // type, so AudioTrack2 must be a type a Bundle accepts or bundleOf throws.
                deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", track)));
                // The listener is a plain field set before show, so it is in place before the
                // dialog can be used.
                deleteAudioDialog.deleteListener = deleteAudioDismissActionE;
                deleteAudioDialog.show(folderTrackFragment.getChildFragmentManager(), DeleteAudioDialog.class.getName());
            }
            return Unit.INSTANCE;
        } else {
            // throw null raises a NullPointerException for any action other than 0 or 1.
            throw null;
        }
    }
}
