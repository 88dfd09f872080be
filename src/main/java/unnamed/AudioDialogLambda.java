/*
 * Acts on one AudioTrack2 for an ArtistTrackFragment, renaming the track when kind is 0 and
 * deleting it when kind is 1. The rename path builds an AlertDialog whose text field starts with
 * the file name taken from the track's url. It then hands OK taps to a RenameClickListener. The
 * delete path stores the track in the fragment's selectedAudio. On API 30 and above it launches a
 * MediaStore delete request through the fragment's resultLauncher. Below API 30 it shows a
 * DeleteAudioDialog wired to an ArtistDeleteAudioDismissAction. Any other kind throws
 * NullPointerException.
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
import app.audio.tracklist.ArtistTrackFragment;
import app.audio.tracklist.ArtistDeleteAudioDismissAction;
import app.audio.tracklist.RenameClickListener;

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
 * A Kotlin function object of arity one whose invoke reads kind to choose rename or delete for the
 * given track.
 */
public final class AudioDialogLambda extends Lambda<Unit> implements Function1<AudioTrack2, Unit> {

    /**
     * 0 selects rename, 1 selects delete, and other values throw from invoke.
     */
    public final int kind;
    /**
     * Cast to ArtistTrackFragment in both branches, so a wrong type surfaces as ClassCastException
     * inside invoke.
     */
    public final Object target;

    @Override
    public final Unit invoke(AudioTrack2 audioTrack2) {
        int i = kind;
        if (i == 0) {
            AudioTrack2 audio = audioTrack2;
            Intrinsics.checkNotNullParameter(audio, "it");

            final ArtistTrackFragment fragment = (ArtistTrackFragment) target;
            int index;

            LayoutInflater layoutInflater;

            View view;

            AlertDialog.Builder builder;

            AlertDialog dialog;

            AppCompatEditText appCompatEditText;

            String substring;

            index = ArtistTrackFragment.defaultIndex;
            layoutInflater = fragment.getLayoutInflater();
            // Inflated without a parent; the dialog takes the view through setView, and edt_name
            // is found inside it.
            view = layoutInflater.inflate(R.layout.dialog_rename_video, null, false);
            builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setView(view).setTitle(R.string.rename)
                    .setPositiveButton(R.string.ok, RenameButtonListener.POSITIVE)
                    .setNegativeButton(R.string.cancel, RenameButtonListener.NEGATIVE);
            dialog = builder.create();
            appCompatEditText = view.findViewById(R.id.edt_name);
            // The field starts with the url text from one past the index returned for "/" up to
            // the index returned for ".". If those are 6 and 11, as for "/music/song.mp3", it
            // shows "song". If no "." follows the last "/", it runs to the end of the url.
            int dot = audio.url.lastIndexOf(".");
            // If the url has no "/", lastIndexOf returns -1, so the start is 0 and the name begins
            // at the first character. For "/a/.mp3", the "." at index 3 is past the "/" at index
            // 2, and the field starts empty.
            substring = audio.url.substring(audio.url.lastIndexOf("/") + 1, dot > audio.url.lastIndexOf("/") ? dot : audio.url.length());
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String…ing(startIndex, endIndex)");
            appCompatEditText.setText(substring);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Skipping show on a detached fragment leaves the dialog unbuilt, so getButton returns
            // null and no listener is set.
            if (!fragment.isDetached()) {
                dialog.show();
            }
            Button button;

            button =
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                // Replaces the click handling the builder gave OK. RenameClickListener receives
                // the field, the starting name, the dialog and the track, so it can compare the
                // new name with the old one and close the dialog.
                button.setOnClickListener(new RenameClickListener(fragment, appCompatEditText, substring, dialog, audio));
            }
        } else if (i == 1) {
            Unit unit;

            AudioTrack2 track = audioTrack2;
            Intrinsics.checkNotNullParameter(track, "it");

            ArtistTrackFragment fragment = (ArtistTrackFragment) target;
            int denied;
            // Set on the fragment before the version check, so both delete paths run with it in
            // place.
            fragment.selectedAudio = track;
            if (Build.VERSION.SDK_INT >= 30) {
                // unit is only a flag: non-null means API 30 or above, where createDeleteRequest
                // exists.
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }

            if (unit != null) {
                List<Uri> uriList = new ArrayList<>();
                // Appends the track id to the audio collection URI; id 7 gives a URI ending in /7.
                Uri arg = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.id);
                uriList.add(arg);
                Context context;

                context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MediaStore.createDeleteRequest(context.getContentResolver(), uriList);
                Context context2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");

                ContentResolver resolver = context2.getContentResolver();

                // only the URIs without write permission go into the delete request
                ArrayList arrayList = new ArrayList();
                Iterator<Uri> iterator = uriList.iterator();
                // The two loops form one pass: the inner one runs until the iterator is exhausted,
                // and break loop1 then leaves the outer one as well. denied is reset to 0 for each
                // URI and set to 1 when the permission check fails, so only those URIs reach
                // arrayList.
                loop1:
                while (true) {
                    while (true) {

                        if (!iterator.hasNext()) {
                            break loop1;
                        }
                        Object o = iterator.next();
                        Uri uri = (Uri) o;
                        denied = 0;
                        // Outside a binder call, the calling pid and uid are this
                        // process's own, so this checks the app's own access.
                        if (fragment.requireActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                            denied = 1;
                        }
                        if (denied != 0)
                            arrayList.add(o);
                    }
                }
                // When write access is already held, this list is empty and the full list is used.
                PendingIntent request = MediaStore.createDeleteRequest(resolver, arrayList.isEmpty() ? uriList : arrayList);
                Intrinsics.checkNotNullExpressionValue(request, "MediaStore.createDeleteR…RANTED\n                })");
                // The user confirms or refuses in the system sheet from the request's
                // IntentSender, and resultLauncher delivers that outcome to the fragment's
                // registered callback.
                ActivityResultLauncher<IntentSenderRequest> launcher = fragment.resultLauncher;
                IntentSender intentSender = request.getIntentSender();
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build(), null);
            } else {
                // Below API 30, this listener holds the fragment and the track, and the dialog
                // calls it through deleteListener.
                ArtistDeleteAudioDismissAction listener = new ArtistDeleteAudioDismissAction(fragment, track);
                Intrinsics.checkNotNullParameter(track, "audio");
                Intrinsics.checkNotNullParameter(listener, "onDeleteFileListener");

                DeleteAudioDialog deleteAudioDialog = new DeleteAudioDialog();
                // Arguments are kept when the dialog fragment is recreated, so the track rides
                // under "arg_audio". bundleOf throws IllegalArgumentException for a type a Bundle
                // cannot hold.
                deleteAudioDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_audio", track)));
                deleteAudioDialog.deleteListener = listener;
                // Shown on the child fragment manager with the dialog class name as its tag.
                deleteAudioDialog.show(fragment.getChildFragmentManager(), DeleteAudioDialog.class.getName());
            }
        } else {
            // Any kind other than 0 or 1 lands here, and throw null raises NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }

    public AudioDialogLambda(int kind, Object target) {
        // Passes arity 1 to the Kotlin Lambda base, as Function1 takes one argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
