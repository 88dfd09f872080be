/*
 * Shows a tabbed audio picker. A ViewPager2 holds five list fragments, and TabLayoutMediator
 * titles their tabs from nameTabs. A search bar only opens on the first page, and a sliding panel
 * hosts a merge-selection fragment whose expanded or collapsed state is posted on EventBus as a
 * ToggleEvent. The "mode" extra written by createIntent and read in setupViews decides whether the
 * selected-audio panel starts hidden. setupViews fills the lateinit fields, so it has to run
 * before addMergeAudio, showMergeFragment or any tab configuration uses them. Public open* methods
 * start other screens, passing the chosen track.
 */
package com.media.audiocuter.ui.audio_select.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.base.BaseActivity
import com.media.audiocuter.databinding.ActivityHomeAudioBinding
import app.events.ErrorListener
import app.events.ToggleEvent
import app.explorer.adapter.FragmentTabAdapter
import app.audio.album.AllAudioFragment
import app.audio.album.ArtistsFragment
import app.audio.album.AudioAlbumFragment
import app.audio.album.FilesFragment
import app.audio.album.FoldersFragment
import app.audio.album.SearchTextWatcher
import app.audio.merge.MergeAudioDialogFragment
import app.audio.merge.OnCloseListener
import app.media.model.AudioTrack2
import com.media.audiocuter.ui.audio_cut.CutAudioActivity
import com.media.audiocuter.ui.convert_audio.ConvertAudioActivity
import com.media.audiocuter.ui.mix.editor.AudioMixerEditorActivity
import com.media.audiocuter.ui.speed_change.SpeedChangeActivity
import com.mp3cutter.mixaudio.musiceditor.R
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import org.greenrobot.eventbus.EventBus

class AudioHomeActivity : BaseActivity<ViewBinding>(), View.OnClickListener {
    private lateinit var audioHomeAdapter: FragmentTabAdapter
    private lateinit var selectMergeAudioFragment: MergeAudioDialogFragment

    /**
     * Defaults to 100, which is also one of the modes that hide the selected-audio panel, so a
     * launch without a "mode" extra starts with the panel hidden.
     */
    @JvmField var mode: Int = 100
    private lateinit var nameTabs: ArrayList<String>

    /**
     * Kept in step with the ViewPager; the search button only opens the search bar while this is
     * 0.
     */
    private var currentPage = 0
    /**
     * Remembers that search was opened, so returning to page 0 brings the bar back even after
     * hideSearch ran on another page.
     */
    private var searchVisible = false
    /**
     * Called with onComplete when search is cancelled; if it is null, nothing is notified.
     */
    @JvmField var searchListener: ErrorListener? = null

    /**
     * The cast holds only because inflateBinding returns an ActivityHomeAudioBinding.
     */
    private val homeBinding: ActivityHomeAudioBinding
        get() = binding as ActivityHomeAudioBinding

