/*
 * Asks whether to convert an audio track and, once confirmed, converts it to an MP3 file in the
 * app's files directory while showing progress. The dialog reads an AudioTrack2 from its
 * arguments. The convert button's ConvertClickListener starts AudioConverter with a
 * ConvertListener, and each converter callback reaches the dialog again through
 * clickListener.dialog. Progress and success are handled in coroutines launched on the main
 * dispatcher: progress updates tvProgress, and success dismisses the dialog and posts a FileEvent
 * carrying the new file. Failure dismisses the dialog when it can and posts a PlayEvent.
 */
package app.ui.convert;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.DialogConvertAudioNotificationBinding;
import app.events.FileEvent;
import app.events.PlayEvent;
import app.ffmpeg.AudioConverter;
import app.ffmpeg.OnExecCmdListener;
import app.media.model.AudioTrack2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

import com.mp3cutter.mixaudio.musiceditor.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives the converter's callbacks for one conversion, and keeps the click listener so that
 * every callback can find the dialog it belongs to.
 */
class ConvertListener implements OnExecCmdListener {
    public final ConvertFileFormatDialog.ConvertClickListener clickListener;

    public ConvertListener(ConvertFileFormatDialog.ConvertClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onProgress(final float progress) {
        // Progress is shown on the main dispatcher
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Each call builds its own scope and launches one ProgressUpdateCoroutine carrying this
        // progress value, so the text is written later on the main thread.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) new ConvertFileFormatDialog.ConvertClickListener.ProgressUpdateCoroutine(this, progress, null));
    }

    @Override
    public void onFailure() {
        ConvertFileFormatDialog dialog = clickListener.dialog;
        // dismiss() commits a fragment transaction, which throws once the host's state has been
        // saved, so in that case the dialog is left showing; the PlayEvent below is posted either
        // way.
        if (!dialog.isStateSaved()) {
            dialog.dismiss();
        }

        EventBus.getDefault().post(new PlayEvent());
    }

    @Override
    public boolean onSuccess(File file) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // The dismissal and the FileEvent happen in ConvertSuccessCoroutine on the main
        // dispatcher, and this method returns true without waiting for that coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) new ConvertFileFormatDialog.ConvertClickListener.ConvertSuccessCoroutine(this, file, null));
        return true;
    }
}

public class ConvertFileFormatDialog extends BaseBindingDialogFragment<DialogConvertAudioNotificationBinding> {


    /**
     * The track to convert, set in initArguments and read when the convert button is clicked; it
     * stays null when there are no arguments or no "arg_audio" entry, and a click then only
     * dismisses the dialog.
     */
    public AudioTrack2 audio;

