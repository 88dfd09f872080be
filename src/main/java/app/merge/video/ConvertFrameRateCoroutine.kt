/*
 * Brings to the highest frame rate among them each video in the shared view model whose rate
 * differs, one ffmpeg run at a time. convertFrameRate reads the rates and videos from
 * SwapMergeVideosViewModel by matching index and writes each converted copy under
 * filesDir/audio_dir. It suspends until the listener resumes it, so the conversions run strictly
 * one after another. Each success advances the view model's progressOffset, records the copy in
 * tempFiles for deletion in onCleared, and repoints the video's url at the copy.
 */
package app.merge.video

import android.content.Context
import app.ffmpeg.DurationProgressListener
import app.ffmpeg.OnExecCmdListener
import app.ffmpeg.SetFrameRateCoroutine
import com.arthenica.mobileffmpeg.Config
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The path quoted for an ffmpeg argument: in double quotes when it holds an apostrophe. */
internal fun quotePath(path: String): String =
    if (path.contains("'")) "\"" + path + "\"" else "'" + path + "'"

class ConvertFrameRateCoroutine(private val viewModel: SwapMergeVideosViewModel,
                                private val context: Context) {
    suspend fun convertFrameRate() {
        Timber.d("log event: convertFrameRate")
        // Nothing is converted when all rates are equal or the list is empty. The highest rate is
        // the target, and a maximum of 0 falls back to 60. With rates [30, 60, 25] the target is
        // 60, so videos 0 and 2 are converted.
        if (viewModel.hasDifferentFrameRates(viewModel.getFrameRates())) {
            val frameRates = viewModel.getFrameRates()
            var max = frameRates.maxOrNull() ?: 0
            if (max == 0) max = 60
            for (i in frameRates.indices) {
                if (frameRates[i] != max) {
                    val audio = viewModel.videos[i]
                    // The copy is named by the current millisecond count plus the source's
                    // extension, dot included, giving for example the count followed by .mp4. A
                    // url with no dot gives a name with no extension.
                    val prefix = System.currentTimeMillis().toString()
                    var suffix = ""
                    val lastIndex = audio.url.lastIndexOf(".")
                    if (lastIndex != -1) {
                        suffix = audio.url.substring(lastIndex)
                    }

                    var outputFile = File(context.filesDir, "audio_dir")
                    if (!outputFile.exists()) {
                        outputFile.mkdirs()
                    }
                    outputFile = File(outputFile, "$prefix$suffix")
                    if (outputFile.exists()) {
                        outputFile.delete()
                    }
                    val fps = max
                    // Only the output frame rate is set, with -r. Both paths go through quotePath,
                    // so a path holding an apostrophe is double-quoted.
                    var cmd = "-i " + quotePath(File(audio.url).absolutePath) + " -r " + fps.toString() + " " + quotePath(outputFile.absolutePath)

                    Timber.d("mylog" + " set" + "FrameRate: " + cmd)
                    // Suspends until the listener calls resume or resumeWithException. onFailure
                    // resumes with a bare Throwable, so convertFrameRate throws and the remaining
                    // videos are left unconverted.
                    val file = suspendCoroutine<File> { cont ->
                        val _callback = object : OnExecCmdListener {
                            override fun onProgress(progress: Float) {
                                // scaleProgress maps this run's progress into its share of the
                                // overall bar.
                                viewModel.progress.postValue(viewModel.scaleProgress(progress))
                            }

                            override fun onFailure() {
                                cont.resumeWithException(Throwable())
                            }

                            override fun onSuccess(result: File): Boolean {
                                viewModel.progressOffset += viewModel.scalePercent
                                viewModel.tempFiles.add(result)
                                audio.setUrl(result.absolutePath)
                                cont.resume(result)
                                return true;
                            }

                        }
                        // The statistics callback is installed before the job is launched, and it
                        // is given both the listener and this video.
                        Config.enableStatisticsCallback(DurationProgressListener(_callback,audio))
                        FirebaseCrashlytics.getInstance().setCustomKey("ffmpeg_set_frame_rate_video",cmd);


                        // The job runs on Dispatchers.Default in its own scope, detached from the
                        // caller. This block returns at once, and the caller stays suspended until
                        // the listener fires.
                        CoroutineScope(Dispatchers.Default).launch(block = SetFrameRateCoroutine(cmd,_callback,outputFile, null) as suspend CoroutineScope.() -> Unit)
                    }
                    audio.setUrl(file.absolutePath)

                }
            }
        }
    }
}
