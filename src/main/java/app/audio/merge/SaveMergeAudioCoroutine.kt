/*
 * Merges the view model's audios into one MP3 in the merge directory, named from selectedName, by
 * running MergeAudioTask on Dispatchers.IO. A listener reports progress, failure and the saved
 * track back through the view model's LiveData. invoke suspends until the task returns.
 */
package app.audio.merge

import android.content.Context
import app.ffmpeg.MergeAudioTask
import app.ffmpeg.OnExecCmdListener
import app.media.util.MusicUtils
import app.media.util.StorageDirs
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveMergeAudioCoroutine(private val viewModel: MergeAudioViewModel,
                              private val context: Context) {

    suspend operator fun invoke() {
        viewModel.expanded = true
        val outputDir = StorageDirs.getAudioMergeDir()
        val sourceFile = "${viewModel.selectedName.value}.mp3"
        val outputFile = File(outputDir, sourceFile)

        // The summed durations go to the task as the total length, in whatever unit duration uses;
        // for example, tracks of 1000 and 2500 give 3500.
        var inputDuration = 0
        val inputs = ArrayList<File>()
        for (s in viewModel.audios) {
            inputDuration += s.duration
            inputs.add(File(s.url))
        }

        // Callbacks arrive off the main thread, so values are posted
        val listener = object : OnExecCmdListener {

            override fun onProgress(progress: Float) {
                // A progress of 0.42 posts 42.0.
                val percent = progress * 100L
                viewModel.progress.postValue(percent)
            }

            override fun onFailure() {
                viewModel.selectedFlag.postValue(true)
            }

            override fun onSuccess(music: File): Boolean {
                MusicUtils.registerAudioFile(context, music, null)
                val value = MusicUtils.queryAudioByPath(context, music.absolutePath)

                // A saved file that the path lookup cannot find is reported through selectedFlag,
                // the same way as onFailure.
                if (value != null) viewModel.selectedAudio.postValue(value)
                else viewModel.selectedFlag.postValue(true)
                return true
            }
        }

        withContext(Dispatchers.IO, MergeAudioTask(listener, inputs, outputFile, inputDuration, null) as suspend CoroutineScope.() -> Unit)
    }
}
