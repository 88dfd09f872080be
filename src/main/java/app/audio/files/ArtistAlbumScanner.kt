/*
 * Builds one AudioArtist per distinct artist name, holding that artist's tracks and its count of
 * distinct album names; output order follows HashSet iteration, not track order.
 */
package app.audio.files

import app.media.model.AudioArtist
import app.media.model.AudioTrack2

class ArtistAlbumScanner (private val tracks : ArrayList<AudioTrack2>) {

    fun scan(): ArrayList<AudioArtist> {
        val result = ArrayList<AudioArtist>()
        var temp = ArrayList<AudioTrack2>()
        val artists = HashSet<String>()

        for(t in tracks) artists.add(t.artist)
        for(a in artists) {
            for(t in tracks){
                if(a == t.artist) temp.add(t)
            }
            val albums = HashSet<String>()
            temp.forEach {
                albums.add(it.albumName)
            }
            // The count is of distinct album names, so two tracks on "A" and one on "B" give 2.
            result.add(AudioArtist(a,temp, albums.size))
            temp = ArrayList()
        }
        return result
    }
}
