/*
 * Runs as a coroutine body whose invoke builds a fresh copy over the same Context and executes the
 * query synchronously without suspending. Each cursor row must pass three checks in turn: a
 * non-empty display name, a non-empty path containing a slash, and a non-zero duration. A
 * MediaStore duration of zero is re-measured from the file through MusicUtils before the row is
 * judged. Missing album or artist values fall back to the localized unknown string, and the cursor
 * is closed on both the normal and the throwing path.
 */
package app.audio.files;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reads audio rows from MediaStore, newest added first, and returns them as tracks. Returns an
 * empty list when no row qualifies.
 */
@DebugMetadata(c = "com.media.audiocuter.FileOperations$queryAudiosOnDevice$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final  class AudioOnDeviceQuery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<AudioTrack2>>, Object> {
    // The context supplies both the content resolver and the fallback resource string.
    public AudioOnDeviceQuery(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {

        Intrinsics.checkNotNullParameter(continuation, "completion");

        AudioOnDeviceQuery copy = new AudioOnDeviceQuery(this.context, continuation);

        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<AudioTrack2> arrayList = new ArrayList<AudioTrack2>();

        // Column indices read below follow this order: 0 id, 1 display name, 2 file path, 3
        // duration, 5 album, 6 artist, 7 is_music.
        String[] projection = {"_id", "_display_name", "_data", "duration", "mime_type", "album", "artist", "is_music"};

           // No selection or arguments, so every external audio row comes back and all filtering
           // happens in the loop.
           Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,projection,null,null, "date_added DESC");

        if (query != null) {
            try {
                while (query.moveToNext()) {
                    boolean noMoment = false;
                    long id = query.getLong(0);
                    String name = query.getString(1);
                    // Rows with a null or empty display name are skipped entirely.
                    if (name == null || name.length() == 0) {
                        noMoment = true;
                    }
                    if (!noMoment) {
                        String url = query.getString(2);
                        boolean emptyUrl = url == null || url.length() == 0;
                        // Requiring a slash keeps paths usable by AudioFolderLoader, which takes
                        // the segment before the file name.
                        if (!emptyUrl && StringsKt.contains(url, "/", false)) {
                            int duration = query.getInt(3);
                            // A zero duration in MediaStore triggers a direct measurement of the
                            // file, narrowed to int.
                            if (duration == 0) {
                                duration = (int) MusicUtils.INSTANCE.getDuration(url);
                            }
                            // Rows still at zero after measuring are dropped, so every returned
                            // track has a non-zero duration.
                            if (duration != 0) {
                                String album = query.getString(5);
                                if (album == null) {
                                    album = this.context.getString(R.string.unknown);
                                    Intrinsics.checkNotNullExpressionValue(album, "context.getString(R.string.unknown)");
                                }
                                String artist = query.getString(6);
                                if (artist == null) {
                                    artist = this.context.getString(R.string.unknown);
                                    Intrinsics.checkNotNullExpressionValue(artist, "context.getString(R.string.unknown)");
                                }

                                // Any non-null is_music value, including "0", sets the flag; only
                                // a null column leaves it false.
                                boolean isMusic = query.getString(7) != null;

                                AudioTrack2 audioFile2 = new AudioTrack2(
                                        id,
                                        url,
                                        name,
                                        duration,
                                        album,
                                        artist,
                                        isMusic,
                                        false,
                                        128
                                );


                                arrayList.add(audioFile2);
                            }
                        }
                    }
                }
                query.close();
            } catch (Throwable e) {
                CloseableKt.closeFinally(query, e);
                throw e;
            }
            CloseableKt.closeFinally(query, null);
        }

        // An empty result is an empty list: null stands for "not loaded yet" to the callers.
        return arrayList;
    }

    // Builds a copy bound to the completion and runs the query at once; the scope is not used.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ArrayList<AudioTrack2>> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        AudioOnDeviceQuery audioOnDeviceQuery = new AudioOnDeviceQuery(this.context, continuation);
        return audioOnDeviceQuery.invokeSuspend(Unit.INSTANCE);
    }
    // Kept on each instance so create and invoke can hand it to the copies they make.
    public final Context context;
}
