package app.audio.files;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.media.model.AudioTrack2;
import app.media.util.MusicUtils;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;

import u.a.t;

/**
 * Reads audio rows from MediaStore, newest added first, and returns them as tracks. Returns null
 * when no row qualifies.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.FileOperations$queryAudiosOnDevice$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final  class AudioOnDeviceQuery extends b0.i.k.a.h implements b0.k.a.p<t, b0.i.d<? super ArrayList<AudioTrack2>>, Object> {
    public AudioOnDeviceQuery(Context context, b0.i.d continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> continuation) {

        b0.k.b.g.e(continuation, "completion");

        AudioOnDeviceQuery copy = new AudioOnDeviceQuery(this.context, continuation);

        return (b0.i.d<b0.g>) (b0.i.d) copy;
    }

    @Override
    public final Object f(Object result) {
        b.h.a.k.O(result);
        ArrayList<AudioTrack2> arrayList = new ArrayList<AudioTrack2>();

        // Columns are read by position, so reordering this array shifts every getX(index) below.
        // mime_type at index 4 is fetched but never read.
        String[] projection = {"_id", "_display_name", "_data", "duration", "mime_type", "album", "artist", "is_music"};

           Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,projection,null,null, "date_added DESC");

        if (query != null) {
            try {
                while (query.moveToNext()) {
                    boolean noMoment = false;
                    long id = query.getLong(0);
                    String name = query.getString(1);
                    // Rows with a null or empty display name are skipped.
                    if (name == null || name.length() == 0) {
                        noMoment = true;
                    }
                    if (!noMoment) {
                        String url = query.getString(2);
                        boolean emptyUrl = url == null || url.length() == 0;
                        // A row is kept only if url is non-empty and passes the "/" check.
                        if (!emptyUrl && b0.p.c.a(url, "/", false, 2)) {
                            int duration = query.getInt(3);
                            // A stored duration of 0 falls back to reading the duration from the
                            // file. If that also gives 0, the row is dropped. The long result is
                            // cast to int.
                            if (duration == 0) {
                                duration = (int) MusicUtils.INSTANCE.getDuration(url);
                            }
                            if (duration != 0) {
                                String album = query.getString(5);
                                if (album == null) {
                                    album = this.context.getString(R.string.unknown);
                                    b0.k.b.g.d(album, "context.getString(R.string.unknown)");
                                }
                                String artist = query.getString(6);
                                if (artist == null) {
                                    artist = this.context.getString(R.string.unknown);
                                    b0.k.b.g.d(artist, "context.getString(R.string.unknown)");
                                }

                                // isMusic is false only when the column is null.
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
                b.h.a.k.h(query, e);
                throw e;
            }
            b.h.a.k.h(query, null);
        }

        // An empty result becomes null, so callers must handle null rather than an empty list.
        ArrayList<AudioTrack2> arrayList2 = null;
        if (arrayList.size() > 0) {
            arrayList2 = arrayList;
        }
        return arrayList2;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        b0.i.d continuation = (b0.i.d) completion;
        b0.k.b.g.e(continuation, "completion");
        AudioOnDeviceQuery audioOnDeviceQuery = new AudioOnDeviceQuery(this.context, continuation);
        return audioOnDeviceQuery.f(b0.g.a);
    }
    public final Context context;
}
