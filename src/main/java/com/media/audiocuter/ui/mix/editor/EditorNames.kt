package com.media.audiocuter.ui.mix.editor

import android.app.Activity
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.events.IndexEvent
import app.media.model.AudioTrack2
import app.mix.engine.AudioMixerItem
import app.mix.engine.PlaybackListener
import app.mix.engine.TrackManager
import app.ui.base.BaseActivity
import com.media.audiocuter.ui.mix.engine.AudioMixerSeekBar
import kotlinx.coroutines.Job

// The editor names these members of its base activity, mixer view, tracks and events as below; each stands for the
// member it returns or calls.

val <B : ViewBinding> BaseActivity<B>.viewBinding: B
    get() = binding

fun Activity.showToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

val AudioMixerSeekBar.trackManager: TrackManager
    get() = mixerContainer

var AudioMixerSeekBar.playbackListener: PlaybackListener?
    get() = mixerListener
    set(listener) {
        mixerListener = listener
    }

fun AudioMixerSeekBar.setInitialAudio(audio: AudioTrack2) = addFirstAudio(audio)

fun AudioMixerSeekBar.restoreItems(items: ArrayList<AudioMixerItem>) = initFromAudioMixerItems(items)

fun AudioMixerSeekBar.createLoadJob(item: AudioMixerItem): Job = startWaveFormLoading(item)

val AudioTrack2.path: String
    get() = url

val IndexEvent.volume: Int
    get() = index
