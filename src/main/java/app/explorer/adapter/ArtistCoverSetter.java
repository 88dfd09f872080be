/*
 * Sets a loaded bitmap on the icon of the artist row holder reached through the target's loader.
 * create builds a fresh instance with the same target and bitmap and a new continuation. invoke
 * applies the bitmap at once and returns Unit, and invokeSuspend first rethrows any failure in the
 * result it is resumed with. It touches a view, so it has to run on the UI thread.
 */
package app.explorer.adapter;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.media.audiocuter.ui.audio_select.adapter.AudioArtistAdapter$onBindViewHolder$1$1$onResourceReady$1",
   f = "AudioArtistAdapter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ArtistCoverSetter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // Followed through its loader to the holder's itemViewBinding to find the icon; fixed at
   // construction.
   public final ArtistCoverTarget target;
   public final Bitmap bitmap;

   // Arity 2 tells the superclass that invoke takes a scope and a continuation.
   public ArtistCoverSetter(ArtistCoverTarget target, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.target = target;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>) (Continuation) new ArtistCoverSetter(this.target, this.bitmap, completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      ArtistCoverTarget target = this.target;
      Bitmap bitmap = this.bitmap;
      completion.getContext();
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(unit);
      target.loader.holder.itemViewBinding.icon.setImageBitmap(bitmap);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.target.loader.holder.itemViewBinding.icon.setImageBitmap(this.bitmap);
      return Unit.INSTANCE;
   }
}
