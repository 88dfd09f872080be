/*
 * Wraps a native audio player. The constructor fixes the sample rate and buffer size and runs the
 * native setup, and setPath opens a local path or an http(s) address with those values. Play,
 * pause, seek and save then go straight to native methods. Effect values live in a ten-slot array
 * that is resent whole on every change. Listeners sit in lazily created synchronized lists that
 * the four public callbacks walk under the list's lock, and for http(s) sources setHlsTempPath
 * must come before setPath.
 */
package com.zallatix.mediaplayer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;

import media.audio.util.AudioHelper;

import com.zallatix.mediaplayer.listeners.OnMediaDurationsListener;
import com.zallatix.mediaplayer.listeners.OnMediaPlaybackListener;
import com.zallatix.mediaplayer.listeners.OnSaveFileListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Keep
public class ZallatixPlayer {
    private Context mContext;
    private int sampleRate, bufferSize;
    private String targetPath, tempPath;
    private int durationSeconds, positionSeconds, positionPercent, bufferEndPercent;

    /**
     * Slot positions in sbEffects used by setEffects(int, float); valid indices run from 0 to 9.
     */
    public static final int EFFECT_VOLUME_INDEX = 0;
    public static final int EFFECT_TEMPO_INDEX = 1;
    public static final int EFFECT_PTICH_INDEX = 2;
    public static final int EFFECT_REVERB_INDEX = 3;
    public static final int EFFECT_ECHO_INDEX = 4;
    public static final int EFFECT_BASS_INDEX = 5;
    public static final int EFFECT_MID_INDEX = 6;
    public static final int EFFECT_TREBLE_INDEX = 7;
    public static final int EFFECT_FLANGER_INDEX = 8;
    public static final int EFFECT_WHOOSH_INDEX = 9;


    public static final int HLS_DOWNLOAD_10SECONDS = 1;
    public static final int HLS_DOWNLOAD_20SECONDS = 2;
    public static final int HLS_DOWNLOAD_EVERYTHING = 3;
    public static final int HLS_DOWNLOAD_REMAINING = 4;
    private boolean isHls;
    public static final int LOAD_ERROR = 0;
    public static final int HLS_NETWORK_ERROR = 1;
    public static final int PROGRESSIVE_DOWNLOAD_ERROR = 2;

    /**
     * Current value of every effect slot: volume starts at 70, tempo, pitch, bass, mid and treble
     * at 50, and the rest at 0. ChangeState always receives all ten together.
     */
    private float sbEffects[] =
            //  Volume  Tempo   Pitch
            {70.0f,    50.0f,  50.0f,
                // Reverb Echo
                0.0f,  0.0f,
                // Bass  Mid    Treble
                50.0f, 50.0f, 50.0f,
                // Flanger
                0.0f,
                // Whoosh
                0.0f};

    public ZallatixPlayer(Context mContext) {
        this.mContext = mContext;
        // infos[0] is the sample rate and infos[1] the buffer size. Both are fixed for this player
        // and passed to every NewZallatixExample call.
        int[] infos = AudioHelper.getAudioInfo(mContext);
        sampleRate = infos[0];
        bufferSize = infos[1];
        // Calling a static method of ZallatixSource initializes that class, which loads its native
        // library before any native call on this player.
        ZallatixSource.native_setup(mContext);

    }

    public List<OnMediaDurationsListener> durationListeners;

    public void addOnMediaDurationsListener(OnMediaDurationsListener listener) {
        // The list is created on first add; Collections.synchronizedList locks each add and
        // remove, while the callbacks below lock it by hand for iteration.
        if (durationListeners == null) durationListeners = Collections.synchronizedList(new ArrayList<>());
        durationListeners.add(listener);
    }

    public void clearOnMediaDurationsListener() {
        if (durationListeners != null) durationListeners.clear();
    }

