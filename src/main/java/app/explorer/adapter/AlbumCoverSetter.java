/*
 * Puts an already-loaded bitmap into the icon view of the row holder that is reached through the
 * target's loader. create copies the captured target and bitmap into a fresh instance bound to a
 * new continuation. invoke makes the same view change directly and returns Unit, while
 * invokeSuspend does it only after rethrowing any failure carried in the resumed result. Because
 * it changes a view, whoever runs it must do so on the UI thread.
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
   c = "com.media.audiocuter.ui.audio_select.adapter.AudioAlbumAdapter$onBindViewHolder$1$1$onResourceReady$1",
   f = "AudioAlbumAdapter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AlbumCoverSetter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // The icon view is found by following this target's loader to its holder and binding; set once
   // in the constructor.
   public final AlbumCoverTarget target;
   public final Bitmap bitmap;

   // The arity 2 given to the superclass matches the scope and continuation parameters of invoke.
   public AlbumCoverSetter(AlbumCoverTarget target, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.target = target;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>) (Continuation) new AlbumCoverSetter(this.target, this.bitmap, completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      AlbumCoverTarget target = this.target;
      Bitmap bitmap = this.bitmap;
      completion.getContext();
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(unit);
      target.loader.holder.binding.icon.setImageBitmap(bitmap);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.target.loader.holder.binding.icon.setImageBitmap(this.bitmap);
      return Unit.INSTANCE;
   }
}
