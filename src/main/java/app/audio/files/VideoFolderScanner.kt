/*
 * Buckets videos by the directory part of their url minus its first character, then builds one
 * VideoFolder per bucket with that key as its path; output order follows HashMap key iteration.
 */
package app.audio.files

import app.media.model.VideoFolder
import app.media.model.VideoItem
import java.io.File

/**
 * Groups videos by the folders they are in
 * */
class VideoFolderScanner (val videos : ArrayList<VideoItem>) {

    fun scan(): ArrayList<VideoFolder> {
        val folders = ArrayList<VideoFolder>()
        val tempVideos = HashMap<String, ArrayList<VideoItem>>()

        for(video in videos) {
            val file = File(video.url)
            val cutFile = file.name
            val i = video.url.lastIndexOf(cutFile) - 1
            // For "/storage/Movies/a.mp4" the file name is "a.mp4", i points at the slash before
            // it, and subPath is "storage/Movies".
            val subPath = video.url.substring(1,i)

            if(tempVideos[subPath] == null) {
                tempVideos[subPath] = ArrayList()
                tempVideos[subPath]?.add(video)

            } else {
                tempVideos[subPath]?.add(video)
            }
        }

        for(d in tempVideos.keys) {
            var name = d
            // Drops everything up to the first slash: "storage/Movies" becomes "Movies", "a/b/c"
            // becomes "b/c".
            if(name.indexOf("/")>0) name = name.substring(name.indexOf("/")+1)
            val folder = d
            val videoFolder = VideoFolder(name, tempVideos[folder]!!, "")
            videoFolder.path = folder
            folders.add(videoFolder)
        }
        return folders
    }
}