    public void removeOnMediaDurationsListener(OnMediaDurationsListener listener) {
        try {
            // Removing a listener that was never added, or a null one, does nothing, and any
            // exception is swallowed.
            if (durationListeners != null && listener != null) durationListeners.remove(listener);
        } catch (Exception ignore) {
        }
    }

    public List<OnMediaPlaybackListener> playListeners;

    public void addOnMediaPlaybackListener(OnMediaPlaybackListener listener) {
        if (playListeners == null) playListeners = Collections.synchronizedList(new ArrayList<>());
        playListeners.add(listener);
    }

    public void clearOnMediaPlaybackListener() {
        if (playListeners != null) playListeners.clear();
    }

    public void removeOnMediaPlaybackListener(OnMediaPlaybackListener listener) {
        try {
            if (playListeners != null && listener != null) playListeners.remove(listener);
        } catch (Exception ignore) {
        }
    }

    public short[] getDataBuffers(){
        return GetAudioBuffer();
    }

    public void setEffects(int sbIndex, float value) {
        if (sbIndex < 0 || sbIndex >= sbEffects.length) {
            throw new ArrayIndexOutOfBoundsException("sbIndex >=0 and sbIndex <= 9");
        }
        // Only one slot changes, yet all ten go to native code: setEffects(EFFECT_BASS_INDEX, 80f)
        // from the defaults sends 70, 50, 50, 0, 0, 80, 50, 50, 0, 0.
        sbEffects[sbIndex] = value;
        ChangeState(sbEffects);
    }

    public void setEffects(float[] sbEffects) {
        if (sbEffects == null || sbEffects.length == 5) {
            throw new ArrayIndexOutOfBoundsException("The size must be equal 5");
        }
        // Copies the first ten entries and ignores any beyond them; a shorter array throws
        // ArrayIndexOutOfBoundsException inside the loop, after the earlier slots were already
        // overwritten and without ChangeState being called.
        for (int i = 0; i < this.sbEffects.length; i++) {
            this.sbEffects[i] = sbEffects[i];
        }
        ChangeState(this.sbEffects);
    }

    public void setPath(Uri uri) {
        Objects.requireNonNull(uri, "uri is null");
        String mSourcePath = null;
        try {
            // Asks the content resolver for the DATA column, the file path behind the uri, which
            // is then handed to setPath(String).
            Cursor cursor = mContext.getContentResolver().query(uri, new String[]{
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                    mSourcePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            mSourcePath = "";
        }
        // A failed lookup and a null DATA value both fall back to the uri's own path, such as the
        // path part of a file uri.
        if (TextUtils.isEmpty(mSourcePath)) {
            mSourcePath = uri.getPath();
        }
        setPath(mSourcePath);
    }

    public void setPath(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new NullPointerException("path is null or empty");
        }
        this.isHls = path.startsWith("http://") || path.startsWith("https://");
        this.targetPath = path;
        // The check runs after isHls and targetPath are stored, so a throw here leaves them
        // updated without opening the source natively.
        if (this.isHls && TextUtils.isEmpty(tempPath)) {
            throw new NullPointerException("please set temp path for openHLS before call this method.");
        }
        // Each call opens the source anew with the sample rate and buffer size fixed in the
        // constructor.
        NewZallatixExample(sampleRate, bufferSize, this.targetPath, isHls);
    }

    public void setHlsTempPath(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new NullPointerException("path is null or empty");
        }
        this.tempPath = path;
        SetTempFolder(path);

    }

    public native void NewZallatixExample(int samplerate, int buffersize, String path, boolean isStreaming);

    public native void SetDownloadStrategy(int strategy);

    public native void ReleasePlayer();

    public native void ChangeState(float[] eq);

    public native void TogglePlayback();

    public native void SeekTo(int i);

    public native int GetCurrentPosition();

    public native void SetTempFolder(String p);

    public native void SaveFile(String path, String output, OnSaveFileListener listener);
    public native void OnForeground();

    public native void OnBackground();

    public native void Pause();

    public native void Play();

    public native boolean IsPlaying();

