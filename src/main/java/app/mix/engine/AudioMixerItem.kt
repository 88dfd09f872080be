/*
 * Wraps one track of the audio mixer: the source AudioTrack2, its placement and volume, and a
 * MediaPlayer for playback. prepare must run before the player can play, and it rebuilds the
 * player from audio.url. Items compare and hash by itemId alone. Only the constructor fields are
 * parceled, so a restored item has a fresh unprepared player, null samples and isReady false.
 */
package app.mix.engine

import android.media.MediaPlayer
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.media.model.AudioTrack2

class AudioMixerItem @JvmOverloads constructor(@JvmField val itemId: Int,
                     @JvmField var audio: AudioTrack2,
                     @JvmField var startOffset: Int = 0,
                     @JvmField var trimEnd: Int = 0,
                     @JvmField var volume: Int = 100,
                     @JvmField var exportedAudio: AudioTrack2 = audio.copy()) : Parcelable {

    @JvmField var samples: DoubleArray? = null
    @JvmField var isReady = false
    @JvmField var player: MediaPlayer = MediaPlayer()

    /**
     * Where the track ends on the mix timeline: a duration of 5000 with startOffset 2000 gives
     * 7000.
     */
    val endTime: Int
        get() = audio.duration + startOffset

    init {
        Log.d("mixerdebug", "initData " + "AudioMixerItem" + player)
    }

    fun prepare() {
        Log.d("mixerdebug", "initData " + "AudioMixerItem" + player)
        // The old player is released before it is replaced. MediaPlayer.prepare is synchronous, so
        // it blocks until the source is ready and throws if the source can't be read.
        player.release()
        player = MediaPlayer()
        player.setDataSource(audio.url)
        player.prepare()
        // Any earlier exported copy is dropped in favour of a fresh copy of audio.
        exportedAudio = audio.copy()
        // volume runs from 0 to 100 and MediaPlayer takes 0.0 to 1.0, so 50 becomes 0.5 on both
        // channels.
        player.setVolume(volume / 100f, volume / 100f)

    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioMixerItem

        return itemId == other.itemId
    }

    override fun hashCode(): Int {
        return itemId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the order in which createFromParcel reads the constructor
     * arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        audio.writeToParcel(parcel, 0)
        parcel.writeInt(startOffset)
        parcel.writeInt(trimEnd)
        parcel.writeInt(volume)
        exportedAudio.writeToParcel(parcel, 0)
    }

    class AudioMixerItemCreator : Parcelable.Creator<AudioMixerItem> {
        override fun createFromParcel(source: Parcel): AudioMixerItem {
            return AudioMixerItem(
                    source.readInt(),
                    AudioTrack2.CREATOR.createFromParcel(source),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    AudioTrack2.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<AudioMixerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioMixerItem> = AudioMixerItemCreator()
    }
}
