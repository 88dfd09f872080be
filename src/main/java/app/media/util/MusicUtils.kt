/*
 * Reads metadata from audio and video files with MediaMetadataRetriever, looks files up in
 * MediaStore by their path, and edits, deletes or registers MediaStore rows for them. The query
 * methods turn the first matching cursor row into an AudioTrack2 or VideoItem. On Android R and
 * later they take the duration from the file itself through getDuration rather than from the
 * cursor. The register methods first check that getDuration gives a positive length. They then
 * either hand the file to the media scanner (R and later) or write the row directly, updating an
 * existing row for the path or inserting a new one. Each retriever is created and released within
 * a single call.
 */
package app.media.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import app.audio.merge.ExportFlags
import app.media.model.AudioTrack2
import app.media.model.VideoItem
import app.merge.video.Resolution
import com.media.audiocuter.App
import com.mp3cutter.mixaudio.musiceditor.R
import java.io.File

object MusicUtils {

    /**
     * Read once, through App.getInstance(), when the object is first initialised; the methods
     * below resolve the same string from the Context they are given instead.
     */
    private val UNKNOWN = App.getInstance().getString(R.string.unknown)

    /**
     * Column names for the pre-R branches of registerAudioFile and registerVideoFile, which write
     * rows by hand.
     */
    private const val titleColumn = MediaStore.Audio.Media.TITLE
    private const val dateAddedColumn = MediaStore.Audio.Media.DATE_ADDED
    private const val dateModifiedColumn = MediaStore.Audio.Media.DATE_MODIFIED
    private const val sizeColumn = MediaStore.Audio.Media.SIZE
    private const val mimeTypeColumn = MediaStore.Audio.Media.MIME_TYPE
    private const val isMusicColumn = MediaStore.Audio.Media.IS_MUSIC

    /**
     * Entries carry the leading dot and are lower case, because isAudioFile compares the
     * lower-cased text from the last dot onward.
     */
    private val audioExtensions =
            arrayListOf(".mp3", ".wma", ".wav", ".ra", ".ram",
                    ".rm", ".mid", ".ogg", ".m4a", ".flac",
                    ".aiff", ".midi", ".aac", ".mtm", ".umx",
                    ".mo3", ".ota")

    /**
     * Bits per second in descending order; getSupportedBitrates keeps this order in its result.
     */
    private val bitRates = arrayListOf(320000, 256000, 192000, 128000, 96000)

    /**
     * Throws when the file can't be opened, when the duration key is missing or not numeric
     * (toInt), or when it is zero. The returned id is the current time in milliseconds rather than
     * a MediaStore _id, and the title is the full file name with its extension. The retriever is
     * released in finally on both the success and the failure path.
     */
    @Throws(Exception::class)
    fun parseAudio(context: Context, path: String): AudioTrack2 {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(File(path)))
            val durationInMillis = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            if (durationInMillis == null) {
                throw Exception("Duration is null")
            }

            val duration = durationInMillis.toInt()

            if (duration == 0) {
                throw Exception()
            }

            // Missing album or artist tags fall back to the localised "unknown" string.
            val album = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: context.getString(R.string.unknown)
            val artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: context.getString(R.string.unknown)
            val title = File(path).name

            return AudioTrack2(System.currentTimeMillis(), path, title, duration, album, artist, true, false)
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    /**
     * Queries the rows first so that their file paths are still at hand after the rows are
     * deleted. For id 42 the selection is "_id IN (42)". Only a SecurityException turns into
     * false; any other exception reaches the caller.
     */
    fun deleteAudio(context: Context, id: Long): Boolean {
        val cols = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA)
        val where = "${MediaStore.Audio.Media._ID} IN (" + id + ")"

        try {
            val cursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cols, where, null, null)

            if (cursor != null) {
                try {
                    // The rows are deleted before the cursor is walked, so the paths come from the
                    // earlier query. A SecurityException closes the cursor and is rethrown to the
                    // outer catch, which returns false.
                    context.contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, where, null)
                } catch (e: SecurityException) {
                    cursor.close()
                    throw e
                }
                cursor.moveToFirst()

