/*
 * Saves a merged video from the view model's clips. It reads each clip's video frame rate, runs a
 * frame-rate pass, adds up clip durations into startTime and resizes the clips when their
 * resolutions differ. It then compares file extensions: if all clips match the first input file's
 * extension, it writes a concat-demuxer list and stream-copies into one file; otherwise it builds
 * a filter_complex concat command and writes an .mp4. Either branch launches the FFmpeg command on
 * a new Default-dispatcher coroutine, with progress reported through a statistics callback scaled
 * by totalTime, so save returns before the merge finishes.
 */
package app.merge.video

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import com.arthenica.mobileffmpeg.Config
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import app.ffmpeg.FrameRateProgressListener
import app.ffmpeg.MergeDifferentCodecsCoroutine
import app.ffmpeg.MergeProgressListener
import app.ffmpeg.MergeSameCodecsCoroutine
import app.media.util.StorageDirs
import app.util.FileNameUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Locale
import kotlin.jvm.internal.Ref

class SaveMergeVideosAction {
    private val viewModel: SwapMergeVideosViewModel
    private val context: Context

    constructor(viewModel: SwapMergeVideosViewModel, context: Context) {
        this.viewModel= viewModel
        this.context = context
    }

    /**
     * Resets the accumulators first, because startTime is summed over the clips below and would
     * otherwise carry over from an earlier save.
     */
    suspend fun save() {
        viewModel.startTime = 0
        viewModel.progressOffset = 0
        run {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Records the clip list as a Crashlytics custom key, so crash reports from a merge
            // include its inputs.
            crashlytics.setCustomKey("key_merge_video_url", viewModel.videos.toString())
        }
        viewModel.maxResolution = viewModel.findMaxResolution()
        Timber.d("maxResolution: width: ${viewModel.maxResolution.width} height: ${viewModel.maxResolution.height}")

        // read the frame rate of each video
        viewModel.frameRateValues = Array(viewModel.videos.size) { i ->

            // check frame rate
            var frameRate = 0
            // Each clip gets its own extractor, which is released in finally. The rate stays 0 if
            // no video track carries KEY_FRAME_RATE, or if opening or reading the source throws,
            // since the exception is swallowed.
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(viewModel.videos[i].url)

                val numTracks: Int = extractor.trackCount
                for (j in 0 until numTracks) {
                    val format = extractor.getTrackFormat(j)
                    val mime = format.getString(MediaFormat.KEY_MIME)!!
                    if (mime.startsWith("video/")) {
                        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                            frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                            // The first video track that has a frame rate wins; later tracks are
                            // not read.
                            break
                        }
                    }
                }
            } catch (e: Exception) {
            } finally {
                extractor.release()
            }
            frameRate
        }

        // progress step of each conversion task
        val totalTask = viewModel.countConversions()
        Timber.d("number TAsk: $totalTask")
        // Integer division: 3 conversions give 33 per task and 7 give 14, so the steps can sum to
        // less than 100.
        viewModel.scalePercent = 100 / totalTask

        val files: ArrayList<File> = ArrayList()

        // withContext suspends until the frame-rate pass completes, so the clip list below is read
        // only after that pass has run.
        withContext(Dispatchers.Default) {
            ConvertFrameRateCoroutine(viewModel, context).convertFrameRate()
        }

        // startTime becomes the summed duration of all clips, for example 10000 + 5000 = 15000,
        // and is later passed as totalTime to the progress listener.
        for (video in viewModel.videos) {
            viewModel.startTime += video.duration
            files.add(File(video.url))
        }
        Timber.d("log event: convertFrameRate done")

        // When resolutions differ, the original paths are replaced by the files returned from
        // convertResolution.
        if(!viewModel.allSameResolution()) {
            Timber.d("log event: convertResolution")
            files.clear()
            val listVideosConverted = viewModel.convertResolution(context)
            files.addAll(listVideosConverted)
        }
        Timber.d("log event: convertResolution done")

        var isSameCodecs = true
            if(viewModel.videos.size>1) {
            val outputExtension = files[0].absolutePath
            var idx = outputExtension.lastIndexOf(".")
            // The extension keeps its dot: "/a/clip.mp4" gives ".mp4", and a path with no dot
            // gives "".
            viewModel.outputExtension = if(idx!=-1) outputExtension.substring(idx) else ""

            for (video in viewModel.videos) {
                idx = video.url.lastIndexOf(".")
                val extension = if(idx!=-1) video.url.substring(idx) else ""
                // A single mismatched extension is enough to send the merge to the re-encoding
                // branch.
                if (viewModel.outputExtension != extension) {
                    isSameCodecs = false
                    break
                }
            }
        }

        if(isSameCodecs) {
            Timber.d("log event: isSameCodecs")
            viewModel.outputName = FileNameUtils.limitFileName( viewModel.outputName, 400, viewModel.outputExtension)
            val outputFile = File(StorageDirs.getVideoMergeDir(), "${viewModel.outputName}${viewModel.outputExtension}")

            val totalTime = viewModel.startTime.toInt()
            val listener = MediaStoreScanCallback(viewModel, context)
            Firebase.analytics.logEvent("save_merge_video", null)

            // list of input files for the concat demuxer
            val inputFolder = File(context.filesDir, "audio_dir")
            if(!inputFolder.exists()) {
                inputFolder.mkdirs()
            }
            val inputsPath = File(inputFolder,"mergeVideos.txt")
            if(inputsPath.exists()) {
                // The file is deleted and recreated because the writer opens in append mode;
                // otherwise it would add to an earlier list.
                inputsPath.delete()
            }
            inputsPath.createNewFile()
            val writer = BufferedWriter(FileWriter(inputsPath, true))
            for (file in files) {
                // Each single quote is written as '\'' (close quote, escaped quote, reopen), so
                // "/x/it's.mp4" becomes file '/x/it'\''s.mp4'.
                writer.append(String.format(Locale.US, "file '%s'", file.absolutePath.replace("'", "'\\''")))
                writer.newLine()
            }
            writer.close()

            val cmd = Ref.ObjectRef<String>()
            cmd.element = ""
            // -safe 0 lets the list hold absolute paths, and -c copy joins the streams without
            // re-encoding.
            cmd.element = "-f concat -safe 0 -i '${inputsPath.absolutePath}' -c copy ${quotePath(outputFile.absolutePath)}"
            Timber.d("mylog mergeSameCodecs: ${cmd.element}")

            Config.enableStatisticsCallback(MergeProgressListener(listener, totalTime))
            // The merge runs in a new scope that is not tied to the caller, so save returns at
            // once and the result arrives through listener.
            CoroutineScope(Dispatchers.Default).launch(block = MergeSameCodecsCoroutine(cmd, listener, outputFile, null) as suspend CoroutineScope.() -> Unit)

        } else {
            viewModel.outputName = FileNameUtils.limitFileName( viewModel.outputName, 400, viewModel.outputExtension)
            Timber.d("log event: not isSameCodecs")
            val outputFile = File(StorageDirs.getVideoMergeDir(), "${viewModel.outputName}.mp4")

            val totalTime = viewModel.startTime.toInt()
            val listener = MediaScanCallback(viewModel, context)
            Firebase.analytics.logEvent("save_merge_video_dif", null)

            val cmd = Ref.ObjectRef<String>()
            cmd.element = " "
            // For two files the filter becomes
            // "[0:v:0][0:a:0][1:v:0][1:a:0]concat=n=2:v=1:a=1[outv][outa]". Because the first
            // audio stream of each input is referenced, every input needs both a video and an
            // audio stream.
            var filter = "\""
            val n = files.size
            var index = 0
            files.forEach { f ->
                cmd.element += "-i " + quotePath(f.absolutePath) + " "
                filter += "[$index:v:0][$index:a:0]"
                index++
            }

            filter += "concat=n=${n}:v=1:a=1[outv][outa]\""
            cmd.element += "-filter_complex $filter -map \"[outv]\" -map \"[outa]\" ${quotePath(outputFile.absolutePath)}"
            Timber.d("mylog mergeDifferentCodecs: ${cmd.element}")

            // Progress for the re-encoding merge goes through FrameRateProgressListener against
            // the same summed duration.
            Config.enableStatisticsCallback(FrameRateProgressListener(listener, totalTime))
            CoroutineScope(Dispatchers.Default).launch(block = MergeDifferentCodecsCoroutine(cmd, listener, outputFile, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