    /**
     * Looks up each required view in turn and sets id to the view being sought before each lookup,
     * so the exception after the chain names the first one missing; for example, if tvTitle is
     * absent the message names the tvTitle resource. When all six views are found, they are
     * wrapped with the root ConstraintLayout in the binding.
     */
    @Override
    public DialogConvertAudioNotificationBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_convert_audio_notification, container, false);
        int id = R.id.btnConvert;
        FrameLayout btnConvert = (FrameLayout) view.findViewById(R.id.btnConvert);
        if (btnConvert != null) {
            id = R.id.btnNo;
            FrameLayout btnNo = (FrameLayout) view.findViewById(R.id.btnNo);
            if (btnNo != null) {
                id = R.id.cvContents;
                CardView cvContents = (CardView) view.findViewById(R.id.cvContents);
                if (cvContents != null) {
                    id = R.id.layoutProgress;
                    FrameLayout layoutProgress = (FrameLayout) view.findViewById(R.id.layoutProgress);
                    if (layoutProgress != null) {
                        id = R.id.tvProgress;
                        AppCompatTextView tvProgress = (AppCompatTextView) view.findViewById(R.id.tvProgress);
                        if (tvProgress != null) {
                            id = R.id.tvTitle;
                            AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.tvTitle);
                            if (tvTitle != null) {
                                return new DialogConvertAudioNotificationBinding((ConstraintLayout) view, btnConvert,
                                        btnNo, cvContents, layoutProgress, tvProgress, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initArguments(Bundle arguments) {
        Bundle bundle = getArguments();
        audio = bundle != null ? bundle.getParcelable("arg_audio") : null;
    }

    @Override
    public void initListeners() {
        // One ConvertClickListener serves the whole dialog, and it is the link every later
        // converter callback uses to reach this dialog.
        ConvertClickListener convertClickListener = new ConvertClickListener(this);

        getBinding().btnConvert.setOnClickListener(convertClickListener);
        getBinding().btnNo.setOnClickListener(ConvertCancelClickListener.instance);
    }

    /**
     * Handles the "no" button by posting a FileEvent with no file and true as its second argument;
     * it does not dismiss the dialog itself, and the one shared instance holds no state.
     */
    public static final class ConvertCancelClickListener implements View.OnClickListener {
        public static final ConvertCancelClickListener instance = new ConvertCancelClickListener();

        @Override
        public final void onClick(View v) {
            EventBus.getDefault().post(new FileEvent(null, true));
        }
    }

    /**
     * Starts the conversion for the dialog's track, and holds the two coroutine classes that the
     * converter's callbacks launch.
     */
    public static final class ConvertClickListener implements View.OnClickListener {
        public final ConvertFileFormatDialog dialog;


        public ConvertClickListener(ConvertFileFormatDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
            FrameLayout layoutProgress = dialog.getBinding().layoutProgress;
            // The progress layout is shown before the null check, so it appears even when the
            // click ends in a plain dismissal.
            layoutProgress.setVisibility(View.VISIBLE);
            AudioTrack2 audio = dialog.audio;
            if (audio != null) {
                File inputFile = new File(audio.url);
                Context mContext = dialog.requireContext();

                // Output goes to an "audio_dir" folder under the app's internal files directory,
                // which is created on first use.
                File audioDir = new File(mContext.getFilesDir(), "audio_dir");
                if (!audioDir.exists()) {
                    audioDir.mkdirs();
                }
                // The file is named after the current time in milliseconds plus ".mp3"; for
                // example, a clock reading of 123456 gives 123456.mp3.
                File outputFile = new File(audioDir, System.currentTimeMillis() + ".mp3");
                // The track's duration is passed divided by 1000, together with 0 and a new
                // ConvertListener tied to this click listener.
                AudioConverter.convertAudio(inputFile, outputFile, audio.duration / 1000, 0, new ConvertListener(this));
            } else {
                dialog.dismiss();
            }
        }

        /**
         * Main-thread body for a successful conversion, built as a two-argument suspend lambda; it
         * has no suspension point, so invokeSuspend runs to the end in one call.
         */
        public static final class ConvertSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            private final ConvertListener convertListener;
            final File file;

            public ConvertSuccessCoroutine(ConvertListener convertListener, File file, Continuation completion) {
                super(2, completion);
                this.convertListener = convertListener;
                this.file = file;
            }

            /**
             * create makes a fresh copy bound to the given completion and keeps the listener and
             * file; invoke builds that copy and runs it at once.
             */
            @Override
            public Continuation<Unit> create(Object value, Continuation<?> completion) {
                ConvertSuccessCoroutine convertSuccessCoroutine = new ConvertSuccessCoroutine(convertListener, file, completion);
                return (Continuation<Unit>) (Continuation) convertSuccessCoroutine;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((ConvertSuccessCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // Rethrows if the coroutine was resumed with a failure result instead of Unit.
                ResultKt.throwOnFailure(o);

                ConvertFileFormatDialog dialog = convertListener.clickListener.dialog;
                if (!dialog.isStateSaved()) {
                    dialog.dismiss();
                }
                // Posted even when the dismissal was skipped, with the converted file and false.
                EventBus.getDefault().post(new FileEvent(file, false));
                return Unit.INSTANCE;
            }
        }

        public static final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            private final ConvertListener convertListener;
            final float progress;

            public ProgressUpdateCoroutine(ConvertListener convertListener, float progress, Continuation completion) {
                super(2, completion);
                this.convertListener = convertListener;
                this.progress = progress;
            }

            @Override
            public Continuation<Unit> create(Object value, Continuation<?> completion) {
                ProgressUpdateCoroutine progressUpdateCoroutine = new ProgressUpdateCoroutine(convertListener, progress, completion);
                return (Continuation<Unit>) (Continuation) progressUpdateCoroutine;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((ProgressUpdateCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                ResultKt.throwOnFailure(o);
                ConvertFileFormatDialog dialog = convertListener.clickListener.dialog;
                // The binding is only touched while the view exists
                if (dialog.getView() != null) {
                    DialogConvertAudioNotificationBinding binding = dialog.getBinding();
                    TextView tvProgress = binding.tvProgress;
                    // progress is multiplied by 100 and rounded, so 0.456 becomes 45.6 and then
                    // 46, which fills the export_progress string.
                    tvProgress.setText(dialog.getString(R.string.export_progress, String.valueOf(MathKt.roundToInt(progress * 100))));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
