/*
 * Builds one AudioAlbum per distinct album name, holding every track with that name; albums come
 * out in HashSet iteration order.
 */
package app.audio.files

import app.media.model.AudioAlbum
import app.media.model.AudioTrack2

class AudioAlbumScanner (private val tracks : ArrayList<AudioTrack2>) {

    fun scan(): ArrayList<AudioAlbum> {
        val result = ArrayList<AudioAlbum>()
        var temp = ArrayList<AudioTrack2>()
        val names = HashSet<String>()
        for(t in tracks) names.add(t.albumName)
        for((ind, n) in names.withIndex()) {
            // Each name came from at least one track, so temp is never empty here and temp[0]
            // below cannot be out of range.
            for(t in tracks){
                if(n == t.albumName) temp.add(t)
            }
            // the album's artist is taken from its first track
            result.add(AudioAlbum(n,temp[0].artist, temp))
            temp = ArrayList()
        }
        return result
    }
}