    override fun inflateBinding(): ViewBinding {
        return ActivityHomeAudioBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // If the extra is absent, the current value (100 by default) is kept.
        mode = intent.getIntExtra("mode", mode)
        // The selected-audio panel starts hidden in these modes
        if (mode == 100
            || mode == 500
            || mode == 600
            || mode == 900
            || mode == 700) {
            homeBinding.layoutMergeAudioSelected.visibility = View.INVISIBLE
        }

        // Toggles the panel: COLLAPSED becomes EXPANDED, and every other state, including
        // EXPANDED, becomes COLLAPSED.
        val closeCallback = object : OnCloseListener {
            override fun onClose() {
                if (homeBinding.layoutRootView.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    homeBinding.layoutRootView.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                } else {
                    homeBinding.layoutRootView.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                }
            }
        }
        selectMergeAudioFragment = MergeAudioDialogFragment()
        selectMergeAudioFragment.listener = closeCallback

        nameTabs = arrayListOf(
            getString(R.string.all_track),
            getString(R.string.albums),
            getString(R.string.artists),
            getString(R.string.files),
            getString(R.string.folders)
        )

        // The fragment order must match nameTabs, because onConfigureTab looks up titles by page
        // position; for example, position 2 is ArtistsFragment and gets the artists string.
        audioHomeAdapter = FragmentTabAdapter(
            this,
            arrayListOf<Fragment>(
                AllAudioFragment(),
                AudioAlbumFragment(),
                ArtistsFragment(),
                FilesFragment(),
                FoldersFragment()
            )
        )
        homeBinding.viewPager.adapter = audioHomeAdapter
        TabLayoutMediator(
            homeBinding.tabLayout,
            homeBinding.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = nameTabs[position]
                }
            }).attach()
    }

    override fun bindListeners() {
        homeBinding.btnBack.setOnClickListener(this)
        homeBinding.btnSearch.setOnClickListener(this)
        homeBinding.btnCancelSearch.setOnClickListener(this)

        homeBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Recorded here so that a search-button press can check which page is showing.
                currentPage = position
                // Leaving page 0 hides the bar but leaves searchVisible unchanged, so the else-if
                // branch reopens search and the keyboard when the user comes back to page 0.
                if (position != 0) {
                    hideSearch()
                    homeBinding.btnSearch.visibility = View.INVISIBLE
                } else if (searchVisible) {
                    homeBinding.tvHeaderText.visibility = View.INVISIBLE
                    homeBinding.layoutSearch.visibility = View.VISIBLE
                    homeBinding.btnSearch.visibility = View.INVISIBLE
                    homeBinding.edtSearch.requestFocus()
                    showKeyboard(homeBinding.edtSearch)
                } else {
                    homeBinding.btnSearch.visibility = View.VISIBLE
                }
            }
        })

        homeBinding.edtSearch.addTextChangedListener(SearchTextWatcher(this))
        homeBinding.layoutRootView.addPanelSlideListener(PanelStateListener())
    }

    /**
     * Only EXPANDED posts ToggleEvent(true) and only COLLAPSED posts ToggleEvent(false);
     * intermediate states such as dragging or anchored post nothing.
     */
    private class PanelStateListener : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
        }

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        ) {
            if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                EventBus.getDefault().post(ToggleEvent(true))
            } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                EventBus.getDefault().post(ToggleEvent(false))
            }
        }
    }

    /**
     * The soft keyboard is requested only if the view accepts focus, using the implicit-show flag.
     */
    private fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Hides the soft input for the view's window token, but only when the view accepts focus;
     * HIDE_IMPLICIT_ONLY leaves a keyboard that was shown explicitly.
     */
    private fun hideKeyboard(view: View) {
        if (view.requestFocus()) {
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /**
     * Restores the header and search button only; searchVisible and the typed text are left as
     * they are, and the cancel handler resets those itself.
     */
    fun hideSearch() {
        homeBinding.tvHeaderText.visibility = View.VISIBLE
        homeBinding.btnSearch.visibility = View.VISIBLE
        homeBinding.layoutSearch.visibility = View.INVISIBLE
        hideKeyboard(homeBinding.edtSearch)
    }

    /**
     * The track reaches the merge view model only while the fragment is attached; otherwise it is
     * not passed on, yet the panel is still made visible.
     */
    fun addMergeAudio(track: AudioTrack2) {
        if (selectMergeAudioFragment.isAdded) {
            selectMergeAudioFragment.viewModel.selectedTracksLiveData.value = track
            selectMergeAudioFragment.updateCountText()
        }

        if (homeBinding.layoutMergeAudioSelected.visibility == View.INVISIBLE) {
            homeBinding.layoutMergeAudioSelected.visibility = View.VISIBLE
        }
    }

    fun showMergeFragment() {
        // The isVisible check stops the same fragment instance from being added into the panel
        // container again while it is showing.
        if (!selectMergeAudioFragment.isVisible) {
            supportFragmentManager.commit {
                add(homeBinding.layoutMergeAudioSelected.id, selectMergeAudioFragment)
            }
        }
    }

    fun openMixerEditor(track: AudioTrack2) {
        val intent = Intent(this, AudioMixerEditorActivity::class.java)
        intent.putExtra("audio", track)
        startActivity(intent)
    }

    fun openSpeedChange(track: AudioTrack2) {
        // Tracks with a duration under 1000 stop here with a toast; for example, 999 is rejected
        // and 1000 goes on to SpeedChangeActivity.
        if (track.duration < 1000) {
            Toast.makeText(
                this,
                getString(R.string.msg_error_load_audio_smaller_than_1),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        startActivity(SpeedChangeActivity.createIntent(this, track))
    }

    fun openCutAudio(track: AudioTrack2) {
        startActivity(CutAudioActivity.createIntent(this, track, false))
    }

    fun openConvertAudio(track: AudioTrack2) {
        val intent = Intent(this, ConvertAudioActivity::class.java)
        intent.putExtra("convert_audio", track)
        startActivity(intent)
    }


    /**
     * Matches the clicked view by identity against the binding's buttons; any other view is
     * ignored.
     */
    override fun onClick(view: View) {
        when (view) {
            homeBinding.btnBack -> {
                // Both branches call onBackPressed.
                if (mode == 200) {
                    onBackPressed()
                } else {
                    onBackPressed()
                }
            }
            homeBinding.btnSearch -> {
                // Set before the page check, so a press off page 0 still marks search as open for
                // the page-change callback.
                searchVisible = true
                if (currentPage == 0) {
                    homeBinding.tvHeaderText.visibility = View.INVISIBLE
                    homeBinding.btnSearch.visibility = View.INVISIBLE
                    homeBinding.layoutSearch.visibility = View.VISIBLE

                    homeBinding.edtSearch.requestFocus()
                    showKeyboard(homeBinding.edtSearch)
                }

            }
            homeBinding.btnCancelSearch -> {
                // Clears the flag, notifies the listener, then empties the field, which passes
                // through SearchTextWatcher before the bar is hidden.
                searchVisible = false
                searchListener?.onComplete()
                homeBinding.edtSearch.setText("")
                hideSearch()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, mode: Int): Intent {
            val intent = Intent(context, AudioHomeActivity::class.java)
            intent.putExtra("mode", mode)
            return intent
        }
    }
}
