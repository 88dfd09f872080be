/*
 * Shows a video passed in the launching intent, plays it, and gathers the settings for pulling out
 * its audio: output name, format, bitrate and optional fade in and fade out. setupPlayer and
 * proposeName read viewModel.source, which readIntentArgs fills, so the source has to be set
 * before either runs. All settings end up in the shared VideoToAudioViewModel. Pressing convert
 * copies the name and fade times into it, shows VideoToAudioFragment over the form and starts
 * convertMedia on an IO coroutine. The fade choices are kept only in the selected state of the
 * fade views, and are checked against the video length in whole seconds.
 */
package com.media.audiocuter.ui.video_to_audio

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.audio.convert.BitrateSpinnerListener
import app.audio.convert.FadeInOutDialog
import app.audio.convert.FormatSpinnerListener
import app.audio.convert.VideoToAudioFragment
import app.audio.convert.VideoToAudioViewModel
import app.audio.files.AudioPlayer
import app.ui.base.BaseActivity
import com.media.audiocuter.databinding.ActivityVideoToAudioBinding
import app.media.model.VideoItem
import app.media.util.MusicUtils
import app.media.util.StorageDirs
import app.util.FileNameUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mp3cutter.mixaudio.musiceditor.R
import java.io.File
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoToAudioActivity : BaseActivity<ViewBinding>(), OnClickListener {
    val viewModel: VideoToAudioViewModel by viewModels()
    /**
     * Points at the shared AudioPlayer.instance once setupPlayer has run, and stays null if setup
     * returned early, so every use goes through a null check.
     */
    var player: AudioPlayer? = null
    /**
     * Mirrors the name field. The TextWatcher and proposeName write it, and convert reads it.
     */
    var outputName = ""
    /**
     * The last name proposeName generated. While outputName still equals it, the user has not
     * typed their own name.
     */
    private var proposedName = ""
    @JvmField
    var fadeInDuration = 5
    @JvmField
    var fadeOutDuration = 5

    /**
     * Shows the error text when a selected fade is at least as long as the video. For example, a
     * 4500 ms video gives 4 whole seconds, so a 5 second fade in makes the error visible. Only
     * selected fades count.
     */
    fun updateFadeError() {
        var duration = false
        if (isFadeInSelected) {
            if (fadeInDuration >= viewModel.source!!.duration / 1000) {
                duration = true
            }
        }
        if (isFadeOutSelected) {
            if (fadeOutDuration >= viewModel.source!!.duration / 1000) {
                duration = true
            }
        }
        (binding as ActivityVideoToAudioBinding).tvFadeError.visibility =
            if (duration) View.VISIBLE else View.GONE
    }

    /**
     * Flips the checkbox, icon and edit icon together, so they stay in step only if they start in
     * step. The error is then rechecked, because a fade that was just deselected may have been the
     * only cause.
     */
    fun toggleFadeIn() {
        (binding as ActivityVideoToAudioBinding).cbFadeIn.setSelected(!(binding as ActivityVideoToAudioBinding).cbFadeIn.isSelected())
        (binding as ActivityVideoToAudioBinding).ivFadeIn.setSelected(!(binding as ActivityVideoToAudioBinding).ivFadeIn.isSelected())
        if ((binding as ActivityVideoToAudioBinding).cbFadeIn.isSelected()) {
            (binding as ActivityVideoToAudioBinding).tvFadeIn.setTextColor(Color.parseColor("#3E96F7"))
        } else {
            (binding as ActivityVideoToAudioBinding).tvFadeIn.setTextColor(Color.WHITE)
        }
        (binding as ActivityVideoToAudioBinding).ivFadeInEdit.setSelected(!(binding as ActivityVideoToAudioBinding).ivFadeInEdit.isSelected())
        updateFadeError()
    }

    fun toggleFadeOut() {
        (binding as ActivityVideoToAudioBinding).cbFadeOut.setSelected(!(binding as ActivityVideoToAudioBinding).cbFadeOut.isSelected())
        (binding as ActivityVideoToAudioBinding).ivFadeOut.setSelected(!(binding as ActivityVideoToAudioBinding).ivFadeOut.isSelected())
        if ((binding as ActivityVideoToAudioBinding).cbFadeOut.isSelected()) {
            (binding as ActivityVideoToAudioBinding).tvFadeOut.setTextColor(Color.parseColor("#3E96F7"))
        } else {
            (binding as ActivityVideoToAudioBinding).tvFadeOut.setTextColor(Color.WHITE)
        }
        (binding as ActivityVideoToAudioBinding).ivFadeOutEdit.setSelected(!(binding as ActivityVideoToAudioBinding).ivFadeOutEdit.isSelected())
        updateFadeError()
    }

    /**
     * The view's selected state is the only record of whether a fade is on. No separate field
     * backs it.
     */
    val isFadeInSelected: Boolean
        get() = (binding as ActivityVideoToAudioBinding).cbFadeIn.isSelected()
    val isFadeOutSelected: Boolean
        get() = (binding as ActivityVideoToAudioBinding).cbFadeOut.isSelected()

    /**
     * The reset runs after the default back handling, which pops VideoToAudioFragment if convert
     * put it on the back stack, or finishes the activity otherwise.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.progress.value = 0.0f
        viewModel.loadedInfo.value = null
    }

    /**
     * Dispatches by comparing the clicked view with each bound view. Views not listed here do
     * nothing.
     */
    override fun onClick(v: View) {
        if (v == (binding as ActivityVideoToAudioBinding).ivFadeInEdit || v == (binding as ActivityVideoToAudioBinding).ivFadeOutEdit) {
            val dialog = FadeInOutDialog()
            dialog.show(supportFragmentManager, "AudioConfigDialog")
        } else if (v == (binding as ActivityVideoToAudioBinding).btnBack) {
            finish()
        } else if (v == (binding as ActivityVideoToAudioBinding).btnRoot) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Falls back to a new View when nothing has focus, so the call still gets a view to
            // take a window token from.
            imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
        } else if (v == (binding as ActivityVideoToAudioBinding).cbFadeIn) {
            toggleFadeIn()
        } else if (v == (binding as ActivityVideoToAudioBinding).cbFadeOut) {
            toggleFadeOut()
        } else if (v == (binding as ActivityVideoToAudioBinding).btnConvert) {
            player?.pause()

            // The name is limited to 800 using the chosen extension. If the result is empty,
            // conversion stops at the toast before any fragment is shown.
            viewModel.outputName =
                FileNameUtils.limitFileName(outputName, 800, viewModel.extension)
            if (TextUtils.isEmpty(viewModel.outputName)) {
                Toast.makeText(this, getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT)
                    .show()
                return
            }

            // An unchecked fade is stored as 0, whatever duration was set for it.
            viewModel.fadeInTime = if (isFadeInSelected) fadeInDuration else 0
            viewModel.fadeOutTime = if (isFadeOutSelected) fadeOutDuration else 0

            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            // Being on the back stack lets back return from the conversion screen to this form
            // instead of closing it.
            ft.addToBackStack(null)
            ft.replace(
                (binding as ActivityVideoToAudioBinding).frameContent.id,
                VideoToAudioFragment(),
                VideoToAudioFragment::class.java.name
            )
            ft.commit()

            val source = viewModel.source
            if (source != null) {
                // Fades longer than the video are dropped
                val durationSeconds = source.duration / 1000
                if (viewModel.fadeInTime > durationSeconds) {
                    viewModel.fadeInTime = 0
                }
                if (viewModel.fadeOutTime > durationSeconds) {
                    viewModel.fadeOutTime = 0
                }
                // Example: a 3000 ms video with fades of 5 and 2 gives durationSeconds 3, so fade
                // in becomes 0, fade out stays 2, and fadeEnabled is true.
                viewModel.fadeEnabled = viewModel.fadeInTime > 0 || viewModel.fadeOutTime > 0
                // Conversion gets the application context rather than the activity and runs on the
                // IO dispatcher, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.convertMedia(applicationContext, source)
                }
            }
        }
    }

    override fun onPause() {
        // Playback stops whenever the screen leaves the foreground.
        player?.pause()
        super.onPause()
    }

    override fun release() {
        if (player != null) {
            player!!.release()
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityVideoToAudioBinding.inflate(layoutInflater)
    }

    override fun readIntentArgs(bundle: Bundle?) {
        // The !! throws when the intent has no "arg_video" extra, so this screen needs that extra
        // to start. The URL is also recorded as a Crashlytics custom key, so crash reports carry
        // the file involved.
        viewModel.source = intent.getParcelableExtra<VideoItem>("arg_video")!!
        FirebaseCrashlytics.getInstance().setCustomKey("key_video_to_audio_url", viewModel.source!!.url)
    }

    /** Proposes a free output name for the chosen format; called again when the format changes. */
    fun proposeName() {
        // A name the user typed stays; only the proposal follows the format.
        if (outputName != proposedName) return
        val path = viewModel.source!!.url
        val extension = viewModel.extension
        var baseName: String
        try {
            // For "/sdcard/Movies/clip.mp4" this gives "clip". When there is no dot after the last
            // slash, the end index falls before the start index and substring throws, so the
            // timestamp below is used instead.
            baseName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
            // A base name over 80 characters is cut to its first 79.
            if (baseName.length > 80) {
                baseName = baseName.substring(0, 79)
            }
        } catch (ex: Exception) {
            baseName = System.currentTimeMillis().toString()
        }
        var name = FileNameUtils.defaultName(this, FileNameUtils.removeIllegalChars(baseName), R.string.video_to_audio)
        val dir = StorageDirs.getVideoToAudioDir()
        // Append a counter while a file with that name already exists
        if (File(dir, name + extension).exists()) {
            var index = 1
            // Tries "name (1)", "name (2)" and so on until it finds one that is free. For example,
            // when "clip" and "clip (1)" both exist it picks "clip (2)". The counter stops at
            // 1000.
            while (File(dir, "$name ($index)$extension").exists()) {
                index++
                if (index == 1000) {
                    break
                }
            }
            name = "$name ($index)"
        }
        outputName = name
        proposedName = name
        (binding as ActivityVideoToAudioBinding).edtName.setText(outputName)
    }

    override fun setupPlayer(bundle: Bundle?) {
        // If the source is missing or its file is gone, the method returns before the bitrates,
        // name, player and spinners are set up.
        val video = viewModel.source ?: return
        if (!File(video.url).exists()) {
            Toast.makeText(this, R.string.msg_file_not_exists, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.bitrateList = MusicUtils.getSupportedBitrates(video.url, this)

        proposeName()

        // The player is one shared instance. The second null check inside the lock means two
        // threads that race past the first check still create only one player.
        if (AudioPlayer.instance == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = AudioPlayer()
                }
            }
        }
        val audioPlayer = AudioPlayer.instance!!
        player = audioPlayer
        audioPlayer.playUri(this, video.uri)
        val playerView = (binding as ActivityVideoToAudioBinding).playerView
        val currentPlayer = player
        // initPlayer runs before the inner player is read, and the !! requires it to be non-null
        // by then.
        playerView.player = if (currentPlayer != null) {
            currentPlayer.initPlayer(this)
            currentPlayer.player!!
        } else {
            null
        }
        val formatAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.video_extension_array,
            R.layout.spinner_text
        )
        formatAdapter.setDropDownViewResource(R.layout.spinner_text)
        (binding as ActivityVideoToAudioBinding).spinnerFormat.adapter = formatAdapter
        // With no supported bitrates the quality label and card are hidden but still take up their
        // layout space, so the rest of the form does not shift.
        if (viewModel.bitrateList.size == 0) {
            (binding as ActivityVideoToAudioBinding).tvQuality.visibility = View.INVISIBLE
            (binding as ActivityVideoToAudioBinding).cvQuality.visibility = View.INVISIBLE
        } else {
            val bitrateList: MutableList<String> = ArrayList()
            for (bitrate in viewModel.bitrateList) {
                // Bitrates become labels in kbps, for example 128000 becomes "128 kbps", and they
                // stay in the same order as viewModel.bitrateList.
                bitrateList.add((bitrate / 1000).toString() + " kbps")
            }
            val bitrateAdapter =
                ArrayAdapter(this, R.layout.spinner_text, bitrateList)
            bitrateAdapter.setDropDownViewResource(R.layout.spinner_text)
            (binding as ActivityVideoToAudioBinding).spinnerQuality.adapter = bitrateAdapter
        }
    }

    override fun bindListeners() {
        (binding as ActivityVideoToAudioBinding).ivFadeInEdit.setOnClickListener(this)
        (binding as ActivityVideoToAudioBinding).ivFadeOutEdit.setOnClickListener(this)
        (binding as ActivityVideoToAudioBinding).cbFadeIn.setOnClickListener(this)
        (binding as ActivityVideoToAudioBinding).cbFadeOut.setOnClickListener(this)
        (binding as ActivityVideoToAudioBinding).btnConvert.setOnClickListener(this)
        (binding as ActivityVideoToAudioBinding).btnBack.setOnClickListener(this)
        (binding as ActivityVideoToAudioBinding).btnRoot.setOnClickListener(this)
        (binding as ActivityVideoToAudioBinding).spinnerFormat.onItemSelectedListener = FormatSpinnerListener(this)
        (binding as ActivityVideoToAudioBinding).spinnerQuality.onItemSelectedListener = BitrateSpinnerListener(this)
        (binding as ActivityVideoToAudioBinding).playerView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                Objects.requireNonNull(viewModel)
            }
        })
        (binding as ActivityVideoToAudioBinding).edtName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When illegal characters are typed, a toast names them and the cleaned text is
                // written back. That setText calls this method again with the clean text, and the
                // else branch then stores it.
                if (FileNameUtils.hasIllegalChars(s.toString())) {
                    Toast.makeText(
                        this@VideoToAudioActivity,
                        getString(
                            R.string.illegal_text,
                            FileNameUtils.getIllegalChars(
                                s.toString()
                            )
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    val text = FileNameUtils.removeIllegalChars(s.toString())
                    (binding as ActivityVideoToAudioBinding).edtName.setText(text)
                    (binding as ActivityVideoToAudioBinding).edtName.setSelection(text.length)
                } else {
                    outputName = s.toString()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }
}
