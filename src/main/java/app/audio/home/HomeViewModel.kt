/*
 * Keeps the home screens' media lists as LiveData and fills them from coroutines on
 * viewModelScope. Device queries and scans run on Dispatchers.IO. Each result replaces the whole
 * list through value once the coroutine is back on the main thread. The audio and video loaders
 * return early unless both storage permissions are granted. The album, artist and folder loaders
 * scan whatever list the caller passes, so that list has to be loaded first. The remove methods
 * edit the held lists in place instead of setting new ones.
 */
package app.audio.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.files.ArtistAlbumScanner
import app.audio.files.AudioAlbumScanner
import app.audio.files.AudioFolderLoader
import app.audio.files.AudioOnDeviceQuery
import app.audio.files.VideoFolderScanner
import app.audio.files.VideoQueryTask
import app.media.model.AudioAlbum
import app.media.model.AudioArtist
import app.media.model.AudioFolder
import app.media.model.AudioTrack2
import app.media.model.SoundOptions
import app.media.model.VideoFolder
import app.media.model.VideoItem
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel: ViewModel() {
    /**
     * These stay null until the first load finishes, and a query that returns null also leaves
     * null here, so observers must handle null.
     */
    @JvmField val audios = MutableLiveData<ArrayList<AudioTrack2>>()
    @JvmField val videos = MutableLiveData<ArrayList<VideoItem>>()
    @JvmField val albums = MutableLiveData<ArrayList<AudioAlbum>>()
    @JvmField val artists = MutableLiveData<ArrayList<AudioArtist>>()
    @JvmField val audioFolders = MutableLiveData<ArrayList<AudioFolder>>()
    @JvmField val videoFolders = MutableLiveData<ArrayList<VideoFolder>>()

    /**
     * LoadMyCutAudiosCoroutine fills this from audioFolders, so it depends on loadAudioFolders
     * having finished.
     */
    @JvmField val myCutAudios = MutableLiveData<ArrayList<AudioTrack2>>()
    @JvmField val recentAudios = MutableLiveData<ArrayList<AudioTrack2>>()
    @JvmField val favoriteAudios = MutableLiveData<ArrayList<AudioTrack2>>()
    @JvmField val deletedAudios = MutableLiveData<ArrayList<AudioTrack2>>()
    @JvmField val sharedAudios = MutableLiveData<ArrayList<AudioTrack2>>()

    @JvmField val recentVideos = MutableLiveData<ArrayList<VideoItem>>()
    @JvmField val favoriteVideos = MutableLiveData<ArrayList<VideoItem>>()

    /**
     * Set by LoadDirsCoroutine from the ScanDirTask result, which may be null.
     */
    @JvmField val dirs = MutableLiveData<ArrayList<SoundOptions>>()

    @JvmField val cachedAudios = MutableLiveData<ArrayList<AudioTrack2>>()

    /** Takes a deleted track out of its tab's list, the whole list and each folder, so that no reload brings it back. */
    fun removeDeleted(audio: AudioTrack2, tabAudios: MutableLiveData<ArrayList<AudioTrack2>>) {
        // ArrayList.remove drops only the first element equal to audio by its equals. No new value
        // is set, so observers see the change only when they next read the list.
        tabAudios.value?.remove(audio)
        audios.value?.remove(audio)
        // Folders hold their own track lists, so the track is taken out of every folder that has
        // it; nothing happens while folders are still null.
        audioFolders.value?.forEach { it.audios.remove(audio) }
    }

    /** The same for a deleted video: its tab's list, the whole list and each folder. */
    fun removeDeletedVideo(video: VideoItem, tabVideos: MutableLiveData<ArrayList<VideoItem>>) {
        tabVideos.value?.remove(video)
        videos.value?.remove(video)
        videoFolders.value?.forEach { it.videos.remove(video) }
    }

    fun loadMedias(context: Context) {
        viewModelScope.launch {
            val permission = ContextCompat
                    .checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            val permission2 = ContextCompat
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // If either permission is missing, the coroutine ends and both lists keep what they
            // held, which is null on a first call.
            if (permission != PackageManager.PERMISSION_GRANTED) return@launch
            if (permission2 != PackageManager.PERMISSION_GRANTED) return@launch

            // withContext suspends, so the video query starts only after the audio list is set.
            // Setting value here happens on the main thread that viewModelScope resumes on.
            audios.value = withContext(Dispatchers.IO, AudioOnDeviceQuery(context, null) as suspend CoroutineScope.() -> ArrayList<AudioTrack2>?)

            videos.value = withContext(Dispatchers.IO, VideoQueryTask(context, null) as suspend CoroutineScope.() -> ArrayList<VideoItem>?)
        }
    }

    /**
     * Uses the same permission gate as loadMedias but runs only the audio query.
     */
    fun loadAudios(context: Context) {
        viewModelScope.launch {
            val permission = ContextCompat
                    .checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            val permission2 = ContextCompat
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (permission != PackageManager.PERMISSION_GRANTED) return@launch
            if (permission2 != PackageManager.PERMISSION_GRANTED) return@launch

            audios.value = withContext(Dispatchers.IO, AudioOnDeviceQuery(context, null) as suspend CoroutineScope.() -> ArrayList<AudioTrack2>?)
        }
    }

    fun loadVideos(context: Context) {
        viewModelScope.launch {
            val permission = ContextCompat
                    .checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            val permission2 = ContextCompat
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (permission != PackageManager.PERMISSION_GRANTED) return@launch
            if (permission2 != PackageManager.PERMISSION_GRANTED) return@launch

            videos.value = withContext(Dispatchers.IO, VideoQueryTask(context, null) as suspend CoroutineScope.() -> ArrayList<VideoItem>?)
        }
    }

    /**
     * Scans the list passed in, not audios.value. Overlapping calls each replace albums, so the
     * last one to finish wins.
     */
    fun loadAlbums(audios: ArrayList<AudioTrack2>) {
        viewModelScope.launch {
            albums.value = withContext(Dispatchers.IO) {
                AudioAlbumScanner(audios).scan()
            }
        }
    }

    fun loadArtists(audios: ArrayList<AudioTrack2>) {
        viewModelScope.launch {
            artists.value = withContext(Dispatchers.IO) {
                ArtistAlbumScanner(audios).scan()
            }
        }
    }

    /**
     * LoadMyCutAudiosCoroutine reads these folders, and before this finishes it yields an empty
     * list.
     */
    fun loadAudioFolders(audios: ArrayList<AudioTrack2>) {
        viewModelScope.launch {
            audioFolders.value = withContext(Dispatchers.IO, AudioFolderLoader(audios, null) as suspend CoroutineScope.() -> ArrayList<AudioFolder>)
        }
    }

    fun loadVideoFolders(videos: ArrayList<VideoItem>) {
        viewModelScope.launch {
            videoFolders.value = withContext(Dispatchers.IO) {
                VideoFolderScanner(videos).scan()
            }
        }
    }

    /**
     * Each of these launches a block object built with this view model and returns the Job, so a
     * caller can cancel or join it.
     */
    fun loadOtherAudios(audios: ArrayList<AudioTrack2>) = viewModelScope.launch(block = LoadOtherAudios(this, audios, null))
    fun loadMyCutAudios() = viewModelScope.launch(block = LoadMyCutAudiosCoroutine(this, null))
    fun loadMyMergeAudios() = viewModelScope.launch(block = LoadMyMergeAudios(this, null))
    fun loadMyMixAudios() = viewModelScope.launch(block = LoadMyMixAudios(this, null))
    fun loadMyMoreAudios() = viewModelScope.launch(block = LoadMyMoreAudios(this, null))
    fun loadMyVideoToAudios() = viewModelScope.launch(block = LoadMyVideoToAudios(this, null))
    fun loadMyCutVideos() = viewModelScope.launch(block = LoadMyCutVideos(this, null))
    fun loadMyMergeVideos() = viewModelScope.launch(block = LoadMyMergeVideos(this, null))
}
