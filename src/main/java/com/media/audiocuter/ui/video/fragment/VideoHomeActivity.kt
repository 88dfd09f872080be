/*
 * Hosts a video picker with two ViewPager2 tabs, all videos and folders, under a header whose
 * search box only works on the first tab. setupViews reads the mode, builds the tab adapter and
 * creates the merge selection fragment, and bindListeners wires the buttons, page changes, search
 * text and sliding panel. searchActive and currentPosition are shared between the click handler
 * and the page callback, so the search layout comes back when the user returns to the first tab.
 * In mode 400 a container holds MergeSelectFragment, which showSelectedVideo feeds with picked
 * videos.
 */
package com.media.audiocuter.ui.video.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import app.events.ErrorListener
import app.events.ToggleEvent
import app.explorer.adapter.FragmentTabAdapter
import app.merge.video.MergeSelectFragment
import app.ui.video.select.SearchTextWatcher
import app.ui.video.select.VideoFoldersFragment
import app.ui.video.select.VideoListFragment
import app.media.model.VideoItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mp3cutter.mixaudio.musiceditor.R
import com.mp3cutter.mixaudio.musiceditor.databinding.ActivityVideoHomeBinding
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.greenrobot.eventbus.EventBus

class VideoHomeActivity : BaseActivity<ViewBinding>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, mode: Int): Intent {
            val intent = Intent(context, VideoHomeActivity::class.java);
            intent.putExtra("mode", mode)
            return intent
        }
    }

    private lateinit var audioHomeAdapter: FragmentTabAdapter
    @JvmField
    var searchController: ErrorListener? = null
    /**
     * Kept across tab changes so that returning to page 0 restores the open search box.
     */
    private var searchActive = false
    private var currentPosition = 0
    // 400 is the merge mode, which shows the selected-video container
    @JvmField
    var mode = 300
    /**
     * Its order must match the fragments given to the adapter in setupViews, because tab labels
     * are looked up by page position.
     */
    private val tabNames: ArrayList<Int> = arrayListOf(R.string.all_video, R.string.folders)

    // Posts a ToggleEvent when the sliding panel is expanded or collapsed
    class PanelStateListener : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View, slideOffset: Float) {
        }

        // Only EXPANDED and COLLAPSED post an event; intermediate states such as dragging post
        // nothing.
        override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
            if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                EventBus.getDefault().post(ToggleEvent(true))
            } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                EventBus.getDefault().post(ToggleEvent(false))
            }
        }

    }

    /**
     * Created in setupViews, so calling showSelectedVideo or attachMergeFragment earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mergeSelectedVideoFragment: MergeSelectFragment

    /**
     * Adds the video to the merge selection and shows the selection container.
     */
    fun showSelectedVideo(video: VideoItem) {
        // If the fragment is not attached yet the video is not passed on, but the container below
        // is still made visible.
        if (mergeSelectedVideoFragment.isAdded) {
            mergeSelectedVideoFragment.getViewModel().liveItems.value = video
        }
        if ((binding as ActivityVideoHomeBinding).layoutMergeAudioSelected.visibility == View.GONE) {
            (binding as ActivityVideoHomeBinding).layoutMergeAudioSelected.visibility = View.VISIBLE
        }
    }

    fun attachMergeFragment() {
        // isVisible is false while the fragment is not added, so the first call attaches it;
        // replace swaps out anything already in the container, and commit applies it
        // asynchronously.
        if (!mergeSelectedVideoFragment.isVisible) {
            val fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace((binding as ActivityVideoHomeBinding).layoutMergeAudioSelected.id, mergeSelectedVideoFragment, null)
            fragmentTransaction.commit()
        }
    }

    override fun onClick(view: View) {
        if (view == (binding as ActivityVideoHomeBinding).btnBack) {
            if (mode == 400) {
                finish()
            } else {
                finish()
            }
        } else if (view == (binding as ActivityVideoHomeBinding).btnSearch) {
            this.searchActive = true
            // Search opens only on the all-videos tab; on the folders tab only the flag is set.
            if (this.currentPosition == 0) {
                (binding as ActivityVideoHomeBinding).tvHeaderText.visibility = View.INVISIBLE
                (binding as ActivityVideoHomeBinding).btnSearch.visibility = View.INVISIBLE
                (binding as ActivityVideoHomeBinding).layoutSearch.visibility = View.VISIBLE
                (binding as ActivityVideoHomeBinding).edtSearch.requestFocus()
                val searchView = (binding as ActivityVideoHomeBinding).edtSearch
                // The keyboard is requested only if the field actually took focus.
                if (searchView.requestFocus()) {
                    val inputMethodManager = searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        } else if (view == (binding as ActivityVideoHomeBinding).btnCancelSearch) {
            this.searchActive = false
            // The controller is told before the text is cleared, and clearing then fires the
            // search text watcher with an empty string.
            this.searchController?.onComplete()
            (binding as ActivityVideoHomeBinding).edtSearch.setText("")
            (binding as ActivityVideoHomeBinding).tvHeaderText.visibility = View.VISIBLE
            (binding as ActivityVideoHomeBinding).btnSearch.visibility = View.VISIBLE
            (binding as ActivityVideoHomeBinding).layoutSearch.visibility = View.INVISIBLE
            val searchView = (binding as ActivityVideoHomeBinding).edtSearch
            // The field is focused again so that its window token can be used to hide the
            // keyboard.
            if (searchView.requestFocus()) {
                val inputMethodManager = searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }

    override fun setupBinding(): ViewBinding {
        return ActivityVideoHomeBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Without a mode extra the value stays 300.
        mode = intent.getIntExtra("mode", mode)
        (binding as ActivityVideoHomeBinding).tvPath.visibility = View.INVISIBLE
        (binding as ActivityVideoHomeBinding).tvPath.text = getString(R.string.storage, "")
        // Other modes use INVISIBLE rather than GONE, so the container keeps its space in the
        // layout.
        if (mode == 400) {
            (binding as ActivityVideoHomeBinding).layoutMergeAudioSelected.visibility = View.VISIBLE
        } else {
            (binding as ActivityVideoHomeBinding).layoutMergeAudioSelected.visibility = View.INVISIBLE

        }
        mergeSelectedVideoFragment = MergeSelectFragment()
        // A new, empty selection: the static first pick of an earlier picker must not outlive it.
        MergeSelectFragment.pendingVideo = null
        audioHomeAdapter = FragmentTabAdapter(this, arrayListOf(VideoListFragment(), VideoFoldersFragment()))
        (binding as ActivityVideoHomeBinding).viewPager.adapter = audioHomeAdapter
        // Attaching creates one tab per adapter page and labels each one from tabNames at the same
        // position, for example position 1 gets R.string.folders.
        TabLayoutMediator((binding as ActivityVideoHomeBinding).tabLayout, (binding as ActivityVideoHomeBinding).viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.text = getString(tabNames[position])
            }

        }).attach()
    }

    override fun bindListeners() {
        (binding as ActivityVideoHomeBinding).btnBack.setOnClickListener(this)
        (binding as ActivityVideoHomeBinding).btnSearch.setOnClickListener(this)
        (binding as ActivityVideoHomeBinding).btnCancelSearch.setOnClickListener(this)
        (binding as ActivityVideoHomeBinding).viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Page 0 restores the search box or the search button according to searchActive;
                // any other page hides both and shows the path, while searchActive stays
                // unchanged.
                if (position == 0) {
                    (binding as ActivityVideoHomeBinding).tvPath.visibility = View.INVISIBLE
                    if (searchActive) {
                        (binding as ActivityVideoHomeBinding).layoutSearch.visibility = View.VISIBLE
                        (binding as ActivityVideoHomeBinding).btnSearch.visibility = View.INVISIBLE
                    } else {
                        (binding as ActivityVideoHomeBinding).btnSearch.visibility = View.VISIBLE
                    }
                } else {
                    (binding as ActivityVideoHomeBinding).btnSearch.visibility = View.INVISIBLE
                    (binding as ActivityVideoHomeBinding).layoutSearch.visibility = View.INVISIBLE
                    (binding as ActivityVideoHomeBinding).tvPath.visibility = View.VISIBLE
                }
            }
        })
        /**
         * Text watch for search value
         */
        (binding as ActivityVideoHomeBinding).edtSearch.addTextChangedListener(SearchTextWatcher(this))
        (binding as ActivityVideoHomeBinding).slidingPanel.addPanelSlideListener(PanelStateListener())
    }
}
