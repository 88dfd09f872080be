/*
 * Shows a save dialog for cut audio and hands the user's choices to CutAudioActivity.exportAudio.
 * initArguments reads the source path and the bitrate list. initViews derives a default name from
 * that path, makes it unique against files in StorageDirs.getAlbeTiaDir(), and builds one radio
 * button per bitrate. The text and radio listeners keep fileName and selectedBitrate current, and
 * onClick reads both when Save is pressed. initViews reads originalFilePath, so initArguments has
 * to run before it.
 */
package app.albetia.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import app.audio.merge.ExportFlags
import app.media.util.StorageDirs
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.DialogAudioCutterSaveBinding
import app.util.FileNameUtils
import com.media.audiocuter.ui.audio_cut.CutAudioActivity
import com.mp3cutter.mixaudio.musiceditor.R
import java.io.File
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat

class CutSaveDialog : BaseBindingDialogFragment<ViewBinding>(), View.OnClickListener {

    /**
     * Bitrates in bits per second, taken from the "list_bitrate" argument; each radio button's id
     * is its index in this list.
     */
    private var bitrateList = ArrayList<Int>()
    /**
     * Bitrate passed to exportAudio; it starts as the first list entry and then follows the
     * checked radio button.
     */
    private  var selectedBitrate = 0
    /**
     * elapsedRealtime of the last accepted Save press, used to ignore repeat presses within 1000
     * ms.
     */
    private var lastClickTime: Long = 0
    private lateinit var originalFilePath : String
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return DialogAudioCutterSaveBinding.inflate(inflater, container, false)
    }
    /**
     * Name without extension, as shown in the edit box; initViews sets it first, then the text
     * watcher updates it, and onClick reads it on Save.
     */
    private lateinit var fileName: String

    /**
     * Both arguments must be present: a missing "original_file" fails the !!, and a missing list
     * fails the cast to a non-null ArrayList.
     */
    override fun initArguments(savedInstanceState: Bundle?) {
        bitrateList =
            requireArguments().getIntegerArrayList("list_bitrate") as ArrayList<Int>
        originalFilePath =
            requireArguments().getString("original_file")!!
    }

    override fun initViews() {
        // The tag checkboxes are hidden when StorageDirs reports scoped storage.
        if (StorageDirs.isScopedStorage()) {
            (binding as DialogAudioCutterSaveBinding).linearTags.visibility = View.GONE
        }
        val context = requireContext()
        val oldFilePath = originalFilePath

        // When the path has no "/", lastIndexOf gives -1 and the start index becomes 0, so
        // "song.mp3" also gives "song".
        var cutAudio:String
        try {
            // Takes the text between the last "/" and the last ".". For example,
            // "music/song.mp3" gives "song". If there is no ".", or the last "." comes before
            // that slash, the range is invalid and the catch falls back to a timestamp.
            cutAudio = (oldFilePath.substring(
                oldFilePath.lastIndexOf("/") + 1,
                oldFilePath.lastIndexOf(".")
            ))
            // Longer names are cut to their first 79 characters, so a 100-character name keeps 79.
            if (cutAudio.length > 80) {
                cutAudio = cutAudio.substring(0, 79)
            }
        } catch (e: Exception) {
            cutAudio = System.currentTimeMillis().toString()
        }

        // Cleaning runs after the truncation or the timestamp fallback, so either result loses the
        // characters that FileNameUtils treats as illegal.
        cutAudio = FileNameUtils.removeIllegalChars(cutAudio)
        val extension: String = FileNameUtils.getExtension(oldFilePath)

        // buildOutputName gets the context and the cut_audio string resource, and its result is
        // the base name that the collision check below tests together with the source extension.
        cutAudio = FileNameUtils.buildOutputName(
            context,
            cutAudio,
            R.string.cut_audio
        )

        // Collisions are checked in StorageDirs.albeTiaDir.
        val dir = StorageDirs.getAlbeTiaDir()
        // Append " (n)" until the name is free, giving up at 1000
        if (File(
                dir,
                cutAudio + extension
            ).exists()
        ) {
            // Trace: if "song.mp3" exists and "song (1).mp3" does not, the loop breaks with
            // freeCount 1 and the name becomes "song (1)". If 1 through 999 are all taken, the
            // loop ends at 1000 and " (1000)" is appended unchecked.
            var freeCount = 1
            var newName: String
            do {
                newName =
                    (cutAudio + " (" + freeCount + ")" + extension)
                if (!(File(
                        dir,
                        newName
                    ).exists())
                ) {
                    break
                }
                freeCount++
            } while (freeCount != 1000)
            cutAudio += " ($freeCount)"
        }

        // The edit box holds the name without extension; the source extension is given to
        // limitFileName only on Save.
        fileName = cutAudio
        (binding as DialogAudioCutterSaveBinding).edtName.setText(fileName)
        // One enabled state mapped to white, used as the button tint of every radio button.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        )
        // An empty list hides the bitrate section and leaves selectedBitrate at 0.
        if (bitrateList.size > 0) {
            (binding as DialogAudioCutterSaveBinding).tvValueQuality.text =
                getString( R.string.quality_value,bitrateList[0] / 1000)

            selectedBitrate = bitrateList[0]

            bitrateList.forEachIndexed { i, bitrate ->
                val rdNew = RadioButton(requireContext())
                // Checking the first button matches selectedBitrate, which was set to the first
                // entry above.
                if (i == 0) rdNew.isChecked = true
                // Labels are in kilobits, so 128000 shows as "128" in the kbps string.
                rdNew.text = getString(R.string.kbps, (bitrate / 1000).toString())
                // The id equals the list index, so the group listener can read bitrateList[i]
                // directly.
                rdNew.id = i
                rdNew.setTextColor(requireContext().getColor(R.color.white))
                rdNew.buttonTintList = colorStateList
                (binding as DialogAudioCutterSaveBinding).radioGroup.addView(rdNew)
            }
        } else {
            (binding as DialogAudioCutterSaveBinding).layoutBitrate.visibility = View.GONE
        }
    }

    /**
     * The radio listener maps the checked id straight into bitrateList and relies on initViews
     * having set each button's id to its index.
     */
    override fun initListeners() {
        (binding as DialogAudioCutterSaveBinding).btnCancel.setOnClickListener(this)
        (binding as DialogAudioCutterSaveBinding).btnSave.setOnClickListener(this)
        (binding as DialogAudioCutterSaveBinding).btnInfo.setOnClickListener(this)
        (binding as DialogAudioCutterSaveBinding).radioGroup.setOnCheckedChangeListener { _, i ->
            selectedBitrate = bitrateList[i]
        }
        (binding as DialogAudioCutterSaveBinding).edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // setText re-enters this callback with the cleaned string. That second pass finds
                // no illegal characters, takes the else branch and stores the name in fileName.
                if (FileNameUtils.hasIllegalChars(s.toString())) {
                    Toast.makeText(
                        requireContext(), getString(R.string.illegal_text,FileNameUtils.getIllegalChars(s.toString())),
                        Toast.LENGTH_SHORT
                    ).show()
                    val name: String = FileNameUtils.removeIllegalChars(s.toString())
                    (binding as DialogAudioCutterSaveBinding).edtName.setText(name)
                    (binding as DialogAudioCutterSaveBinding).edtName.setSelection(name.length)
                } else {
                    fileName = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(view: View) {
        if (view == (binding as DialogAudioCutterSaveBinding).btnCancel) {
            dismiss()
        } else if (view == (binding as DialogAudioCutterSaveBinding).btnSave) {
            // A press within 1000 ms of the last accepted one is dropped, so a double tap starts
            // one export.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
            lastClickTime = SystemClock.elapsedRealtime()
            // fileName changes only for text free of illegal characters, so this checks the last
            // clean name the user typed.
            if (TextUtils.isEmpty(fileName)) {
                Toast.makeText(
                    requireContext(), getString(R.string.please_enter_file_name),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The three checkbox states go to ExportFlags in the order music, ringtone, alarm.
                val exportFlags = ExportFlags(
                    (binding as DialogAudioCutterSaveBinding).cbMusic.isChecked,
                    (binding as DialogAudioCutterSaveBinding).cbRingtone.isChecked,
                    (binding as DialogAudioCutterSaveBinding).cbAlarm.isChecked
                )
                // limitFileName gets the edited name, 100 and the source file's extension, and its
                // result is the name passed to exportAudio. The host must be a CutAudioActivity,
                // or the cast below throws.
                val filenameNew = FileNameUtils.limitFileName(fileName,100,FileNameUtils.getExtension(originalFilePath))

                (requireActivity() as CutAudioActivity).exportAudio(
                    exportFlags,filenameNew, selectedBitrate
                )
                dismiss()
            }
        } else if (view == (binding as DialogAudioCutterSaveBinding).btnInfo) {
            // Info opens TagsInfoDialog through this dialog's child fragment manager.
            TagsInfoDialog().show(childFragmentManager, "TagsInfoDialog")
        }
    }
}
