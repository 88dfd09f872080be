/*
 * Queries the media store's external video table, newest first by date_added, and turns each
 * usable row into a VideoItem carrying its path, content Uri, display name, duration, album, MIME
 * type, artist and row id. A row is dropped when its display name is empty, its path is empty or
 * not absolute, or its duration is still not positive after a fallback read from the file. invoke
 * builds a fresh task and calls invokeSuspend at once, so the query runs on whichever thread calls
 * it.
 */
package app.audio.files;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import app.media.model.VideoItem;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// Lists the device's videos with a positive duration, newest first; null when there are none
@DebugMetadata(c = "com.media.audiocuter.FileOperations$queryVideosOnDevice$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final class VideoQueryTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<VideoItem>>, Object> {
    public final Context $context;


    public VideoQueryTask(Context context, Continuation continuation) {

        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        Intrinsics.checkNotNullParameter(continuation, "completion");

        return (Continuation<Unit>) (Continuation) new VideoQueryTask(this.$context, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super ArrayList<VideoItem>> obj2) {

        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new VideoQueryTask(this.$context, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        // The column order here fixes the indices read below: 0 is the id, 1 the display name, 2
        // the path, 3 the duration, 4 the MIME type, 5 the album and 6 the artist. Reordering this
        // array without changing those reads mixes up the fields.
        String[] strArr = {"_id", "_display_name", "_data", "duration", "mime_type", "album", "artist"};
        // A null cursor ends with an empty result, the same as an empty table.
        Cursor cursor = this.$context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strArr, null, null, "date_added DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    String string = cursor.getString(1);
                    if (string == null || string.length() == 0) {
                        continue;
                    }
                    String string2 = cursor.getString(2);
                    boolean z2 = string2 == null || string2.length() == 0;
                    // A path that does not begin with a slash, such as a content Uri string, skips
                    // the row, and so does an empty or null path.
                    if (!z2 && StringsKt.startsWith(string2, "/", false)) {
                        int i = cursor.getInt(3);
                        // no duration in the media store: read it from the file itself
                        if (i == 0) {
                            // The retriever is released in finally whether the read succeeds or
                            // fails. A failed setDataSource, or a metadata value that is not an
                            // integer, leaves i at 0, and the row is then skipped.
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(string2);
                                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                                if (extractMetadata != null) {
                                    i = Integer.parseInt(extractMetadata);
                                }
                            } catch (Exception unused) {
                            } finally {
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        // A negative store duration also reaches this check without the fallback
                        // read, since only an exact 0 triggers it. Example: the store gives 0 and
                        // the file gives 95000, so the row is kept with a duration of 95000.
                        if (i <= 0) {
                            continue;
                        } else {
                            // A missing MIME type becomes an empty string, while a missing album
                            // or artist uses the localised unknown text.
                            String string3 = cursor.getString(4);
                            if (string3 == null) {
                                string3 = "";
                            }
                            String str4 = string3;
                            String string4 = cursor.getString(5);

                            if (string4 == null) {
                                string4 = this.$context.getString(R.string.unknown);
                                Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.unknown)");
                            }
                            String str5 = string4;
                            String str6 = cursor.getString(6);

                            if (str6 == null) {
                                str6 = this.$context.getString(R.string.unknown);
                                Intrinsics.checkNotNullExpressionValue(str6, "context.getString(R.string.unknown)");
                            }
                            // The content Uri appends the row id to the table Uri, and the same id
                            // is stored again as the last argument.
                            VideoItem videoItem = new VideoItem(string2, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j), string, i, str5, str4, str6, j);
                            arrayList.add(videoItem);
                        }
                    }
                }

                cursor.close();
            } catch (Throwable th2) {
                // If reading a row throws, the cursor is closed and the exception is rethrown, so
                // the caller gets the exception instead of a partial list.
                CloseableKt.closeFinally(cursor, th2);
                throw th2;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        // An empty result is an empty list: null stands for "not loaded yet" to the callers.
        return arrayList;
    }
}
