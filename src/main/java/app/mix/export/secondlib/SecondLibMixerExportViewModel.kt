/*
 * Drives the export of a mix of AudioMixerItems to one audio file and reports its state through
 * LiveData. exportAudio first runs DurationConvertJob off the main thread, then runs MixAudioTask
 * with a listener. That listener posts progress in the 50 to 100 range, then either the registered
 * result or a failure flag. When the mix finishes or the conversion step reports failure, copies
 * whose exportedAudio url differs from the item's own url are deleted.
 */
package app.mix.export.secondlib

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.files.SuperEffectPreset
import app.ffmpeg.MixAudioTask
import app.ffmpeg.OnExecCmdListener
import app.media.model.AudioTrack2
import app.media.util.MusicUtils
import app.mix.engine.AudioMixerItem
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.media.audiocuter.ui.mix.export.second_lib.SecondLibAudioMixerExportActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.roundToInt

class SecondLibMixerExportViewModel : ViewModel() {
    private var EXTENDED_MAX_DURATION: Int = 0
    @JvmField var exportStep: Int = 0
    @JvmField var maxDuration: Int = 0
    @JvmField var exportCount: Int = 0
    val exportedAudio = MutableLiveData<AudioTrack2>()
    val isExporting = MutableLiveData<Boolean>()
    val exportFailed = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    @JvmField var exportIndex = 0
    val progress = MutableLiveData<Int>()

    init {
        // Copy of the normal preset's effects; the result is not kept
        val effects: SuperEffectPreset.Preset = SuperEffectPreset.copyPreset(SuperEffectPreset.NORMAL.effects)
    }

    @JvmField var defaultVolume=50

    fun exportAudio(
        audioMixerItems: ArrayList<AudioMixerItem>,saveName:String,activity: SecondLibAudioMixerExportActivity
    ) {
        Firebase.analytics.logEvent("save_mix", null)
        // maxDuration is the latest endTime of any item. exportCount counts the items that do not
        // both start at 0 and end at maxDuration: with endTimes 7000 and 5000, both at offset 0,
        // only the second counts.
        maxDuration = computeMaxDuration(audioMixerItems)
        exportCount = audioMixerItems.count { it.endTime != maxDuration || it.startOffset != 0 }
        exportFailed.value = false
        isExporting.value = true

        // Tied to viewModelScope, which is cancelled when the ViewModel is cleared. The conversion
        // result is cast to Boolean, and false skips the mix.
        viewModelScope.launch {
            val isSuccess = withContext(Dispatchers.Default){
                DurationConvertJob(this@SecondLibMixerExportViewModel,audioMixerItems,activity,null).invokeSuspend(Unit) as Boolean
            }
            if(isSuccess) {
                Log.d("SecondLsdfsExportVie", "start final export: " )
                val _mixerExportCallback = object : OnExecCmdListener {
                    override fun onProgress(progress: Float) {
                        val progress1 = progress.roundToInt()
                        Log.d("SecondLsdfsExportVie", "onProgress: "+progress1);
                        // Values of 100 and above are not posted. A progress of 40 is posted as 50
                        // + 40 / 2 = 70.
                        if(progress1>=100){
                            return;
                        }
                        this@SecondLibMixerExportViewModel.progress.postValue(50+ progress1/2)
                    }

                    override fun onFailure() {
                        Log.d("SecondLsdfsExportVie", "onFailure: "  );
                        Firebase.analytics.logEvent("save_mix_error", null)
                        exportFailed.postValue(true)
                        isExporting.postValue(false)
                    }

                    override fun onSuccess(result: File): Boolean {
                        Log.d("SecondLsdfsExportVie", "sucess: "  );
                        // The file is registered with the media library and then queried by path.
                        // A null query result is treated as a failed export.
                        MusicUtils.registerAudioFile(activity, result, null)
                        val audio=  MusicUtils.queryAudioByPath(activity,result.absolutePath)
                        audio?.let {
                            exportedAudio.postValue(it)
                        }?: exportFailed.postValue(true)
                        isExporting.postValue(false)
                        return true
                    }

                }
                // This uses a separate scope on Dispatchers.Default, not viewModelScope, so the
                // mix and the cleanup after it are not cancelled when the ViewModel is cleared.
                // The copies are deleted once invokeSuspend returns.
                CoroutineScope(Dispatchers.Default).launch {
                    MixAudioTask(audioMixerItems,_mixerExportCallback,saveName,null).invokeSuspend(Unit)
                    deleteConvertedCopies(audioMixerItems)
                }

            } else deleteConvertedCopies(audioMixerItems)
        }



    }

    /** Deletes the padded and delayed copies that DurationConvertJob made; the items' own files stay. */
    private fun deleteConvertedCopies(audioMixerItems: ArrayList<AudioMixerItem>) {
        audioMixerItems.filter { it.exportedAudio.url != it.audio.url }.forEach { File(it.exportedAudio.url).delete() }
    }

    private fun computeMaxDuration(audioMixerItems: ArrayList<AudioMixerItem>): Int {
        // Starts from the first item, so an empty list throws IndexOutOfBoundsException.
        var max= audioMixerItems.get(0).endTime
        audioMixerItems.forEach {
            if(max<it.endTime) {
                max = it.endTime
            }
        }
        return max
    }

}
