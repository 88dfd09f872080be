/*
 * Renames an audio file on disk from a dialog's text field, keeping its directory and extension.
 * An unchanged or empty name closes the dialog without renaming. A name whose target path already
 * exists shows a toast and leaves the dialog open. Otherwise the file is renamed, the track's name
 * and url are updated, the adapter is refreshed and MusicUtils is told, and the dialog closes
 * whether or not the rename succeeded.
 */
package app.audio.tracklist

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.media.util.MusicUtils
import app.media.model.AudioTrack2
import com.mp3cutter.mixaudio.musiceditor.R
import java.io.File

class RenameClickListener(
    fragment: ArtistTrackFragment,
    appCompatEditText: AppCompatEditText,
    str: String,
    alertDialog: AlertDialog,
    audioTrack2: AudioTrack2,
) : View.OnClickListener {
    val fragment: ArtistTrackFragment
    val titleEditText: AppCompatEditText
    val originalNameText: String
    val dialog: AlertDialog
    val audioFile: AudioTrack2

    init {
        this.fragment = fragment
        this.titleEditText = appCompatEditText
        this.originalNameText = str
        this.dialog = alertDialog
        this.audioFile = audioTrack2
    }

    override fun onClick(view: View?) {
        val edit = titleEditText.text.toString()
        // Compared with the text passed in at construction; an identical entry just closes the
        // dialog.
        if (edit == this.originalNameText) {
            dialog.cancel()
        } else {
            if (TextUtils.isEmpty(edit)) {
                Toast.makeText(this.fragment.requireContext(), R.string.please_enter_file_name, Toast.LENGTH_SHORT)
                    .show()
                dialog.cancel()
            } else {
                val url = this.audioFile.url
                // Everything from the last '.' after the last '/' onward is kept as the suffix (none
                // without such a '.'), so the renamed file keeps that ending.
                val dotIndex = url.lastIndexOf(".")
                // Example: the url /music/song.mp3 has its last dot at 11, after its last slash at
                // 6, so the suffix is .mp3; for /a.b/song the dot at 2 comes before the slash at
                // 4, so there is no suffix.
                val substring =
                    if (dotIndex > url.lastIndexOf("/")) url.substring(dotIndex) else ""
                val url2 = this.audioFile.url
                // Keeps everything up to and including the last '/', and is empty when there is
                // none; entering tune for /music/song.mp3 gives /music/tune.mp3.
                val substring2 = url2.substring(
                    0,
                    url2.lastIndexOf("/") + 1
                )
                // Old directory + entered name + old extension
                val newPath = substring2 + edit + substring
                // The dialog is not cancelled here, so the user can try another name.
                if (File(newPath).exists()) {
                    Toast.makeText(
                        this.fragment.requireContext(),
                        R.string.file_name_is_already_exists,
                        0
                    ).show()
                } else {
                    val file = File(this.audioFile.url)
                    val file2 = File(newPath)
                    if (file.renameTo(file2)) {
                        Toast.makeText(
                            this.fragment.requireContext(),
                            R.string.file_successfully_renamed,
                            0
                        ).show()
                        this.audioFile.name = "$edit$substring"
                        this.audioFile.url = newPath
                        this.fragment.audioAdapter.refreshSelection()
                        val context = this.fragment.requireContext()
                        MusicUtils.renameAudio(context, audioFile)
                    } else {
                        Toast.makeText(
                            this.fragment.requireContext(),
                            R.string.file_not_successfully_renamed,
                            0
                        ).show()
                    }
                    this.dialog.cancel()
                }
            }

        }
    }
}
