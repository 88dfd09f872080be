/*
 * Lets the user pick an audio track from five pager tabs and routes the chosen AudioItem into
 * cutting, speed change, mixing, conversion, merge selection or back to a calling screen. initView
 * reads the launch mode and builds the pager, tab titles and merge fragment, and initListener
 * wires the buttons, page changes, search text and panel slides onto that same binding. Search
 * state is shared between onClick and the page callback through searchRequested and pagePosition,
 * so the search bar can come back when the user returns to the first tab. Paths ending in amr,
 * flac, ogg or opus are sent to a conversion dialog instead of straight to an editor.
 */
package com.media.audiocuter.ui.audio_select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.viewpager2.widget.ViewPager2

import media.audio.app.ui.select.adapter.AudioHomeAdapter
import media.audio.app.ui.select.tabs.AllTracksFragment
import media.audio.app.ui.select.tabs.AlbumsFragment
import media.audio.app.ui.select.tabs.ArtistsFragment
import media.audio.app.ui.select.tabs.FilesFragment
import media.audio.app.ui.select.tabs.FoldersFragment
import media.audio.app.ui.select.SearchTextWatcher
import media.audio.app.ui.select.ConvertAddFileForMixDialog
import media.audio.app.ui.select.ConvertFileForCutDialog
import media.audio.app.ui.select.ConvertFileForMixDialog
import media.audio.app.ui.select.ConvertFileForSpeedChangeDialog
import media.audio.app.ui.merge.SlidingPanelCallback
import media.audio.app.ui.merge.SelectMergeAudioFragment
import app.ui.base.BaseActivity
import media.audio.app.databinding.ActivityHomeAudioBinding
import media.audio.app.event.AudioSelectedEvent
import media.audio.app.event.SearchListener
import media.audio.app.model.AudioItem

import com.google.android.material.tabs.TabLayoutMediator
import com.media.audiocuter.App
import com.media.audiocuter.ui.audio_cut.CutAudioActivity
import com.media.audiocuter.ui.convert_audio.ConvertAudioActivity
import com.media.audiocuter.ui.mix.editor.AudioMixerEditorActivity
import com.media.audiocuter.ui.speed_change.SpeedChangeActivity
import com.mp3cutter.mixaudio.musiceditor.R
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

