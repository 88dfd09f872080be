/*
 * Filters a list of AudioTrack2 into a new list that keeps only the tracks whose isMusic flag is
 * false, in their original order, as a coroutine body. create copies the captured list into a new
 * instance, and both invoke and invokeSuspend run the same loop directly.
 */
package app.audio.files;

import app.media.model.AudioTrack2;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Keeps the tracks that are not marked as music
@DebugMetadata(c = "com.media.audiocuter.FileOperations$scanOtherAudios$2", f = "FileOperations.kt", l = {}, m = "invokeSuspend")
public final class OtherAudiosFilter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<AudioTrack2>>, Object> {
    // This list is read but never modified, and each run builds a fresh result. A null element
    // throws NullPointerException when its isMusic flag is read.
    public final ArrayList $items;


    public OtherAudiosFilter(ArrayList arrayList, Continuation continuation) {

        super(2, continuation);
        this.$items = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        Intrinsics.checkNotNullParameter(continuation, "completion");

        // The scope argument is ignored; only the captured list is carried over to the new
        // instance.
        return (Continuation<Unit>) (Continuation) new OtherAudiosFilter(this.$items, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super ArrayList<AudioTrack2>> obj2) {

        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        Iterable items = this.$items;
        continuation.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        ArrayList<AudioTrack2> arrayList = new ArrayList<>();
        for (AudioTrack2 next : (Iterable<AudioTrack2>) items) {
            if (!next.isMusic) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // An empty input list gives an empty result rather than null.
        ResultKt.throwOnFailure(obj);
        ArrayList<AudioTrack2> arrayList = new ArrayList<>();
        for (AudioTrack2 next : (ArrayList<AudioTrack2>) this.$items) {
            if (!next.isMusic) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