                // Every branch advances the cursor so the loop ends. A null path makes File(null)
                // throw a NullPointerException, which is logged. The Boolean from File.delete is
                // ignored, so a file that is already gone does not change the result.
                while (!cursor.isAfterLast) {
                    val filePath = cursor.getString(1)

                    try {
                        File(filePath).delete()
                        cursor.moveToNext()
                    } catch (e: SecurityException) {
                        cursor.moveToNext()
                    } catch (e: NullPointerException) {
                        Log.e("MusicUtils", "Failed to find file $filePath")
                        cursor.moveToNext()
                    }
                }

                cursor.close()
            }

            // Notifies observers of the media root URI. This runs even when the query returned
            // null, and the method then still returns true.
            context.contentResolver.notifyChange(Uri.parse("content://media"), null)
            return true
        } catch (e: SecurityException) {
            return false
        }
    }

    /**
     * Same steps as deleteAudio, applied to the video table.
     */
    fun deleteVideo(context: Context, id: Long): Boolean {
        val cols = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)
        val where = "${MediaStore.Video.Media._ID} IN (" + id + ")"

        try {
            val cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, where, null, null)

            if (cursor != null) {
                try {
                    context.contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, where, null)
                } catch (e: SecurityException) {
                    cursor.close()
                    throw e
                }
                cursor.moveToFirst()

                while (!cursor.isAfterLast) {
                    val filePath = cursor.getString(1)

                    try {
                        File(filePath).delete()
                        cursor.moveToNext()
                    } catch (e: SecurityException) {
                        cursor.moveToNext()
                    } catch (e: NullPointerException) {
                        Log.e("MusicUtils", "Failed to find file $filePath")
                        cursor.moveToNext()
                    }
                }

                cursor.close()
            }

            context.contentResolver.notifyChange(Uri.parse("content://media"), null)
            return true
        } catch (e: SecurityException) {
            return false
        }
    }

    /**
     * Returns the duration in milliseconds, or 0 when the source can't be set or the key is
     * missing or not numeric. Callers treat 0 as an unreadable file.
     */
    fun getDuration(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        var duration = 0L

        try {
            retriever.setDataSource(filePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                duration = it.toLong()
            }
        } catch (ignored: Exception) {
        } finally {
            retriever.release()
        }

        return duration
    }

    /**
     * Cuts at the first dot, so "my.song.mp3" gives "my" and ".mp3" gives an empty string. With no
     * dot, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
     */
    fun removeExtension(s: String): String {
        val index = s.indexOf(".")
        return s.substring(0, index)
    }

    /**
     * Missing width or height keys count as 0. The method throws only when both are 0, so an
     * audio-only file fails while a file with a single zero dimension still returns. The retriever
     * is released in finally either way.
     */
    fun getResolution(file: File): Resolution {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            val width = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "0").toInt()

            val height = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "0").toInt()

            if (width == 0 && height == 0) {
                throw IllegalStateException("Resolution is invalid")
            }

            return Resolution(width, height)
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    /**
     * Compares the text from the last dot onward, in lower case: "song.mp3", "song.MP3" and
     * "Mr. Brightside.mp3" match, "song.mp3.txt" doesn't.
     */
    fun isAudioFile(path: String): Boolean {
        // This check also keeps lastIndexOf from returning -1 on the next line.
        if (!path.contains(".")) {
            return false
        }

        val extension = path.substring(path.lastIndexOf(".")).lowercase()

        for (item in audioExtensions) {
            if (extension.contentEquals(item)) return true
        }

        return false
    }

    /**
     * If the bitrate can't be read, currentBitrate stays 0 and the list comes back empty. A 256000
     * file gives [256000, 192000, 128000, 96000], and a 100000 file gives [96000].
     */
    fun getSupportedBitrates(path: String, context: Context): ArrayList<Int> {
        var currentBitrate = 0

        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            val uri = Uri.fromFile(File(path))
            mediaMetadataRetriever.setDataSource(context, uri)
            currentBitrate = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    ?: "0").toInt()
        } catch (e: Exception) {
        } finally {
            mediaMetadataRetriever.release()
        }

        val result = ArrayList<Int>()


        for (bitrate in bitRates) {
            if (bitrate <= currentBitrate) {
                result.add(bitrate)
            }
        }

        return result
    }

    /**
     * Matches the DATA column exactly against path. Returns null when there is no row, when the
     * display name is empty, when the stored path has no "/", or on any exception. Cursor indexes
     * follow the projection: 0 is _id, 1 is DISPLAY_NAME (kept as title), 2 is DATA (kept as
     * name), 3 is DURATION. The returned id is the MediaStore _id that setAsRingtone and
     * renameAudio rely on.
     */
    fun queryAudioByPath(context: Context, path: String): AudioTrack2? {
        val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST
        )

        return try {
            val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    "${MediaStore.Audio.Media.DATA} = ?",
                    arrayOf(path),
                    null
            )

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(0)
                    val title = cursor.getString(1)
                    val name = cursor.getString(2)

                    if (title.isNullOrEmpty()) {
                        cursor.close()
                        return null
                    }

                    if (name.isNullOrEmpty() || !name.contains("/")) {
                        cursor.close()
                        return null
                    }

                    // On R and later the duration is read from the file; getDuration returns 0 on
                    // failure, and the Long is narrowed with toInt.
                    val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        getDuration(name).toInt()
                    } else {
                        cursor.getInt(3)
                    }

                    cursor.getString(4)

                    // The title is the display name and therefore includes the extension.
                    val audioTrack = AudioTrack2(id, path, title, duration,
                            cursor.getString(5) ?: context.getString(R.string.unknown),
                            cursor.getString(6) ?: context.getString(R.string.unknown), true, false)

                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

                    cursor.close()
                    return audioTrack
                } else {
                    cursor.close()
                    return null
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Same lookup and null cases as queryAudioByPath. The VideoItem receives the stored DATA path,
     * the row's content URI, and the display name as its title.
     */
    fun queryVideoByPath(context: Context, path: String): VideoItem? {
        val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
        )

        return try {
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${MediaStore.Video.Media.DATA} = ?",
                arrayOf(path),
                null
            )

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(0)
                    val title = cursor.getString(1)
                    val name = cursor.getString(2)

                    if (title.isNullOrEmpty()) {
                        cursor.close()
                        return null
                    }

                    if (name.isNullOrEmpty() || !name.contains("/")) {
                        cursor.close()
                        return null
                    }

                    val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        getDuration(name).toInt()
                    } else {
                        cursor.getInt(3)
                    }

                    val mimeType = cursor.getString(4)
                    val album = cursor.getString(5) ?: context.getString(R.string.unknown)
                    val artist = cursor.getString(6) ?: context.getString(R.string.unknown)
                    // withAppendedId appends the id as the last path segment, so id 42 gives the
                    // video media URI ending in "/42".
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)

                    cursor.close()

                    val videoTrack = VideoItem(name, uri, title, duration, album, mimeType, artist, id)

                    return videoTrack
                } else {
                    cursor.close()
                    return null
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * audio.id is appended to the audio content URI, so it has to be a MediaStore _id; the
     * time-based id from parseAudio names no row. Changing the default ringtone needs the
     * WRITE_SETTINGS permission. Any exception, including a SecurityException, is printed, and the
     * toast is then not shown.
     */
    fun setAsRingtone(context: Context, audio: AudioTrack2) {
        try {
            // From Q onward the URI comes from getContentUri on the external volume; earlier
            // versions use the fixed external URI.
            val audioUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val selectedUri = Uri.withAppendedPath(
                audioUri,
                audio.id.toString()
            )

            Log.d("logd123", "setAsRingtoneAction: $selectedUri")

            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE, selectedUri
            )

            Toast.makeText(
                context,
                context.getString(R.string.set_as_ringtone_result, audio.name),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes audio.name to both DISPLAY_NAME and TITLE and audio.url to DATA for the row matching
     * audio.id. Only the MediaStore row is changed here, not the file on disk. Returns the number
     * of rows updated, and provider exceptions reach the caller.
     */
    fun renameAudio(context: Context, audio: AudioTrack2): Int {
        val contentValues = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, audio.name)
            put(MediaStore.Audio.AudioColumns.TITLE, audio.name)

            put(MediaStore.Audio.Media.DATA, audio.url)
        }

        return context.contentResolver.update(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                contentValues,
                "${MediaStore.Audio.Media._ID} = ?",
                arrayOf(audio.id.toString())
        )
    }

    /**
     * Same as renameAudio for the video table, keyed by video.id.
     */
    fun renameVideo(context: Context, video: VideoItem): Int {
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, video.name)
            put(MediaStore.Video.VideoColumns.TITLE, video.name)
            put(MediaStore.Video.Media.DATA, video.url)
        }

        return context.contentResolver.update(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            contentValues,
            "${MediaStore.Video.Media._ID} = ?",
            arrayOf(video.id.toString())
        )
    }

    /**
     * Does nothing for a null or missing file or one whose duration is not positive. On R and
     * later the file goes to the media scanner with no MIME type or callback, and flags are not
     * used. Before R it upserts a row: it updates the row whose DATA equals the path if one
     * exists, otherwise it inserts a row and broadcasts a scan request for it.
     */
    fun registerAudioFile(context: Context, file: File?, flags: ExportFlags?) {
        if (file == null || !file.exists()) {
            return
        }

        val filePath = file.absolutePath
        val duration = getDuration(filePath)

        if (duration <= 0) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.toString()),
                    null,
                    null
            )
        } else {
            // The title is cut at the first dot, so "track.final.mp3" becomes "track".
            val title = removeExtension(file.name)
            // Seconds since the epoch, the unit written to both date columns.
            val currentTime = System.currentTimeMillis() / 1000

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DURATION, duration)
                put(titleColumn, title)
                put(dateAddedColumn, currentTime)
                put(dateModifiedColumn, currentTime)
                put(sizeColumn, file.length())
                put(mimeTypeColumn, "audio/*")
                put(MediaStore.Audio.Media.DATA, file.absolutePath)
                put(isMusicColumn, true)

                // These keys repeat the is_music key set just above, so with flags present
                // hasPrimary replaces the true written earlier.
                if (flags != null) {
                    put(MediaStore.Audio.AudioColumns.IS_MUSIC, flags.hasPrimary)
                    put(MediaStore.Audio.AudioColumns.IS_RINGTONE, flags.hasSecondary)
                    put(MediaStore.Audio.AudioColumns.IS_ALARM, flags.hasTertiary)
                }
            }

            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.MediaColumns.DATA + " = ?",
                    arrayOf(file.absolutePath),
                    null
            )

            // A matching row means the file is already indexed, so its values are updated in place
            // rather than inserted twice.
            if (cursor != null && cursor.count > 0) {
                contentResolver.update(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        values,
                        MediaStore.MediaColumns.DATA + " = ?",
                        arrayOf(file.absolutePath)
                )
            } else {
                // A new row is inserted and its URI is sent with ACTION_MEDIA_SCANNER_SCAN_FILE.
                val newUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)

                context.sendBroadcast(Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        newUri
                ))
            }

            cursor?.close()
        }
    }

    fun registerVideoFile(context: Context, file: File) {
        if (!file.exists()) {
            return
        }

        val filePath = file.absolutePath
        val duration = getDuration(filePath)

        if (duration <= 0) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.toString()),
                null,
                null
            )
        } else {
            val title = removeExtension(file.name)
            // Seconds since the epoch, as in registerAudioFile.
            val currentTime = System.currentTimeMillis() / 1000

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DURATION, duration)
                put(titleColumn, title)
                put(dateAddedColumn, currentTime)
                put(dateModifiedColumn, currentTime)
                put(sizeColumn, file.length())
                put(mimeTypeColumn, "video/*")
                put(MediaStore.Video.Media.DATA, file.absolutePath)
            }

            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.MediaColumns.DATA + " = ?",
                arrayOf(file.absolutePath),
                null
            )

            // An existing row for the path is updated; otherwise one is inserted and a scan is
            // requested for its URI.
            if (cursor != null && cursor.count > 0) {
                contentResolver.update(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values,
                    MediaStore.MediaColumns.DATA + " = ?",
                    arrayOf(file.absolutePath)
                )
            } else {
                val newUri = contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )

                context.sendBroadcast(Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    newUri
                ))
            }
            cursor?.close()
        }
    }
}
