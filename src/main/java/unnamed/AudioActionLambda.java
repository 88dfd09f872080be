/*
 * Acts on one AudioTrack2 for an AllTrackFragment2. Kind 0 opens a rename dialog with the file
 * name already in its text field. Kind 1 starts deleting the track. On API 30 and above, deletion
 * is a MediaStore delete request launched through the fragment's resultLauncher. Below API 30, a
 * DeleteAudioDialog carries the track and a DeleteMyAudioAction listener. Both kinds cast target
 * to AllTrackFragment2 and use its inflater, context and managers, so that fragment must stay
 * attached while invoke runs.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;

import app.media.model.AudioTrack2;
import app.ui.media.dialog.DeleteAudioDialog;
import app.audio.tracklist.AllTrackFragment2;
import app.audio.tracklist.DeleteMyAudioAction;
import app.audio.tracklist.RenameMyAudioListener;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin function object of arity one. invoke is its only entry point, and kind, fixed at
 * construction, picks the action.
 */
public final class AudioActionLambda extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {

   /**
    * Selects the branch in invoke: 0 renames, 1 deletes, and any other value reaches the throw at
    * the end.
    */
   public final int kind;
   /**
    * Cast to AllTrackFragment2 inside invoke, so a target of another type fails with
    * ClassCastException only when invoke runs, not at construction.
    */
   public final Object target;

    @Override
    public final Unit invoke(AudioTrack2 audioTrack2) {
        int i = kind;
        if (i == 0) {
            AudioTrack2 track = audioTrack2;
            Intrinsics.checkNotNullParameter(track, "it");

            final AllTrackFragment2 fragment = (AllTrackFragment2) target;

            int index = AllTrackFragment2.defaultIndex;

            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            // With a null parent, the inflated root keeps no parent layout params; setView hands
            // the view to the dialog as is.
            View view = layoutInflater.inflate(R.layout.dialog_rename_video, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setView(view).setTitle(R.string.rename)
                    .setPositiveButton(R.string.ok, RenameButtonListener.POSITIVE)
                    .setNegativeButton(R.string.cancel, RenameButtonListener.NEGATIVE);

            AlertDialog dialog = builder.create();
            AppCompatEditText appCompatEditText = view.findViewById(R.id.edt_name);
            // The field starts with the url text from one past the index returned for "/" up to
            // the index returned for ".". Indexes 6 and 11 on "/music/song.mp3" give "song".
            // Without a "." after the last "/", the text runs to the end of the url.
            String substring = track.url.substring(track.url.lastIndexOf("/") + 1, track.url.lastIndexOf(".") > track.url.lastIndexOf("/") ? track.url.lastIndexOf(".") : track.url.length());

            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String…ing(startIndex, endIndex)");
            appCompatEditText.setText(substring);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A detached fragment skips show, so the dialog's content is never built and getButton
            // below returns null.
            if (!fragment.isDetached()) {
                dialog.show();
            }
            Button button =
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                // Setting the listener on the shown button replaces the click handling the builder
                // installed. A tap on OK goes to RenameMyAudioListener, which gets the field, the
                // starting name, the dialog and the track.
                button.setOnClickListener(new RenameMyAudioListener(fragment, appCompatEditText, substring, dialog, track));
            }
        } else if (i == 1) {
            AudioTrack2 track = audioTrack2;
            Intrinsics.checkNotNullParameter(track, "it");

            AllTrackFragment2 fragment = (AllTrackFragment2) target;
            // Recorded on the fragment before branching, so it is set whichever delete path
            // follows.
            fragment.selectedAudio = track;
            // createDeleteRequest exists only from API 30, so older devices take the in-app dialog
            // in the else branch.
            if (Build.VERSION.SDK_INT >= 30) {
                List<Uri> list = new ArrayList<>();
                // The collection URI with the track id appended; id 42 gives a URI ending in /42.
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.id);
                list.add(uri);

                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MediaStore.createDeleteRequest(context.getContentResolver(), list);
                Context context2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                ContentResolver resolver = context2.getContentResolver();

                // only the URIs without write permission go into the delete request
                List<Uri> pendingUris = new ArrayList<>();
                Iterator<Uri> iterator = list.iterator();
                // The labelled nested loops make a single pass over list: break loop1 leaves both
                // once the iterator is exhausted, so the outer loop never repeats. With one URI in
                // list, pendingUris ends with zero or one entry.
                loop1:
                while (true) {
                    while (true) {
                        if (!iterator.hasNext()) {
                            break loop1;
                        }

                        Object o = iterator.next();
                        Uri object = (Uri) o;
                        // Outside a binder call, the pid and uid are this app's own.
                        if (fragment.requireActivity().checkUriPermission(object, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED)
                            pendingUris.add(object);
                    }
                }
                // If write access is already held, pendingUris is empty and the full list is used.
                PendingIntent request = MediaStore.createDeleteRequest(resolver, pendingUris.isEmpty() ? list : pendingUris);
                Intrinsics.checkNotNullExpressionValue(request, "MediaStore.createDeleteR…RANTED\n                })");
                // The request's IntentSender shows the system confirmation, and launching it
                // through resultLauncher sends the user's answer to the callback the fragment
                // registered on that launcher.
                ActivityResultLauncher<IntentSenderRequest> launcher = fragment.resultLauncher;
                IntentSender intentSender = request.getIntentSender();
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);

            } else {
                // Below API 30 the delete is carried out through this listener, which holds the
                // fragment and the track.
                DeleteMyAudioAction listener = new DeleteMyAudioAction(fragment, track);
                Intrinsics.checkNotNullParameter(track, "audio");
                Intrinsics.checkNotNullParameter(listener, "onDeleteFileListener");
                DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
                // Fragment arguments survive recreation of the dialog, so the track is kept under
                // "arg_audio". bundleOf throws IllegalArgumentException if AudioTrack2 is not a
                // type a Bundle can hold.
                deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", track)));
                deleteAudioDialog.deleteListener = listener;
                // Shown on the fragment's child manager, tagged with the dialog class name.
                deleteAudioDialog.show(fragment.getChildFragmentManager(), DeleteAudioDialog.class.getName());
            }
        } else {
            // Throwing null raises a NullPointerException for any kind other than 0 or 1.
            throw null;
        }
        return Unit.INSTANCE;
    }

    public AudioActionLambda(int kind, Object target) {
        // The argument 1 is the arity reported by the Kotlin Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
