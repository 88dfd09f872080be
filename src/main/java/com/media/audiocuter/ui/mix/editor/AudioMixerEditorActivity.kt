/*
 * Runs the screen where several audio clips are laid out on a mixer seek bar, played together and
 * edited: added, deleted, trimmed, given a new volume, and exported. All button taps go through
 * one onClick dispatcher, which pauses playback before it opens a dialog or another screen.
 * Results come back as EventBus events, and the subscriber methods change the seek bar's items and
 * then refresh the time label, the clip list and the buttons. The seek bar calls seekListener as
 * playback moves, which keeps the "current / total" text in step. A Timer posts a refresh onto the
 * main thread every 100 ms until release() cancels it, frees each item's MediaPlayer and detaches
 * the listener.
 */
package com.media.audiocuter.ui.mix.editor

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.ui.base.BaseActivity
import app.events.AudioItemEvent
import app.events.AudioSelectedEvent
import app.events.VipEvent
import com.media.audiocuter.events.VolumeChangedEvent
import com.media.audiocuter.model.Audio
import com.media.audiocuter.ui.audio_cut.CutAudioActivity
import app.ui.mixlocked.MixLockedDialog
import com.media.audiocuter.ui.dialog.VipDialog
import com.media.audiocuter.ui.home.HomeActivity
import app.ui.addmusic.AddMusicDialog
import app.mix.editor.EditorRefreshTask
import app.mix.editor.MixEditorViewModel
import app.mix.editor.dialog.ExportDialog
import app.mix.editor.dialog.TutorialDialog
import app.mix.editor.dialog.VolumeDialog
import app.mix.editor.list.MixItemAdapter
import app.mix.engine.AudioMixerItem
import app.mix.engine.PlaybackListener
import app.settings.UserPrefs
import com.media.audiocuter.utils.toVolumeText
import com.mp3cutter.mixaudio.musiceditor.R
import com.mp3cutter.mixaudio.musiceditor.databinding.ActivityAudioMixerEditorBinding
import java.io.IOException
import java.util.ArrayList
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Owns the playback timer, the optional banner ad and the cached time strings. The seek bar's
 * track manager and mixer container hold the clips themselves.
 */
class AudioMixerEditorActivity : BaseActivity<ViewBinding>(), View.OnClickListener {

    private lateinit var mixAudioAdapter: MixItemAdapter
    /**
     * Created in initViews and cancelled and cleared in release.
     */
    private var progressTimer: Timer? = null
    /**
     * Last whole second written to the label, so onPositionChanged rewrites the text only when the
     * second changes.
     */
    private var displayedSeconds = 0
    private var adView: AdView? = null
    /**
     * Never reassigned here, so isAdsAllowed always returns true.
     */
    private var adsAllowed = true

    /**
     * Receives the timer's refresh tasks; release clears anything still queued on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The cast holds because inflateBinding returns this binding type.
     */
    private val binding: ActivityAudioMixerEditorBinding
        get() = viewBinding as ActivityAudioMixerEditorBinding

    private val viewModel: MixEditorViewModel by viewModels()
    /**
     * Cached total shown after the slash, refreshed in onProgress, initViews and the
     * AudioItemEvent handler. onPositionChanged reuses it without recomputing.
     */
    private var totalTimeText: String = ""
    /**
     * Starts as "0:00" and is only changed by onPositionChanged, so the AudioItemEvent handler
     * shows the last position that callback computed.
     */
    private var currentTimeText: String = "%d:%02d".format(0 / 60, 0 % 60)

