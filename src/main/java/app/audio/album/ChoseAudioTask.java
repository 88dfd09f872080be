/*
 * Coroutine body run when a file entry in FilesFragment is chosen. It parses the entry's path into
 * an AudioTrack2 and then launches work on the main dispatcher. That work either shows a too-short
 * toast or stops preview playback and routes the track by the fragment's playbackState. The
 * routing matches the folder screen's options handler, except that state 100 starts
 * CutAudioActivity directly. An exception thrown while parsing or launching shows a
 * FileErrorDialog instead.
 */
package app.audio.album;

import android.content.Context;
import android.widget.Toast;

import app.dialog.FileErrorDialog;
import app.events.AudioItemEvent;
import app.media.model.AudioTrack2;
import app.media.model.SoundOptions;
import app.media.util.MusicUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import com.media.audiocuter.ui.audio_cut.CutAudioActivity;
import com.mp3cutter.mixaudio.musiceditor.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.ResultKt;

/**
 * Suspend lambda that captures the fragment and the chosen entry; each create or invoke call
 * builds a fresh instance around the given completion.
 */
@DebugMetadata(c = "com.media.audiocuter.ui.audio_select.fragment.FilesFragment$choseAudio$1", f = "FilesFragment.kt", l = {}, m = "invokeSuspend")
public final class ChoseAudioTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FilesFragment fragment;
    public final SoundOptions dirData;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completionArg) {
        Continuation completion = (Continuation) completionArg;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Runs the body straight away on a new instance and returns whatever invokeSuspend
        // returns.
        return new ChoseAudioTask(fragment, dirData, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        try {
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String path = dirData.albumName;
            // A null albumName throws here and is caught below, so it ends in the file error
            // dialog.
            Intrinsics.checkNotNull(path);
            AudioTrack2 audio = musicUtils.parseAudio(context, path);
            // Tracks with a duration under 1000 stop here after the toast is queued; for example,
            // 999 is rejected and 1000 continues to routing.
            if (audio.duration < 1000) {
                // Shows the short-audio toast; it is launched on the main dispatcher so the toast
                // is created on the main thread.
                @DebugMetadata(c = "com.media.audiocuter.ui.audio_select.fragment.FilesFragment$choseAudio$1$1", f = "FilesFragment.kt", l = {}, m = "invokeSuspend")
                final class SmallAudioToast extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completionArg) {
                        Continuation completion = (Continuation) completionArg;
                        Intrinsics.checkNotNullParameter(completion, "completion");
                        // This path shows the toast directly instead of going through
                        // invokeSuspend, and both paths show the same message.
                        ChoseAudioTask task = ChoseAudioTask.this;
                        completion.getContext();
                        Unit unit = Unit.INSTANCE;
                        ResultKt.throwOnFailure(unit);
                        Toast.makeText(
                                task.fragment.requireContext(),
                                task.fragment.getString(R.string.msg_error_load_audio_smaller_than_1),
                                Toast.LENGTH_SHORT).show();
                        return unit;
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        ResultKt.throwOnFailure(result);
                        Toast.makeText(ChoseAudioTask.this.fragment.requireContext(), ChoseAudioTask.this.fragment.getString(R.string.msg_error_load_audio_smaller_than_1), Toast.LENGTH_SHORT)
                                .show();
                        return Unit.INSTANCE;
                    }

                    public SmallAudioToast(Continuation completion) {
                        super(2, completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        Intrinsics.checkNotNullParameter(completion, "completion");
                        return (Continuation<Unit>) (Continuation) new SmallAudioToast(completion);
                    }
                }
                // launch returns at once, so this method returns before the toast appears. The
                // scope is a new one on Dispatchers.Main and is not tied to the fragment's
                // lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmallAudioToast(null));
                return Unit.INSTANCE;
            }
            // Routes the parsed track on the main thread, reading the captured audio local from
            // the enclosing method.
            @DebugMetadata(c = "com.media.audiocuter.ui.audio_select.fragment.FilesFragment$choseAudio$1$2", f = "FilesFragment.kt", l = {}, m = "invokeSuspend")
            final class OpenAudioTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> arg) {
                    Continuation completion = (Continuation) arg;
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    OpenAudioTask task = new OpenAudioTask(completion);
                    Unit unit = Unit.INSTANCE;
                    // Runs the body synchronously on a fresh instance and returns Unit.
                    task.invokeSuspend(unit);
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object o1) {
                    ResultKt.throwOnFailure(o1);
                    FilesFragment visibleFragment = ChoseAudioTask.this.fragment;
                    int defaultPosition = FilesFragment.DEFAULT_POSITION;
                    // Stops any preview before this screen hands off the track.
                    visibleFragment.stopPlayback();
                    FilesFragment current = ChoseAudioTask.this.fragment;
                    int playbackState = current.playbackState;
                    // 100 starts CutAudioActivity with the track and false. 200, 500, 600 and 700
                    // call addMergeAudio, openSpeedChange, openConvertAudio and openMixerEditor on
                    // the host activity. 900 finishes the activity and posts the track as an
                    // AudioItemEvent. Any other state does nothing more.
                    if (playbackState != 100) {
                        if (playbackState != 200) {
                            if (playbackState != 500) {
                                if (playbackState != 600) {
                                    if (playbackState != 700) {
                                        if (playbackState == 900) {
                                            // finish only schedules closing, so the event post
                                            // below still runs.
                                            current.requireActivity().finish();
                                            EventBus.getDefault().post(new AudioItemEvent(audio));
                                        }
                                    } else {
                                        current.getAudioHomeActivity().openMixerEditor(audio);
                                    }
                                } else {
                                    current.getAudioHomeActivity().openConvertAudio(audio);
                                }
                            } else {
                                current.getAudioHomeActivity().openSpeedChange(audio);
                            }
                        } else {
                            current.getAudioHomeActivity().addMergeAudio(audio);
                        }
                    } else {
                        Context context1 = current.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                        current.startActivity(CutAudioActivity.createIntent(context1, audio, false));
                    }
                    return Unit.INSTANCE;
                }

                public OpenAudioTask(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new OpenAudioTask(completion);
                }
            }
            // As with the toast, this body runs later on the main thread, so exceptions raised
            // inside it do not reach the catch below.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenAudioTask(null));
        } catch (Exception exception) {
            // Covers failures from requireContext, the null check, parseAudio and the launch calls
            // themselves.
            new FileErrorDialog().show(fragment.getParentFragmentManager(), FileErrorDialog.class.getName());
        }
        return Unit.INSTANCE;
    }

    // fragment and dirData are kept so create can pass them to each fresh instance.
    public ChoseAudioTask(FilesFragment fragment, SoundOptions dirData, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.dirData = dirData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ChoseAudioTask(fragment, dirData, completion);
    }
}
