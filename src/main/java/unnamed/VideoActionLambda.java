/*
 * Acts on one VideoItem for a VideoListFragment: kind 0 opens a rename dialog, and kind 1 deletes
 * the video. Renaming fills the dialog's text field with the file name cut from the url. It gives
 * OK taps to a VideoRenameClickListener together with that name, the field, the dialog and the
 * video. Deleting first stores the video in the fragment's pendingVideo. On API 30 and above it
 * launches a MediaStore delete request through deleteLauncher. Below API 30 it shows a
 * DeleteVideoDialog with a DeleteVideoDismissAction listener.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;

import app.media.model.VideoItem;
import app.ui.media.dialog.DeleteVideoDialog;
import app.audio.tracklist.DeleteVideoDismissAction;
import app.audio.tracklist.VideoListFragment;
import app.audio.tracklist.VideoRenameClickListener;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin function object taking one VideoItem; kind decides what invoke does with it.
 */
public final class VideoActionLambda extends Lambda<Unit> implements Function1<VideoItem, Unit> {

    /**
     * 0 renames, 1 deletes, and any other value throws from invoke.
     */
    public final int kind;
    /**
     * Must be a VideoListFragment for either kind, since both branches cast it; a wrong type
     * throws ClassCastException in invoke.
     */
    public final Object target;

    @Override
    public final Unit invoke(VideoItem videoItem) {

        int i = kind;
        if (i == 0) {
            final VideoItem video = videoItem;
            Intrinsics.checkNotNullParameter(video, "it");
            final VideoListFragment fragment = (VideoListFragment) target;

            int INITIAL_I = VideoListFragment.INITIAL_INDEX;

            View view = fragment.getLayoutInflater().inflate(R.layout.dialog_rename_video, null, false);
            // OK and Cancel get the shared RenameButtonListener handlers here, and OK is rebound
            // below once the dialog is shown.
            final AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(view).setTitle(R.string.rename).setPositiveButton(R.string.ok, RenameButtonListener.POSITIVE).setNegativeButton(R.string.cancel, RenameButtonListener.NEGATIVE).create();
            final AppCompatEditText editText = (AppCompatEditText) view.findViewById(R.id.edt_name);
            // The name is the url text from one past the index returned for "/" up to the index
            // returned for ".". Indexes 6 and 11 on "/movies/clip.mp4" give "clip". When the end
            // lies below the start, the name runs to the end of the url.
            int nameStart = video.url.lastIndexOf("/") + 1;
            int nameEnd = video.url.lastIndexOf(".");
            // nameEnd < nameStart is the same as the "." lying at or before the last "/". For
            // "/a/.mp4", nameStart and nameEnd are both 3, so the name is empty.
            String substring = video.url.substring(nameStart, nameEnd < nameStart ? video.url.length() : nameEnd);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String…ing(startIndex, endIndex)");
            editText.setText(substring);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // If the fragment is detached the dialog is not shown, so its buttons are never built
            // and getButton returns null.
            if (!fragment.isDetached()) {
                dialog.show();
            }
            Button button;

            button =
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE);

            if (button != null) {
                // Overrides the OK handling from the builder; VideoRenameClickListener receives
                // the field, the starting name, the dialog and the video.
                button.setOnClickListener(new VideoRenameClickListener(fragment, editText, substring, dialog, video));
            }
        } else if (i == 1) {
            VideoItem video = videoItem;
            Intrinsics.checkNotNullParameter(video, "it");
            Unit unit;

            VideoListFragment fragment = (VideoListFragment) target;

            String str = "requireContext()";

            // Stored before the version check, so the fragment holds this video on both delete
            // paths.
            fragment.pendingVideo = video;
            // unit only marks whether the device is at API 30 or above, the first level with
            // createDeleteRequest.
            if (Build.VERSION.SDK_INT >= 30) {
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }

            if (unit != null) {

                List<Uri> list = new ArrayList<>();
                // Uses the video collection rather than the audio one; id 5 gives a URI ending in
                // /5.
                Uri arg = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id);
                list.add(arg);

                Context context;
                context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, str);
                MediaStore.createDeleteRequest(context.getContentResolver(), list);
                Context context2 = fragment.requireContext();

                Intrinsics.checkNotNullExpressionValue(context2, str);
                ContentResolver resolver = context2.getContentResolver();

                // only the URIs without write permission go into the delete request
                List<Uri> pendingUris = new ArrayList<>();
                // list holds one URI, so pendingUris ends with zero or one entry.
                for (Uri uri : list) {
                    // Outside a binder call, the pid and uid are this app's own.
                    if (fragment.requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                        pendingUris.add(uri);
                    }
                }

                // When write access is already held, pendingUris is empty and the full list is used.
                PendingIntent request = MediaStore.createDeleteRequest(resolver, pendingUris.isEmpty() ? list : pendingUris);


                Intrinsics.checkNotNullExpressionValue(request, "MediaStore.createDeleteR…RANTED\n                })");
                // Launching the request's IntentSender through deleteLauncher shows the system
                // confirmation and returns the user's answer to the callback registered on that
                // launcher.
                ActivityResultLauncher<IntentSenderRequest> launcher = fragment.deleteLauncher;
                IntentSender intentSender = request.getIntentSender();
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
            } else {
                // Below API 30 the delete goes through this listener, built from the fragment and
                // the video and handed to the dialog as deleteListener.
                DeleteVideoDismissAction listener = new DeleteVideoDismissAction(fragment, video);

                Intrinsics.checkNotNullParameter(video, "video");
                Intrinsics.checkNotNullParameter(listener, "onDeleteFileListener");

                DeleteVideoDialog deleteVideoDialog = new DeleteVideoDialog();

                // The video is kept under "arg_video" in arguments that survive recreation of the
                // dialog; bundleOf throws IllegalArgumentException if VideoItem is not a
                // Bundle-storable type.
                deleteVideoDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_video", video)));

                deleteVideoDialog.deleteListener = listener;
                // Shown on the child fragment manager, tagged with the dialog class name.
                deleteVideoDialog.show(fragment.getChildFragmentManager(), DeleteVideoDialog.class.getName());
            }
        } else {
            // throw null raises NullPointerException for any kind other than 0 or 1.
            throw null;
        }
        return Unit.INSTANCE;
    }

    public VideoActionLambda(int kind, Object target) {
        // Gives the Kotlin Lambda base an arity of 1, matching Function1.
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