    private val seekListener =
        object : PlaybackListener {
            // When the position changes during playback, pausing and playing again from
            // focusDuration restarts all tracks at the new point. The label then follows whole
            // seconds: 65400 ms gives 65 s, which shows as "1:05".
            override fun onPositionChanged(amplitude: Int, change: Boolean) {
                if (change && binding.audioMixerSeekBar.trackManager.playing) {
                    binding.audioMixerSeekBar.trackManager.pause()
                    binding.audioMixerSeekBar.trackManager.play(binding.audioMixerSeekBar.focusDuration)
                }
                if (displayedSeconds != binding.audioMixerSeekBar.currentFocusDuration / 1000) {
                    displayedSeconds = binding.audioMixerSeekBar.currentFocusDuration / 1000
                    currentTimeText =
                        "%d:%02d".format(displayedSeconds / 60, displayedSeconds % 60)
                    binding.tvTotalTime.text =
                        getString(R.string.time, currentTimeText, totalTimeText)
                }
            }

            // Ignores its argument and reads both times from the seek bar. For example, a total of
            // 125000 ms becomes 125 s and shows as "2:05".
            override fun onProgress(progress: Int) {
                val currentTimeInt =
                    binding.audioMixerSeekBar.currentFocusDuration / 1000
                val totalTimeInt = binding.audioMixerSeekBar.mixerContainer.totalDuration / 1000
                val currentTimeText1 =
                    "%d:%02d".format(currentTimeInt / 60, currentTimeInt % 60)
                totalTimeText =
                    "%d:%02d".format(totalTimeInt / 60, totalTimeInt % 60)
                binding.tvTotalTime.text =
                    getString(R.string.time, currentTimeText1, totalTimeText)
            }

            // Redraws the whole list, then hides the save icon once two or more clips are present
            // and shows it otherwise. The count comes from the adapter, while updateSaveButton
            // counts the container's list.
            override fun onFinished() {
                mixAudioAdapter.notifyDataSetChanged()
                if (mixAudioAdapter.itemCount >= 2) {
                    binding.ivSave.visibility = View.GONE
                } else {
                    binding.ivSave.visibility = View.VISIBLE
                }
            }
        }

