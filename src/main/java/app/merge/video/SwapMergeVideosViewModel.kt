/*
 * Holds the state of a screen that brings videos to a common frame rate and size before merging
 * them. frameRateValues and videos line up by index: countConversions sizes the work, and
 * convertResolution and ConvertFrameRateCoroutine do it. Each successful ffmpeg run adds
 * scalePercent to progressOffset, so scaleProgress can place the next run's progress on one
 * overall bar. Converted copies are listed in tempFiles and deleted when the ViewModel is cleared.
 * frameRateValues is lateinit and must be set before getFrameRates or countConversions is called.
 */
package app.merge.video

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ffmpeg.OnExecCmdListener
import app.ffmpeg.ScaleProgressHandler
import app.ffmpeg.ScaleVideoCoroutine
import app.media.model.VideoItem
import app.media.util.MusicUtils
import com.arthenica.mobileffmpeg.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SwapMergeVideosViewModel : ViewModel() {
    @JvmField val progress = MutableLiveData<Float>()
    @JvmField val selectedVideo=MutableLiveData<VideoItem>()

    @JvmField val isConverting= MutableLiveData<Boolean>()

    @JvmField var videos= ArrayList<VideoItem>()

    var startTime: Long = 0
    /**
     * Percentage already finished by earlier runs; scaleProgress adds it to the current run's
     * share.
     */
    @JvmField var progressOffset = 0
    @JvmField var outputName:String=""
    var outputExtension = ".mp4"
    /**
     * Share of the overall bar, in percent, that a single run takes.
     */
    @JvmField var scalePercent = 100
    var frameRate=30;
    lateinit var frameRateValues: Array<Int>
    lateinit var maxResolution: Resolution
    // The converted copies in audio_dir; the videos' urls point at them until the screen goes away.
    val tempFiles = ArrayList<File>()
    override fun onCleared() {
        tempFiles.forEach { it.delete() }
    }

    fun scaleProgress(progress: Float): Float {
        // Example: with scalePercent 50 and progressOffset 50, a run at 40 reports 40 * 50 / 100 +
        // 50 = 70.
        return progress * scalePercent / 100 + progressOffset
    }

    fun getFrameRates(): Array<Int> {
        return frameRateValues
    }

    /**
     * Returns 1, plus one for each video whose frame rate differs from the highest, plus one for
     * each video whose size differs from findMaxResolution. As side effects it sets frameRate to
     * that highest rate (60 when the highest is 0) and sets maxResolution. Example: rates [30, 30,
     * 60] with all sizes equal give 1 + 2 = 3.
     */
    fun countConversions(): Int {
        val frameRates = this.frameRateValues
        //setValueForFrameRate
        val convertsFrameRates = hasDifferentFrameRates(frameRates)
        if (convertsFrameRates) {
            frameRate = frameRates.maxOrNull() ?: 0
            if (frameRate == 0) frameRate = 60 //default frame rate
        }
        var count = 1
        for (i in frameRates.indices) {
            if (convertsFrameRates && frameRates[i] != frameRate) {
                count++
            }
        }
        if (!allSameResolution()) {
            for (video in videos) {
                val fileToScale = File(video.url)
                maxResolution = findMaxResolution()
                val resolution: Resolution = MusicUtils.getResolution(fileToScale)
                if (resolution.width != maxResolution.width || resolution.height != maxResolution.height) {
                    count++
                }
            }
        }
        return count
    }



    /**
     * Scales each video that isn't already at the largest width and height so it fits inside that
     * size, and pads it centered, one ffmpeg run at a time. Returns one file per video in order,
     * using the original file for videos already at full size. A failed run makes this throw from
     * suspendCoroutine, and the remaining videos are skipped.
     */
    suspend fun convertResolution(context: Context): ArrayList<File> {
        val outputFiles = ArrayList<File>()

        maxResolution = findMaxResolution()

        for (video in videos) {
            val resolution1 = MusicUtils.getResolution(File(video.url))
            if (resolution1.width == maxResolution.width && resolution1.height == maxResolution.height) {
                outputFiles.add( File(video.url))
                continue
            }
            val prefix = System.currentTimeMillis().toString()
            var suffix = ""
            val lastIndex = video.url.lastIndexOf(".")
            if (lastIndex != -1) {
                suffix = video.url.substring(lastIndex)
            }

            var outputFile = File(context.filesDir, "audio_dir")
            if (!outputFile.exists()) {
                outputFile.mkdirs()
            }

            outputFile = File(outputFile, prefix + suffix)
            if (outputFile.exists()) {
                outputFile.delete()
            }
            //scale cmd
            val file = File(video.url)
            val maxWidth = maxResolution.width
            val maxHeight = maxResolution.height
            val fileToScale = File(video.url)
            val resolutionToScale: Resolution = MusicUtils.getResolution(fileToScale)
            val widthToScale = resolutionToScale.width
            val heightToScale = resolutionToScale.height
            // Integer ratio of target to source, taking the smaller of the two axes. For a
            // 1920x1080 target, a 1280x720 source gives min(1, 1) = 1 and is padded around its own
            // size, while a 640x360 source gives 3 and is scaled to 1920x1080. A source width or
            // height of 0 makes this division throw ArithmeticException.
            val scaleRatio: Int = minOf(maxWidth / widthToScale, maxHeight / heightToScale)
            val graphWidth: Int = widthToScale * scaleRatio
            val graphHeight: Int = heightToScale * scaleRatio
            // force_original_aspect_ratio=decrease keeps the scaled picture inside graphWidth x
            // graphHeight without stretching. pad then fills it out to maxResolution, centered by
            // (ow-iw)/2 and (oh-ih)/2.
            val cmd = "-i " + quotePath(file.absolutePath) + " -vf \"scale=" + graphWidth + ":" + graphHeight + ":force_original_aspect_ratio=decrease,pad=" + maxResolution.width + ":" + maxResolution.height + ":(ow-iw)/2:(oh-ih)/2\" '" + outputFile.absolutePath + "'"
            Timber.d("mylog" + " scale" + "Video: " + cmd)
            val te = video.duration
            val voiceMp4 = suspendCoroutine<File> { cont ->
                val _callback = object : OnExecCmdListener {
                    override fun onProgress(progress: Float) {
                        this@SwapMergeVideosViewModel.progress.postValue(scaleProgress(progress))
                    }

                    override fun onFailure() {
                        cont.resumeWithException(Throwable())
                    }

                    override fun onSuccess(result: File): Boolean {
                        progressOffset += scalePercent
                        tempFiles.add(outputFile)
                        cont.resume(outputFile);
                        video.setUrl(outputFile.absolutePath)

                        return true
                    }
                }
                CoroutineScope(Dispatchers.Default).launch(block = ScaleVideoCoroutine(cmd,_callback,outputFile, null) as suspend CoroutineScope.() -> Unit)

                // Here the statistics callback is installed after the launch, and
                // ScaleProgressHandler is given the video's duration te along with the listener.
                Config.enableStatisticsCallback(ScaleProgressHandler(te,_callback))

            }
            outputFiles.add(voiceMp4)

        }

        return outputFiles
    }



    /**
     * Takes the largest width and the largest height separately, so the result may match no single
     * video: 1920x1080 and 1080x1920 give 1920x1920. An empty list gives 0x0.
     */
    fun findMaxResolution(): Resolution {
        var w = 0
        var h = 0
        for (video in videos) {
            val fileToScale = File(video.url)
            val resolution: Resolution = MusicUtils.getResolution(fileToScale)
            Timber.d("resolution width: " + resolution.width)
            Timber.d("resolution height: " + resolution.height)
            if (w < resolution.width) {
                Timber.d("max : " + resolution.width)
                w = resolution.width
            }
            if (h < resolution.height) {
                Timber.d("max : " + resolution.height)
                h = resolution.height
            }
        }
        return Resolution(w, h)
    }

    /**
     * True for zero or one video. Otherwise it returns false as soon as any video's resolution
     * does not match the first one's.
     */
    fun allSameResolution(): Boolean {
        if (videos.size > 1) {
            val sameResolution: Resolution = MusicUtils.getResolution(
                File(
                    videos[0].url
                )
            )
            for (audio in videos) {
                val currentResolution: Resolution = MusicUtils.getResolution(
                    File(
                        audio.url
                    )
                )
                if (!sameResolution.matches(currentResolution)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * True when any two rates differ, checked over all pairs: [30, 30] gives false, [30, 25] gives
     * true, and an empty array gives false.
     */
    fun hasDifferentFrameRates(frameRates: Array<Int>): Boolean {
        for (frameRate1 in frameRates) {
            for (frameRate2 in frameRates) {
                if (frameRate1 != frameRate2) {
                    return true
                }
            }
        }
        return false
    }
}
