package com.media.audiocuter.view;

import b.h.a.k;

import b0.Unit;
import b0.i.Continuation;
import b0.i.k.a.DebugMetadata;
import b0.i.k.a.SuspendLambda;
import b0.k.a.Function2;
import b0.k.b.Intrinsics;

import u.a.CoroutineScope;

@DebugMetadata(c = "com.media.audiocuter.view.VideoTrimmer$onSizeChanged$1$1", f = "VideoTrimmer.kt", l = {}, m = "invokeSuspend")
public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoTrimmer trimmer;

    @Override
    public final Object e(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.e(completion, "completion");
        VideoTrimmer videoTrimmer = this.trimmer;
        completion.getContext();
        Unit unit = Unit.a;
        k.O(unit);
        VideoTrimmer.loadThumbnails(videoTrimmer);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        k.O(obj);
        VideoTrimmer.loadThumbnails(this.trimmer);
        return Unit.a;
    }

    public ThumbnailLoadCoroutine(Continuation continuation, VideoTrimmer videoTrimmer) {
        super(2, continuation);
        this.trimmer = videoTrimmer;
    }

    @Override
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        Intrinsics.e(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new ThumbnailLoadCoroutine(continuation, this.trimmer);
    }
}
