/*
 * Dialog that proposes a non-clashing output name for the converted audio, lets the user edit it
 * and pick a bitrate, and passes both to an OnFileChosenListener on save. It shares
 * ConvertAudioViewModel with the hosting activity through the two provider lambdas, and reads
 * audio, extension and bitrateList from it. The view model's audio must be set before initViews
 * runs, or getAudio throws. initViews publishes the proposed name to the view model's fileName,
 * whose observer fills the edit box. The text watcher then keeps the fileName field in step with
 * what the user types.
 */
package app.audio.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.albetia.dialog.TagsInfoDialog;
import app.util.FileNameUtils;
import app.media.util.StorageDirs;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.DialogAudioConvertSaveBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.mp3cutter.mixaudio.musiceditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Dialog for saving a converted audio file: lets the user enter a file name and pick a bitrate.
 */
public final class SaveAudioDialog extends BaseBindingDialogFragment implements View.OnClickListener {

    public static final int DEFAULT_BITRATE_INDEX = 0;
    /**
     * The bitrate handed to the listener on save. It is set to the first list entry when the list
     * arrives and to the checked entry afterwards, and it stays 0 if no list is ever published.
     */
    public int selectedBitrate;
    /**
     * May stay null. In that case saving only closes the dialog.
     */
    public OnFileChosenListener listener;
    /**
     * Resolved from the activity's store and factory, so this dialog sees the same
     * ConvertAudioViewModel instance as other fragments of that activity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConvertAudioViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Holds the name last accepted from the edit box, or the one computed in initViews. Save
     * passes it through limitFileName before use.
     */
    public String fileName = "";

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container. This view becomes the binding's root.
        View view = layoutInflater.inflate(R.layout.dialog_audio_convert_save, viewGroup, false);
        // Looks up every required view; the id of the first missing one is reported.
        int missingId = R.id.btnCancel;
        AppCompatTextView btnCancel = (AppCompatTextView) view.findViewById(R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnInfo;
            AppCompatImageView btnInfo = (AppCompatImageView) view.findViewById(R.id.btnInfo);
            if (btnInfo != null) {
                missingId = R.id.btnSave;
                AppCompatTextView btnSave = (AppCompatTextView) view.findViewById(R.id.btnSave);
                if (btnSave != null) {
                    missingId = R.id.cbAlarm;
                    AppCompatCheckBox cbAlarm = (AppCompatCheckBox) view.findViewById(R.id.cbAlarm);
                    if (cbAlarm != null) {
                        missingId = R.id.cbMusic;
                        AppCompatCheckBox cbMusic = (AppCompatCheckBox) view.findViewById(R.id.cbMusic);
                        if (cbMusic != null) {
                            missingId = R.id.cbRingtone;
                            AppCompatCheckBox cbRingtone = (AppCompatCheckBox) view.findViewById(R.id.cbRingtone);
                            if (cbRingtone != null) {
                                missingId = R.id.edtName;
                                AppCompatEditText edtName = (AppCompatEditText) view.findViewById(R.id.edtName);
                                if (edtName != null) {
                                    missingId = R.id.layoutBitrate;
                                    LinearLayoutCompat layoutBitrate = (LinearLayoutCompat) view.findViewById(R.id.layoutBitrate);
                                    if (layoutBitrate != null) {
                                        missingId = R.id.linearTags;
                                        LinearLayoutCompat linearTags = (LinearLayoutCompat) view.findViewById(R.id.linearTags);
                                        if (linearTags != null) {
                                            missingId = R.id.radioGroup;
                                            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
                                            if (radioGroup != null) {
                                                missingId = R.id.tv_value_quality;
                                                AppCompatTextView tvValueQuality = (AppCompatTextView) view.findViewById(R.id.tv_value_quality);
                                                if (tvValueQuality != null) {
                                                    DialogAudioConvertSaveBinding binding = new DialogAudioConvertSaveBinding((LinearLayoutCompat) view, btnCancel, btnInfo, btnSave, cbAlarm,
                                                            cbMusic, cbRingtone, edtName, layoutBitrate, linearTags, radioGroup, tvValueQuality);
                                                    Intrinsics.checkNotNullExpressionValue(binding, "DialogAudioConvertSaveBi\u2026flater, container, false)");
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Under scoped storage the tags section is hidden from the dialog.
        if (StorageDirs.isScopedStorage()) {
            LinearLayoutCompat linearLayoutCompat = ((DialogAudioConvertSaveBinding) getBinding()).linearTags;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.linearTags");
            linearLayoutCompat.setVisibility(View.GONE);
        }

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Throws if the shared view model's audio was never set.
        String url = getViewModel().getAudio().url;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "path");

        Intrinsics.checkNotNullParameter(url, "path");
        String fileName;
        try {
            // Takes the text between the last slash and the last dot, so /music/Song.flac gives
            // Song. A path with no dot, or with a dot only before the last slash, makes substring
            // throw, and the catch then falls back to the current time in milliseconds.
            fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
            Intrinsics.checkNotNullExpressionValue(fileName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // Names longer than 80 characters are cut to 79.
            if (fileName.length() > 80) {
                fileName = fileName.substring(0, 79);
                Intrinsics.checkNotNullExpressionValue(fileName, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
        } catch (Exception unused) {
            fileName = String.valueOf(System.currentTimeMillis());
        }

        // Illegal characters are stripped before the name is built, so the clash check below runs
        // on the final spelling.
        fileName = FileNameUtils.removeIllegalChars(fileName);
        String ext = getViewModel().extension;
        String fileName2 = FileNameUtils.buildFileName(context, fileName, R.string.audio_converter);
        File file = new File(StorageDirs.getMoreDir(), fileName2 + ext);
        File dir = StorageDirs.getMoreDir();
        int i2 = 1;
        // The clash check uses the target extension in the output folder. For example, if
        // "x.mp3" and "x (1).mp3" exist, the result is "x (2)".
        if (file.exists()) {
            // Appends " (n)" until the name is free, giving up at 1000.
            while (new File(dir, fileName2 + " (" + i2 + ")" + ext).exists() && ++i2 != 1000) {
            }
            // If every suffix from (1) to (999) exists, the loop stops with i2 at 1000, and "
            // (1000)" is used without being checked.
            fileName2 = fileName2 + " (" + i2 + ")";
        }
        this.fileName = fileName2;
        ConvertAudioViewModel viewModel = getViewModel();
        // Publishing through the view model lets the fileName observer in initData fill the edit
        // box, rather than setting the text here.
        viewModel.fileName.setValue(this.fileName);

    }

    @Override
    public void initListeners() {
        ((DialogAudioConvertSaveBinding) getBinding()).btnCancel.setOnClickListener(this);
        ((DialogAudioConvertSaveBinding) getBinding()).btnSave.setOnClickListener(this);
        ((DialogAudioConvertSaveBinding) getBinding()).btnInfo.setOnClickListener(this);
        ((DialogAudioConvertSaveBinding) getBinding()).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                SaveAudioDialog saveAudioDialog = SaveAudioDialog.this;
                int DEFAULT_BITRATE_INDEX = SaveAudioDialog.DEFAULT_BITRATE_INDEX;
                // Each radio button's id equals its position in bitrateList, as assigned when the
                // buttons are built, so checkedId indexes the list directly.
                saveAudioDialog.selectedBitrate = saveAudioDialog.getViewModel().bitrateList.getValue().get(checkedId);
            }
        });
        ((DialogAudioConvertSaveBinding) getBinding()).edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // When illegal characters are typed, a toast names them and the box is replaced
                // with the cleaned text. That setText runs this watcher again with the clean text,
                // which reaches the assignment below and updates fileName.
                if (FileNameUtils.hasIllegalChars(charSequence.toString())) {
                    Toast.makeText(SaveAudioDialog.this.requireContext(), SaveAudioDialog.this.getString(R.string.illegal_text, FileNameUtils.getIllegalChars(charSequence.toString())), Toast.LENGTH_SHORT).show();
                    String fileName = FileNameUtils.removeIllegalChars(charSequence.toString());
                    ((DialogAudioConvertSaveBinding) SaveAudioDialog.this.getBinding()).edtName.setText(fileName);
                    ((DialogAudioConvertSaveBinding) SaveAudioDialog.this.getBinding()).edtName.setSelection(fileName.length());
                    // Returning here leaves the fileName update to the re-entrant call that
                    // setText triggers.
                    return;
                }
                SaveAudioDialog.this.fileName = charSequence.toString();
            }
        });
    }

    @Override
    public void initData() {
        getViewModel().fileName.observe(this, new Observer() {
            @Override
            public void onChanged(Object it) {
                // Every fileName value, including the one set in initViews, overwrites the edit
                // box. This fires the text watcher, which copies the value into the fileName
                // field.
                String it2 = (String) it;
                ((DialogAudioConvertSaveBinding) SaveAudioDialog.this.getBinding()).edtName.setText(it2);
            }
        });

        getViewModel().bitrateList.observe(this, new Observer() {
            @Override
            public void onChanged(Object it) {
                ArrayList it2 = (ArrayList) it;
                if (it2.size() > 0) {
                    // One tint list, white for the single listed state, is shared by every radio
                    // button built below.
                    ColorStateList buttonTint = new ColorStateList(new int[][] {new int[]{16842910}}, new int[]{requireContext().getColor(R.color.white)});
                    TextView textView = ((DialogAudioConvertSaveBinding) SaveAudioDialog.this.getBinding()).tvValueQuality;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvValueQuality");
                    // The quality label shows the first entry in kbps, so 128000 shows as 128, and
                    // that entry becomes the default selectedBitrate.
                    textView.setText(SaveAudioDialog.this.getString(R.string.quality_value, ((Number) it2.get(0)).intValue() / 1000));
                    SaveAudioDialog saveAudioDialog = SaveAudioDialog.this;
                    saveAudioDialog.selectedBitrate = ((Number) it2.get(0)).intValue();
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    Iterator iterator = it2.iterator();
                    int count = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int count2 = count + 1;
                        // Index-overflow guard for the counted loop. The count only turns negative
                        // after more than Integer.MAX_VALUE items.
                        if (count < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int intValue = ((Number) item).intValue();
                        RadioButton radio = new RadioButton(saveAudioDialog.requireContext());
                        if (count == 0) {
                            radio.setChecked(true);
                        }
                        radio.setText(saveAudioDialog.getString(R.string.kbps, String.valueOf(intValue / 1000)));
                        // Ids are the list positions 0, 1, 2 and so on. The group is not cleared
                        // first, so every list that arrives appends its own set of buttons.
                        radio.setId(count);
                        radio.setTextColor(saveAudioDialog.requireContext().getColor(R.color.white));
                        radio.setButtonTintList(buttonTint);
                        ((DialogAudioConvertSaveBinding) saveAudioDialog.getBinding()).radioGroup.addView(radio);
                        count = count2;
                    }
                    return;
                }
                // An empty list hides the whole bitrate section and leaves selectedBitrate as it
                // was.
                LinearLayoutCompat linearLayoutCompat = ((DialogAudioConvertSaveBinding) SaveAudioDialog.this.getBinding()).layoutBitrate;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.layoutBitrate");
                linearLayoutCompat.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (Intrinsics.areEqual(view, ((DialogAudioConvertSaveBinding) getBinding()).btnCancel)) {
            // Cancel dismisses the dialog as a successful save does, without notifying the listener.
            dismiss();
        } else if (Intrinsics.areEqual(view, ((DialogAudioConvertSaveBinding) getBinding()).btnSave)) {
            // limitFileName is given 600 and the target extension, and its result replaces the
            // stored name. An empty result keeps the dialog open with a prompt instead of saving.
            fileName = FileNameUtils.limitFileName(fileName, 600, getViewModel().extension);
            if (TextUtils.isEmpty(fileName)) {
                Toast.makeText(requireContext(), getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the listener is told, so the listener runs while the
            // dialog is already closing.
            dismiss();
            OnFileChosenListener onFileChosenListener = this.listener;
            if (onFileChosenListener != null) {
                onFileChosenListener.onFileChosen(fileName, selectedBitrate);
            }
        } else {
            if (Intrinsics.areEqual(view, ((DialogAudioConvertSaveBinding) getBinding()).btnInfo)) {
                // The info button opens TagsInfoDialog through this dialog's child fragment
                // manager.
                new TagsInfoDialog().show(getChildFragmentManager(), "TagsInfoDialog");
            }
        }
    }

    public final ConvertAudioViewModel getViewModel() {
        // The lazy resolves the shared instance on first access. Using it before the dialog is
        // attached to an activity fails in requireActivity.
        return (ConvertAudioViewModel) this.viewModel.getValue();
    }
}