    @JvmField
    val homeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 9) {
                startActivity(HomeActivity.createIntent(this))
            }
        }

    /**
     * The result callback is empty, so nothing is done with the returned result here.
     */
    private val cutLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private fun updateSaveButton() {
        if (binding.audioMixerSeekBar.mixerContainer.audios.size >= 2) {
            binding.ivSave.visibility = View.GONE
        } else {
            binding.ivSave.visibility = View.VISIBLE
        }
    }

    /**
     * Add is enabled only while the track manager reports a free track at the focus position.
     * Delete, volume and trim need a selected clip, and the volume text is shown and filled only
     * then.
     */
    fun updateControls() {
        val canMixMore =
            binding.audioMixerSeekBar.trackManager.hasFreeTrack(
                binding.audioMixerSeekBar.focusDuration,
            )
        binding.btnAdd.isEnabled = canMixMore
        binding.ivAdd.isEnabled = canMixMore
        binding.tvAdd.setTextColor(
            getColor(if (canMixMore) R.color.white else R.color.inactivate_color),
        )

        val hasSelectedAudio = binding.audioMixerSeekBar.mixerContainer.selected != null

        val color2 =
            getColor(
                if (hasSelectedAudio) {
                    R.color.white
                } else {
                    R.color.inactivate_color
                },
            )
        binding.btnDelete.isEnabled = hasSelectedAudio
        binding.ivDelete.isEnabled = hasSelectedAudio
        binding.tvDelete.setTextColor(color2)

        binding.btnVolume.isEnabled = hasSelectedAudio
        binding.tvVolumeValue.visibility = if (hasSelectedAudio) View.VISIBLE else View.GONE
        binding.ivVolume.isEnabled = hasSelectedAudio
        binding.tvVolume.setTextColor(color2)

        binding.btnTrim.isEnabled = hasSelectedAudio
        binding.ivTrim.isEnabled = hasSelectedAudio
        binding.tvTrim.setTextColor(color2)
        binding.audioMixerSeekBar.mixerContainer.selected?.let {
            binding.tvVolumeValue.text = it.volume.toVolumeText()
        }
    }

    /**
     * Reads the container's playing flag, so every caller invokes it after a play or pause so the
     * icon matches the real state.
     */
    fun updatePlayIcon() {
        binding.btnPlayPause.setImageResource(
            if (binding.audioMixerSeekBar.mixerContainer.playing) {
                R.drawable.ic_pause
            } else {
                R.drawable.ic_play
            },
        )
    }

    /**
     * Matches the tapped view against the binding's views by identity; any view not listed is
     * ignored.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.btnBack -> {
                onBackPressed()
            }

            binding.btnAdd -> {
                // Reading the property forces the lazily created ViewModel into existence.
                Objects.requireNonNull(viewModel)
                binding.audioMixerSeekBar.trackManager.pause()
                updatePlayIcon()
                AddMusicDialog().show(supportFragmentManager, "AddMusicDialog")
            }

            binding.btnVolume -> {
                // Without a selected clip the tap does nothing. The current volume is passed under
                // "EXTRA_VOLUME", and onVolumeChanged applies a VolumeChangedEvent to the selected
                // item.
                val selectedAudio = binding.audioMixerSeekBar.mixerContainer.selected ?: return
                val currentVolume = selectedAudio.volume
                VolumeDialog().apply {
                    arguments = bundleOf("EXTRA_VOLUME" to currentVolume)
                    show(supportFragmentManager, "ChangeVolumeDialogFragment")
                }
            }

            binding.btnDelete -> {
                // The icon is refreshed because removing the focused clip can change the playing
                // state.
                binding.audioMixerSeekBar.removeFocusedAudio()
                updatePlayIcon()
            }

            binding.btnTrim -> {
                val selectedAudio =
                    binding.audioMixerSeekBar.mixerContainer.selected ?: return

                // Playback stops before the trim screen opens so the mix does not keep sounding
                // behind it.
                binding.audioMixerSeekBar.trackManager.pause()
                updatePlayIcon()
                cutLauncher.launch(CutAudioActivity.createIntent(this, selectedAudio.audio, true))
            }

            binding.btnSave -> {
                binding.audioMixerSeekBar.trackManager.pause()
                updatePlayIcon()
                // Users with access export straight away. Others export only if no clip is VIP;
                // otherwise the lock dialog lists the blocking names. For example, three clips
                // with one VIP clip named "A" give locked = ["A"] and open MixLockedDialog instead
                // of exporting.
                if (UserPrefs.hasAccess()) {
                    ExportDialog().show(supportFragmentManager, ExportDialog::class.java.name)
                } else {
                    val locked = ArrayList<String>()
                    for (item in binding.audioMixerSeekBar.mixerContainer.audios) {
                        Log.d("MixAudioDialog", "onClick: ${item.volume}")
                        if (item.audio.isVip) {
                            locked.add(item.audio.name)
                        }
                    }
                    if (locked.size > 0) {
                        val fragment = MixLockedDialog()
                        fragment.arguments = bundleOf("audio_names" to locked)
                        fragment.show(
                            supportFragmentManager,
                            MixLockedDialog::class.java.name,
                        )
                    } else {
                        ExportDialog().show(supportFragmentManager, ExportDialog::class.java.name)
                    }
                }
            }

            binding.btnPlayPause -> {
                // Toggles playback, resuming from focusDuration rather than from the start.
                if (binding.audioMixerSeekBar.trackManager.playing) {
                    binding.audioMixerSeekBar.trackManager.pause()
                } else {
                    binding.audioMixerSeekBar.trackManager.play(
                        binding.audioMixerSeekBar.focusDuration,
                    )
                }
                updatePlayIcon()
            }

            binding.btnHelp -> {
                TutorialDialog().show(supportFragmentManager, TutorialDialog::class.java.name)
            }
        }
    }

    // Replaces the audio of the selected track with the edited one
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class)
    fun onMessageEvent(event: AudioSelectedEvent) {
        val audio = event.audio
        // A null audio is reported with the cut-failed toast.
        if (audio != null) {
            val seekBar = binding.audioMixerSeekBar
            // With no selected item the new audio is dropped without any message.
            val selectedItem = seekBar.trackManager.selected
            if (selectedItem != null) {
                // prepare() is synchronous. If it throws IOException, the new player is released,
                // the item keeps its old player and audio, and the redraw steps below are skipped.
                val player = MediaPlayer()
                try {
                    player.setDataSource(audio.path)
                    player.prepare()
                    player.setVolume(selectedItem.volume / 100f, selectedItem.volume / 100f)
                } catch (e: IOException) {
                    player.release()
                    showToast(R.string.error_add_audio)
                    return
                }
                // The old player is released only after the new one has prepared, so a failed load
                // never leaves the item without a player.
                selectedItem.player.release()
                selectedItem.player = player
                selectedItem.audio = audio
                // After the swap, the item is reloaded and the tracks are recalculated. The
                // listener then gets a progress and a finished callback so the time label, list
                // and save icon update, and the view is redrawn.
                seekBar.createLoadJob(selectedItem).start()
                seekBar.trackManager.recalculate()
                seekBar.playbackListener?.onProgress(seekBar.duration)
                seekBar.playbackListener?.onFinished()
                seekBar.invalidate()
            }
        } else {
            showToast(R.string.audio_cut_failed)
        }
    }

    /**
     * Pauses the mix and the banner so neither runs while the screen is hidden.
     */
    override fun onPause() {
        binding.audioMixerSeekBar.trackManager.pause()
        updatePlayIcon()
        adView?.pause()
        super.onPause()
    }

    /**
     * Logs a Firebase "screen_view" event with this class name on every resume.
     */
    override fun onResume() {
        super.onResume()
        val screenClass = AudioMixerEditorActivity::class.java.name
        val bundle = Bundle()
        bundle.putString("screen_class", screenClass)
        Firebase.analytics.logEvent("screen_view", bundle)
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityAudioMixerEditorBinding.inflate(layoutInflater)
    }

    /**
     * On a fresh start the clip comes from the intent. A missing or wrong extra fails the cast, is
     * caught, shows a toast and leaves the editor empty. On re-creation the list saved by
     * onSaveInstanceState is restored, and a missing or empty list is skipped.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            Log.d("AudioMixerEditor", "init")
            try {
                val audio = intent.getParcelableExtra<Parcelable>(EXTRA_AUDIO) as Audio
                binding.audioMixerSeekBar.setInitialAudio(audio)
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    getString(R.string.error_add_audio),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else {
            val savedList =
                savedInstanceState.getParcelableArrayList<AudioMixerItem>(EXTRA_ITEMS)
            Log.d("AudioMixerEditor", "list extract" + savedList?.size)
            if (savedList != null && savedList.isNotEmpty()) {
                try {
                    binding.audioMixerSeekBar.restoreItems(savedList)
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.error_add_audio),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    /**
     * Saves the container's list itself under EXTRA_ITEMS, which initData reads back after
     * re-creation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d("AudioMixerEditor", "list saved" + binding.audioMixerSeekBar.mixerContainer.audios.size)
        outState.putParcelableArrayList(
            EXTRA_ITEMS,
            binding.audioMixerSeekBar.mixerContainer.audios,
        )
    }

    /**
     * Builds the starting label and starts the timer with a 100 ms delay and a 100 ms period. The
     * adapter wraps the container's own list, and its callback removes the clip at the given
     * index.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val currentTimeInt = binding.audioMixerSeekBar.currentFocusDuration / 1000
        val currentText = "%d:%02d".format(currentTimeInt / 60, currentTimeInt % 60)
        val totalTimeInt = binding.audioMixerSeekBar.mixerContainer.totalDuration / 1000
        totalTimeText = "%d:%02d".format(totalTimeInt / 60, totalTimeInt % 60)
        binding.tvTotalTime.text = getString(R.string.time, currentText, totalTimeText)
        updateControls()
        updatePlayIcon()
        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(ProgressTimerTask(), 100, 100)
        mixAudioAdapter =
            MixItemAdapter(binding.audioMixerSeekBar.mixerContainer.audios) {
                binding.audioMixerSeekBar.removeAudioAt(it)
            }
        binding.rvMixAudio.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvMixAudio.adapter = mixAudioAdapter
        // The banner is built only for users who are not VIP.
        if (!UserPrefs.isVip()) {
            adView = AdView(this)
            binding.layoutAds.addView(adView)
            adView?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            adView?.let { myAdView ->
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density = outMetrics.density
                // The container can still be unmeasured here, with width 0, so the screen width is
                // used instead. Pixels are divided by density to get dp: 1080 px at 2.625 gives
                // 411.
                var adWidthPixels = binding.layoutAds.width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                val adWidth = (adWidthPixels / density).toInt()
                val adSize =
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, adWidth)
                myAdView.setAdSize(adSize)
            }
            adView?.loadAd(AdRequest.Builder().build())
        }
        updateSaveButton()
    }

    /**
     * Every button shares this activity's onClick, and seekListener receives the seek bar's
     * callbacks.
     */
    override fun initListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnVolume.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.btnTrim.setOnClickListener(this)
        binding.btnPlayPause.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnHelp.setOnClickListener(this)
        binding.audioMixerSeekBar.setListener(seekListener)
    }

    /**
     * If adding fails, a toast is shown but the list, label and save icon still refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioItemEvent) {
        try {
            binding.audioMixerSeekBar.addAudio(event.audio)
        } catch (e: Exception) {
            Toast.makeText(
                this,
                getString(R.string.error_add_audio),
                Toast.LENGTH_SHORT,
            ).show()
        }
        mixAudioAdapter.notifyDataSetChanged()
        val totalTimeInt = binding.audioMixerSeekBar.mixerContainer.totalDuration / 1000
        totalTimeText = "%d:%02d".format(totalTimeInt / 60, totalTimeInt % 60)
        binding.tvTotalTime.text = getString(R.string.time, currentTimeText, totalTimeText)
        updateSaveButton()
    }

    /**
     * Hides and destroys the banner after the VIP event. Nulling the field makes the destroy calls
     * in release and onPause skip it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipEvent) {
        VipDialog().show(supportFragmentManager, VipDialog::class.simpleName)
        binding.layoutAds.visibility = View.GONE
        adView?.destroy()
        adView = null
    }

    /**
     * The volume is treated as a percentage, so 80 becomes a player level of 0.8 on both channels.
     * The redraw and control update run even when no item is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVolumeChanged(event: VolumeChangedEvent) {
        val seekBar = binding.audioMixerSeekBar
        val volume = event.volume
        val selectedItem = seekBar.trackManager.selected
        if (selectedItem != null) {
            selectedItem.volume = volume
            val level = volume / 100.0f
            selectedItem.player.setVolume(level, level)
        }
        seekBar.invalidate()
        updateControls()
    }

    /**
     * The listener is cleared first so no callback reaches the activity during teardown. An
     * exception while releasing players stops the loop and is only printed. Removing queued
     * callbacks and cancelling the timer keep refresh tasks from running after release.
     */
    override fun release() {
        binding.audioMixerSeekBar.playbackListener = null
        try {
            for (item in binding.audioMixerSeekBar.trackManager.audios) {
                item.player.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mainHandler.removeCallbacksAndMessages(null)

        homeLauncher.unregister()
        adView?.destroy()
        progressTimer?.purge()
        progressTimer?.cancel()
        progressTimer = null
    }

    /**
     * Timer tasks run on the Timer's own thread, so the refresh is posted to the main thread
     * before it touches views.
     */
    private inner class ProgressTimerTask : TimerTask() {
        override fun run() {
            mainHandler.post(EditorRefreshTask(this@AudioMixerEditorActivity))
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and initData.
         */
        private const val EXTRA_ITEMS = "items"
        private val EXTRA_AUDIO = "audio"
    }

    override fun isAdsAllowed(): Boolean {
        return adsAllowed
    }
}
