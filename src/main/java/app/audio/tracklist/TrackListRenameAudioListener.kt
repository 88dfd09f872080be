/*
 * Rename click handler for TrackListFragment. An unchanged or empty name closes the dialog.
 * Otherwise it renames the file within its folder, keeping its extension. It updates the track and
 * refreshes the adapter only when the disk rename succeeds, and leaves the dialog open only when
 * the new name already exists.
 */
package app.audio.tracklist

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.media.model.AudioTrack2
import app.media.util.MusicUtils
import com.mp3cutter.mixaudio.musiceditor.R
import java.io.File

class TrackListRenameAudioListener (private val fragment: TrackListFragment,
                                    private val titleEditText: AppCompatEditText,
                                    private val originalName: String,
                                    private val dialog: AlertDialog,
                                    private val audioFile: AudioTrack2) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val rename = titleEditText.text.toString()
        // The same name as before needs no file work, so the dialog just closes.
        if (rename == originalName) {
            dialog.cancel()
        } else if (TextUtils.isEmpty(rename)) {
            Toast.makeText(fragment.requireContext(), R.string.please_enter_file_name, Toast.LENGTH_SHORT)
                .show()
            dialog.cancel()
        } else {
            val dotIndex = audioFile.url.lastIndexOf(".")
            // The text after the last dot becomes the extension only when that dot follows the
            // last slash. /sdcard/Music/song.mp3 gives .mp3; /a.b/song gives an empty string.
            val nameWithExtension = if (dotIndex > audioFile.url.lastIndexOf("/")) audioFile.url.substring(dotIndex) else ""

            // Keeps the folder through its trailing slash, so song.mp3 renamed to tune becomes
            // /sdcard/Music/tune.mp3 in the same folder.
            val newURL = audioFile.url.substring(0, (audioFile.url.lastIndexOf("/") + 1)) + rename + nameWithExtension
            val newF = File(newURL)


            // The rename is not tried over an existing file. Only a toast is shown, and the dialog
            // remains open.
            if (newF.exists())
                Toast.makeText(fragment.requireContext(), R.string.file_name_is_already_exists, Toast.LENGTH_SHORT)
                    .show()
            else {
                val file = File(audioFile.url)
                 if  (file.renameTo(newF)) {
                     Toast.makeText(fragment.requireContext(), R.string.file_successfully_renamed, Toast.LENGTH_SHORT)
                         .show()
                     // The track object changes only after a successful renameTo, so it keeps
                     // matching the file on disk.
                     audioFile.name = "$rename$nameWithExtension"
                     audioFile.url = newURL
                     TrackListFragment.getAudioAdapter(fragment).refreshSelection()
                     MusicUtils.renameAudio(fragment.requireContext(), audioFile)

                 }
                else
                     Toast.makeText(fragment.requireContext(), R.string.file_not_successfully_renamed, Toast.LENGTH_SHORT)
                         .show()
                 dialog.cancel()

            }
        }
    }
}