    public native short[] GetAudioBuffer();

    /**
     * Holds the last end value passed to onDurationChanged, and stays 0 until the first call.
     */
    public int getDurationSeconds() {
        return durationSeconds;
    }

    /**
     * Queries native code on each call rather than returning the positionSeconds field stored by
     * onDurationChanged.
     */
    public int getPositionSeconds() {
        return GetCurrentPosition();
    }

    public boolean isPlaying() {
        return IsPlaying();
    }

    public boolean isHls() {
        return isHls;
    }

    public void pause() {
        Pause();
    }

    public void play() {
        Play();
    }

    public void togglePlayback() {
        TogglePlayback();
    }

    public void seekTo(int i) {
        SeekTo(i);
    }

    public void release() {
        ReleasePlayer();
    }

    public void saveFile(String output,OnSaveFileListener listener) {
        // Saves from targetPath, the last path given to setPath(String), even if that call threw
        // at the temp-folder check.
        SaveFile(targetPath, output,listener);
    }

    /**
     * Takes end before current, the reverse of getCurDuration in MainActivity; both values are
     * stored before any listener is told.
     */
    public final void onDurationChanged(final int end, final int current) {
        durationSeconds = end;
        positionSeconds = current;
        // The empty check runs without the lock; the loop then holds the list's monitor so a
        // concurrent add or remove waits, and null entries are skipped.
        if (durationListeners != null && !durationListeners.isEmpty()) {
            synchronized (durationListeners) {
                for (OnMediaDurationsListener listener : durationListeners) {
                    if (listener != null)
                        listener.onDurationChanged(end, current);
                }
            }
        }
    }

    public final void onError(final int what, final String message) {
        // Uses the same lock-and-skip-null pattern as onDurationChanged; what and message reach
        // each listener unchanged.
        if (playListeners != null && !playListeners.isEmpty()) {
            synchronized (playListeners) {
                for (OnMediaPlaybackListener listener : playListeners) {
                    if (listener != null)
                        listener.onError(what, message);
                }
            }
        }
    }

    public final void onCompletion() {
        if (playListeners != null && !playListeners.isEmpty()) {
            synchronized (playListeners) {
                for (OnMediaPlaybackListener listener : playListeners) {
                    if (listener != null)
                        listener.onCompletion();
                }
            }
        }
    }

    public final void onPrepared() {
        if (playListeners != null && !playListeners.isEmpty()) {
            synchronized (playListeners) {
                for (OnMediaPlaybackListener listener : playListeners) {
                    if (listener != null)
                        listener.onPrepared();
                }
            }
        }
    }
    /**
     * Deletes MediaStore audio rows whose _ID matches an entry of listPath, then deletes the files
     * those rows point to.
     */
    public static void deleteFromDevice(Context context,String[] listPath) {
        final String[] columnsAll = new String[]{
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA
        };
        StringBuilder mapping = new StringBuilder();
        mapping.append(MediaStore.Audio.Media._ID + " IN ");
        // Builds one placeholder per element, so three ids give an IN clause of (?,?,?) bound to
        // listPath.
        mapping.append(String.format("(%s)", TextUtils.join(",", Collections.nCopies(listPath.length, "?"))));
        try {
            Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columnsAll,
                    mapping.toString(), listPath, null);
            if (c != null) {
                try {
                    context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mapping.toString(), listPath);
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        final String name = c.getString(1);
                        try {
                            // File.delete reports failure by returning false, which is ignored;
                            // both branches advance the cursor, so the loop always ends.
                            new File(name).delete();
                            c.moveToNext();
                        } catch (final SecurityException | NullPointerException e) {
                            c.moveToNext();
                        }
                    }
                } finally {
                    c.close();
                }
            }
            context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
            // The count is the number of ids requested, not the number of files actually removed.
            Toast.makeText(context, listPath.length + "Files deleted", Toast.LENGTH_SHORT).show();
        } catch (SecurityException ex) {
        }
    }
}
