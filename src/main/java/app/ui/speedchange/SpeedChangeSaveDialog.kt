/*
 * Dialog for choosing the bitrate and file name of speed-changed audio before saving.
 * initArguments reads the bitrate list and source path, and initViews needs both to build the
 * radio buttons and a default name that does not clash with a file in StorageDirs.getMoreDir().
 * The radio group and the text watcher keep selectedBitrate and fileName current. On save, both
 * values go into the host SpeedChangeActivity's view model, the save fragment is reused or added,
 * and SaveConfigsCoroutine is started on the IO dispatcher.
 */
package app.ui.speedchange

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.DialogSpeedChangeSaveBinding

import app.util.FileNameUtils

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity
import com.mp3cutter.mixaudio.musiceditor.R

import app.media.util.StorageDirs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeedChangeSaveDialog : BaseBindingDialogFragment<DialogSpeedChangeSaveBinding>(), View.OnClickListener {
    /**
     * Bitrates in bits per second; a radio button's id is its index in this list.
     */
    private var bitrateList = ArrayList<Int>()
    private var originalPath: String = ""
    private var fileName: String = ""
    /**
     * Stays 0 when the list is empty, because no radio button is created then.
     */
    private var selectedBitrate: Int = 0
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSpeedChangeSaveBinding.inflate(inflater, container, false)

    override fun initArguments(savedInstanceState: Bundle?) {
        // The cast and the !! throw if "list_bitrate" or "original_path" is missing from the
        // arguments.
        bitrateList = arguments?.getIntegerArrayList("list_bitrate") as ArrayList<Int>
        originalPath = arguments?.getString("original_path")!!
    }

    override fun initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.linearTags.visibility = View.GONE
        }
        // A single enabled state maps to white, so every added radio button gets the same white
        // tint.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
        val colors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.white))

        val myList = ColorStateList(states, colors)
        // The first bitrate is shown and selected by default. For example, 128000 is shown as 128
        // through integer division by 1000.
        if (bitrateList.size > 0) {
            binding.tvValueQuality.text = getString(R.string.quality_value,
                bitrateList[0] / 1000)
            selectedBitrate = bitrateList[0]

            bitrateList.forEachIndexed { index, element ->
                val radioButton = RadioButton(requireContext())
                if (index == 0) {
                    radioButton.isChecked = true
                }
                radioButton.text = getString(R.string.kbps, (element / 1000).toString())
                // The id equals the index so the checked-change listener can read
                // bitrateList[checkedId] directly.
                radioButton.id = index
                radioButton.setTextColor(requireContext().getColor(R.color.white))
                radioButton.buttonTintList = myList
                binding.radioGroup.addView(radioButton)
            }
        } else {
            binding.layoutBitrate.visibility = View.GONE
        }
        // File name without directory and extension, at most 79 characters
        val label = run {
            // "/music/song.mp3" gives "song". If the last "." comes before the last "/", as in
            // "/a.b/song", substring throws and the timestamp fallback is used.
            val indexDelimiter = originalPath.lastIndexOf("/")
            var listName: String
            try {
                listName = originalPath.substring(
                    indexDelimiter + 1,
                    originalPath.lastIndexOf(".")
                )

                if (listName.length > 80) listName = listName.substring(0, 79)


            } catch (ignored: Exception) {
                listName = System.currentTimeMillis().toString()
            }

            listName
        }
        val labelSafe = FileNameUtils.sanitizeName(label)
        val extension = FileNameUtils.extensionOf(originalPath)
        // The sanitized label plus the speed_changer suffix becomes the base name, and the
        // extension is added only to the file actually tested on disk.
        val base = FileNameUtils.defaultName(
            requireContext(), baseName = labelSafe,
            suffixRes = R.string.speed_changer
        )
        var desFilex = base + extension
        var desFile = java.io.File(StorageDirs.getMoreDir(), desFilex)
        val outputVideoDir = StorageDirs.getMoreDir()
        var checkFileName = base


        // Append " (n)" with the first n whose file does not exist yet, up to 1000
        if (desFile.exists()) {
            // If "base (1)" already exists, t goes to 2, and so on, until a free name is found or
            // t reaches 1000.
            var t = 1
            do {
                desFilex = checkFileName + " (" + t + ")" + extension
                desFile = java.io.File(outputVideoDir, desFilex)
            } while (desFile.exists() && ++t != 1000)
            checkFileName = "$checkFileName ($t)"
        }
        // fileName holds the name without the extension, which is also what the edit field shows.
        fileName = checkFileName
        binding.edtName.setText(fileName)
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // setText on the sanitized value fires this callback again. If that text has no
            // illegal characters, the nested call reaches the else branch and stores it in
            // fileName.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (FileNameUtils.hasIllegalChars(s.toString())) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.illegal_text,
                            FileNameUtils.illegalCharsIn(s.toString())),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    val value = FileNameUtils.sanitizeName(s.toString())
                    binding.edtName.setText(value)
                    // Moves the cursor to the end, because setText would otherwise reset it.
                    binding.edtName.setSelection(value.length)
                } else {
                    fileName = s.toString()
                }
            }


            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)
        // Only the dynamically added buttons are in the group, so checkedId is a valid index into
        // bitrateList.
        binding.radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId ->
            selectedBitrate = bitrateList[checkedId]
        }
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.btnCancel -> {
                dismiss()
            }
            binding.btnSave -> {
                // The name is passed through truncateName with a bound of 500 and the source
                // extension before the empty check. A name that ends up empty keeps the dialog
                // open.
                fileName = FileNameUtils.truncateName(fileName, 500,
                    FileNameUtils.extensionOf(originalPath))
                if (TextUtils.isEmpty(fileName)) {
                    Toast.makeText(requireContext(), getString(R.string.please_enter_file_name),
                        Toast.LENGTH_SHORT).show()
                    return
                }
                dismiss()
                // The host activity must be SpeedChangeActivity, or the cast throws.
                val activitySpeedChange = requireActivity() as SpeedChangeActivity
                activitySpeedChange.viewModel.outputName = fileName
                // The view model's position field receives the bitrate value itself, not its
                // index.
                activitySpeedChange.viewModel.position = selectedBitrate
                val frag = activitySpeedChange.supportFragmentManager
                    .findFragmentByTag("new_fragment_speed")
                // A fragment already registered under "new_fragment_speed" is reused as is. Only a
                // newly created fragment gets fileName set here.
                if (frag != null) {
                    activitySpeedChange.saveFragment = frag as SaveSpeedChangeFragment
                } else {
                    activitySpeedChange.saveFragment = SaveSpeedChangeFragment()
                    activitySpeedChange.saveFragment!!.fileName = fileName

                    activitySpeedChange.supportFragmentManager.beginTransaction().add(
                        activitySpeedChange.binding.layoutRootView.id,
                        activitySpeedChange.saveFragment!!,
                        "new_fragment_speed"
                    ).commit()
                    Log.d("tags", "init fragment added: ${activitySpeedChange.saveFragment}")
                    // Runs FragmentLogRunnable on the main thread 2000 ms after the add
                    // transaction is committed.
                    Handler(Looper.getMainLooper()).postDelayed(
                        FragmentLogRunnable(activitySpeedChange),
                        2000
                    )

                }
                // Renders and converts in the background; the results come back through the view model.
                activitySpeedChange.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The view model, the activity and null are passed, and invokeSuspend is
                    // called directly with Unit inside the IO coroutine.
                    SaveConfigsCoroutine(activitySpeedChange.viewModel, activitySpeedChange, null).invokeSuspend(Unit)

                }


            }
            binding.btnInfo -> {

            }
        }
    }


}
