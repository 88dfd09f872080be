/*
 * A coroutine body that calls VideoTrimmer.loadThumbnails for the trimmer it captured. The
 * dispatcher uses create to build a fresh instance bound to the completion and the same trimmer,
 * then runs invokeSuspend. invokeSuspend first rethrows a failed resume result, then runs the
 * loader. The body has no suspension points, so the whole thumbnail load runs in one step on the
 * dispatcher that launched it.
 */
package com.media.audiocuter.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.view.VideoTrimmer$onSizeChanged$1$1", f = "VideoTrimmer.kt", l = {}, m = "invokeSuspend")
public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoTrimmer trimmer;

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        VideoTrimmer videoTrimmer = this.trimmer;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        VideoTrimmer.loadThumbnails(videoTrimmer);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VideoTrimmer.loadThumbnails(this.trimmer);
        return Unit.INSTANCE;
    }

    public ThumbnailLoadCoroutine(Continuation continuation, VideoTrimmer videoTrimmer) {
        // Arity 2 matches the two parameters of invoke: the CoroutineScope and the Continuation.
        super(2, continuation);
        this.trimmer = videoTrimmer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Only the trimmer is carried over, so each created instance loads thumbnails for the same
        // view.
        return (Continuation<Unit>) (Continuation) new ThumbnailLoadCoroutine(continuation, this.trimmer);
    }
}
