package app.audio.files

import app.media.model.AudioFolder
import app.media.model.AudioTrack2

/**
 * Loader for audio files (from folders)
 * @param path - path to folder
 * @param audios - source (folders with audio files)
 * */
class AudioFilesLoader(val path: String,val audios: ArrayList<AudioFolder>) {
    fun load(): ArrayList<AudioTrack2> {
        val filtered = ArrayList<AudioTrack2>()
        // Drops everything up to and including the last "/", so "music/Rock" gives "Rock"; with
        // no slash the whole path is kept.
        val audioFolder = path.substring(path.lastIndexOf("/") + 1)
        for (af in audios) {
            if (audioFolder == af.name) {
                filtered.addAll(af.audios)
                // Only the first folder with a matching name is used.
                break
            }
        }
        return filtered
    }
}