class AudioHomeActivity : BaseActivity<ActivityHomeAudioBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, mode: Int): Intent {
            val intent = Intent(context, AudioHomeActivity::class.java)
            intent.putExtra("mode", mode)
            return intent
        }

        const val INITIAL_TAB = 0
    }

    /**
     * Set from outside; when it is null, cancelling a search only clears the text and restores the
     * header.
     */
    var searchListener: SearchListener? = null

    /**
     * Default used when the launch intent has no "mode" extra; 100 is one of the values that hides
     * the merge panel.
     */
    private var mode = 100

    /**
     * Created in initView, so showMergeFragment and selectMergeAudio throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var selectMergeAudioFragment: SelectMergeAudioFragment
    private lateinit var audioHomeAdapter: AudioHomeAdapter

    /**
     * pagePosition mirrors the pager's current page, and searchRequested remembers an open search
     * so it can be restored after visiting other tabs.
     */
    private var pagePosition = 0
    private var searchRequested = false

    /**
     * Titles are looked up by pager position, so their order must match the fragment list given to
     * the adapter; an extra fragment without a title would throw IndexOutOfBoundsException in the
     * tab mediator.
     */
    private lateinit var nameTabs: ArrayList<String>

    override fun createBinding() = ActivityHomeAudioBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to the current value, 100, when the extra is missing.
        mode = intent.getIntExtra("mode", mode)
        // The merge selection panel is hidden in these modes
        if (mode == 100 || mode == 500 || mode == 600
            || mode == 900 || mode == 700
        ) {
            // INVISIBLE keeps the container's layout space; selectMergeAudio is what makes it
            // visible again.
            binding.layoutMergeAudioSelected.visibility = View.INVISIBLE
        }
        selectMergeAudioFragment = SelectMergeAudioFragment().apply {
            // The callback treats every state other than COLLAPSED, such as ANCHORED or DRAGGING,
            // as open and collapses the panel.
            fragmentHostChangeState = object : SlidingPanelCallback {
                // Toggles the sliding panel between collapsed and expanded
                override fun run() {
                    if (this@AudioHomeActivity.binding.layoutRootView.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        this@AudioHomeActivity.binding.layoutRootView.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                    } else {
                        this@AudioHomeActivity.binding.layoutRootView.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                    }
                }
            }
        }

        nameTabs = arrayListOf(
            getString(R.string.all_track),
            getString(R.string.albums),
            getString(R.string.artists),
            getString(R.string.files),
            getString(R.string.folders)
        )
        audioHomeAdapter = AudioHomeAdapter(
            this,
            arrayListOf(AllTracksFragment(), AlbumsFragment(), ArtistsFragment(), FilesFragment(), FoldersFragment())
        )
        binding.viewPager.adapter = audioHomeAdapter

        // attach() keeps tabs and pages in sync, labelling each tab from nameTabs at the same
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = nameTabs[position]
        }.attach()
    }


    override fun initListener() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.btnCancelSearch.setOnClickListener(this)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Only the first tab offers search: other pages restore the header and hide the search
            // button, while returning to page 0 reopens the search bar if searchRequested is still
            // true, or just shows the button otherwise.
            override fun onPageSelected(position: Int) {
                pagePosition = position
                if (position != 0) {
                    showHeaderAndHideSearch()
                    binding.btnSearch.visibility = View.INVISIBLE
                } else {
                    if (searchRequested) {
                        binding.tvHeaderText.visibility = View.INVISIBLE
                        binding.layoutSearch.visibility = View.VISIBLE
                        binding.btnSearch.visibility = View.INVISIBLE
                        binding.edtSearch.requestFocus()
                        if (binding.edtSearch.requestFocus()) {
                            val inputMethodManager =
                                binding.edtSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
                        }
                    } else {
                        binding.btnSearch.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Passes the activity itself to SearchTextWatcher as it is built.
        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this))

        // Panel state changes are forwarded as events by SlidingPanelListener.
        binding.layoutRootView.addPanelSlideListener(SlidingPanelListener())
    }

    override fun onClick(view: View) {
        if (view == binding.btnBack) {
            if (mode == 200) {
                onBackPressed()
            } else {
                onBackPressed()
            }
        } else if (view == binding.btnSearch) {
            // The flag is set before the page check so the page callback can restore the search
            // bar later even when this tap happened on another page.
            searchRequested = true
            if (pagePosition == 0) {
                binding.tvHeaderText.visibility = View.INVISIBLE
                binding.btnSearch.visibility = View.INVISIBLE
                binding.layoutSearch.visibility = View.VISIBLE
                binding.edtSearch.requestFocus()
                if (binding.edtSearch.requestFocus()) {
                    val inputMethodManager =
                        binding.edtSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        } else if (view == binding.btnCancelSearch) {
            // Clearing the flag stops page 0 from reopening search after a later tab switch; the
            // listener is notified before the text is emptied.
            searchRequested = false
            if (searchListener != null) {
                searchListener!!.onCancelSearch()
            }
            // setText fires the search text watcher with empty text.
            binding.edtSearch.setText("")
            showHeaderAndHideSearch()
        }
    }

    // Files in these formats are converted before they can be edited
    fun cutAudio(audio: AudioItem) {
        // endsWith ignores case here, so a path ending in ".FLAC" is converted too.
        if (audio.path.endsWith(".amr", true) || audio.path.endsWith(".flac", true) || audio.path.endsWith(".ogg", true) || audio.path.endsWith(".opus", true)) {
            val convertFileForCutDialog = ConvertFileForCutDialog()
            val bundle = bundleOf("arg_audio" to audio)
            convertFileForCutDialog.arguments = bundle
            convertFileForCutDialog.show(supportFragmentManager, "ConvertFileForCutDialog")
        } else {
            // A supported path such as "song.mp3" skips conversion; if the app is not ready yet
            // only a toast appears and the user must tap again.
            if (App.getInstance().isReady) {
                startActivity(CutAudioActivity.createIntent(this, audio, false))
            } else {
                Toast.makeText(
                    this,
                    R.string.please_wait_a_moment,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Same format and readiness checks as cutAudio; the track goes out under "arg_audio", the same
     * key the conversion dialog receives it under.
     */
    fun changeSpeed(audio: AudioItem) {
        if (audio.path.endsWith(".amr", true) || audio.path.endsWith(".flac", true) || audio.path.endsWith(".ogg", true) || audio
                .path.endsWith(
                    ".opus", true
                )
        ) {
            val convertFileForSpeedChangeDialog = ConvertFileForSpeedChangeDialog()
            val bundle = bundleOf("arg_audio" to audio)
            convertFileForSpeedChangeDialog.arguments = bundle
            convertFileForSpeedChangeDialog.show(supportFragmentManager, "ConvertFileForSpeedChangeDialog")
        } else {
            if (App.getInstance().isReady) {
                val intent = Intent(this, SpeedChangeActivity::class.java)
                intent.putExtra("arg_audio", audio)
                startActivity(intent)
            } else {
                Toast.makeText(
                    this,
                    R.string.please_wait_a_moment,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Unlike cutAudio and changeSpeed, no readiness check runs before the mixer opens, and the
     * track is passed under "audio".
     */
    fun mixAudio(audio: AudioItem) {
        if (audio.path.endsWith(".amr", true) || audio.path.endsWith(".flac", true) || audio.path.endsWith(".ogg", true) || audio.path.endsWith(".opus", true)) {
            ConvertFileForMixDialog().apply {
                arguments = bundleOf("arg_audio" to audio)
            }.show(supportFragmentManager, "ConvertFileForMixDialog")
        } else {
            startActivity(
                Intent(this, AudioMixerEditorActivity::class.java).apply {
                    putExtra("audio", audio)
                })
        }
    }

    /**
     * Hands the track back to the calling screen instead of opening an editor, so this path is
     * meant for a launch that expects a result; the conversion path leaves this activity open.
     */
    fun addAudioForMix(audio: AudioItem) {
        if (audio.path.endsWith(".amr", true) || audio.path.endsWith(".flac", true) || audio.path.endsWith(".ogg", true) || audio.path.endsWith(
                ".opus", true
            )
        ) {
            Log.d("hehehe1", "addAudioForMix: convert")
            ConvertAddFileForMixDialog().apply {
                arguments = bundleOf("arg_audio" to audio)
            }.show(supportFragmentManager, "ConvertAddFileForMixDialog")
        } else {
            // RESULT_OK with "audio_for_mix" is what the caller reads, and finish() closes the
            // picker right after.
            val intent = Intent()
            intent.putExtra("audio_for_mix", audio)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Adds selectMergeAudioFragment into the merge container, skipped whenever V() returns true.
     */
    fun showMergeFragment() {
        if (!selectMergeAudioFragment.V()) {
            supportFragmentManager.commit {
                add(binding.layoutMergeAudioSelected.id, selectMergeAudioFragment)
            }
        }
    }

    /**
     * Opens the converter without the format list or readiness checks used by the editing paths.
     */
    fun openConvertAudio(audio: AudioItem) {
        val intent = Intent(this, ConvertAudioActivity::class.java)
        intent.putExtra("convert_audio", audio)
        startActivity(intent)
    }

    /**
     * HIDE_IMPLICIT_ONLY pairs with the SHOW_IMPLICIT used when opening search, so a keyboard
     * shown that way is hidden here.
     */
    fun showHeaderAndHideSearch() {
        binding.tvHeaderText.visibility = View.VISIBLE
        binding.btnSearch.visibility = View.VISIBLE
        binding.layoutSearch.visibility = View.INVISIBLE
        if ((binding.edtSearch.requestFocus())) {
            val inputMethodManager =
                binding.edtSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * runOnUiThread lets this be called from any thread; after the toast the picker closes, so a
     * failed conversion ends the selection screen.
     */
    fun showConvertError() {
        this@AudioHomeActivity.runOnUiThread {
            Toast.makeText(this, R.string.cannot_convert, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * As a nested, non-inner class it cannot reach the activity, so panel state is published over
     * the default EventBus: EXPANDED posts true, COLLAPSED posts false and every other state posts
     * nothing.
     */
    class SlidingPanelListener : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
        }

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        ) {
            if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                EventBus.getDefault().post(AudioSelectedEvent(true))
            } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                EventBus.getDefault().post(AudioSelectedEvent(false))
            }
        }
    }

    /**
     * The track joins the fragment's selected list only when R() returns true, but the merge
     * container is made visible either way, including in modes where initView hid it.
     */
    fun selectMergeAudio(audio: AudioItem) {
        if (selectMergeAudioFragment.R()) {
            selectMergeAudioFragment.getMergeAudioViewModel().selectedAudios.addAudio(audio)
            selectMergeAudioFragment.updateSelectedAudio()
        }
        if (binding.layoutMergeAudioSelected.visibility == View.INVISIBLE) {
            binding.layoutMergeAudioSelected.visibility = View.VISIBLE
        }
    }

}
