/*
 * Handles rename and delete for one VideoItem shown in AudioListFragment, with the action code
 * fixed at construction choosing the branch and owner cast to that fragment. Rename opens an
 * AlertDialog whose edit field is pre-filled with the file's base name. After the dialog is shown,
 * its OK button is handed to AudioRenameClickListener. Delete stores the item in pendingAudio. On
 * API 30 and up it then launches a MediaStore delete request for the video collection through
 * deleteLauncher; otherwise it shows a DeleteVideoDialog wired to DeleteVideoAction. Other codes
 * throw.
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

import app.media.model.VideoItem;
import app.ui.media.dialog.DeleteVideoDialog;
import app.audio.tracklist.AudioListFragment;
import app.audio.tracklist.AudioRenameClickListener;
import app.audio.tracklist.DeleteVideoAction;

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

public final class VideoActionCallback extends Lambda<Unit> implements Function1<VideoItem, Unit> {
    /**
     * Read on every invoke: 0 renames, 1 deletes, and any other value throws.
     */
    public final int action;
    /**
     * Cast to AudioListFragment in both branches, so a wrong type only fails, with
     * ClassCastException, at invoke time.
     */
    public final Object owner;

    public VideoActionCallback(int i, Object obj) {
        // Arity 1 for the single VideoItem parameter.
        super(1);
        this.action = i;
        this.owner = obj;
    }

    @Override // b0.k.a.Function1
    public final Unit invoke(VideoItem videoItem) {
        int i = this.action;
        if (i == 0) {
            VideoItem video = videoItem;
            Intrinsics.checkNotNullParameter(video, "it");
            AudioListFragment audioListFragment = (AudioListFragment) this.owner;
            int initialIndex = AudioListFragment.INITIAL_INDEX;
            View inflate = audioListFragment.getLayoutInflater().inflate(R.layout.dialog_rename_video, null, false);
            // OK and Cancel begin with the shared RenameButtonListener constants, and edt_name in
            // the inflated layout takes the proposed name.
            AlertDialog create = new AlertDialog.Builder(audioListFragment.requireContext()).setView(inflate).setTitle(R.string.rename).setPositiveButton(R.string.ok, RenameButtonListener.POSITIVE).setNegativeButton(R.string.cancel, RenameButtonListener.NEGATIVE).create();
            AppCompatEditText appCompatEditText = (AppCompatEditText) inflate.findViewById(R.id.edt_name);
            String str = video.url;
            // The proposed name runs from the index found for "/" plus one up to the index found
            // for ".". If that end index falls before the start, the name runs to the end instead.
            int start = str.lastIndexOf("/") + 1;
            // A url without "/" gives start 0, since lastIndexOf returns -1.
            String str2 = video.url;
            int end = str2.lastIndexOf(".");
            // Example: "/dcim/trip.mp4" gives start 6 and end 10, so the name is "trip".
            // "/a.b/clip" gives start 5 and end 2, so end becomes 9 and the name is "clip".
            if (end < start) {
                end = str2.length();
            }
            // This starting name is passed to AudioRenameClickListener together with the field,
            // the dialog and the item.
            String substring = str.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            appCompatEditText.setText(substring);
            // Back and outside touches close the dialog without renaming.
            create.setCancelable(true);
            create.setCanceledOnTouchOutside(true);
            // On a detached fragment the dialog is not shown and no OK listener is set; the method
            // still returns normally.
            if (!audioListFragment.isDetached()) {
                create.show();
                // The positive button only exists once the dialog is shown, so the
                // listener is attached after show. Replacing the button's listener this way keeps OK
                // from dismissing the dialog by itself. The new listener receives the dialog instead.
                create.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new AudioRenameClickListener(audioListFragment, appCompatEditText, substring, create, video));
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            VideoItem video = videoItem;
            Intrinsics.checkNotNullParameter(video, "it");
            AudioListFragment audioListFragment = (AudioListFragment) this.owner;
            // Recorded on the fragment before either delete path, on every API level.
            audioListFragment.pendingAudio = video;
            // MediaStore.createDeleteRequest needs API 30; older devices get DeleteVideoDialog.
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                // Uses the external video collection, not audio, with video.id appended; for
                // example, id 12 ends the uri in /12.
                arrayList.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id));
                Context context = audioListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MediaStore.createDeleteRequest(context.getContentResolver(), arrayList);
                Context context2 = audioListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                ContentResolver contentResolver = context2.getContentResolver();
                // only ask for the uris that are not yet writable, or for all of them when every one is
                ArrayList<Uri> notGranted = new ArrayList<>();
                // With a single uri, notGranted is either that uri or empty, so the request always
                // covers that one uri.
                for (Uri uri : arrayList) {
                    // A uri is added only when the app cannot already write it.
                    if (audioListFragment.requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                        notGranted.add(uri);
                    }
                }
                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(contentResolver, notGranted.isEmpty() ? arrayList : notGranted);
                Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "MediaStore.createDeleteR\u2026RANTED\n                })");
                ActivityResultLauncher<IntentSenderRequest> launcher = audioListFragment.deleteLauncher;
                IntentSender intentSender = createDeleteRequest.getIntentSender();
                // The system confirmation is launched through deleteLauncher, which receives its
                // result.
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
            } else {
                DeleteVideoAction deleteVideoAction = new DeleteVideoAction(audioListFragment, video);
                Intrinsics.checkNotNullParameter(video, "video");
                Intrinsics.checkNotNullParameter(deleteVideoAction, "onDeleteFileListener");
                DeleteVideoDialog deleteVideoDialog = new DeleteVideoDialog();
                // The item is passed under "arg_video"; bundleOf throws if VideoItem is not a type
                // a Bundle accepts.
                deleteVideoDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_video", video)));
                // The delete listener is assigned as a field before show.
                deleteVideoDialog.deleteListener = deleteVideoAction;
                deleteVideoDialog.show(audioListFragment.getChildFragmentManager(), DeleteVideoDialog.class.getName());
            }
            return Unit.INSTANCE;
        } else {
            // Any action other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
