package app.explorer.adapter;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

import app.media.model.AudioArtist;

import com.bumptech.glide.Glide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Started on the IO dispatcher for each bound row: reads the picture embedded in the first track's
 * file and has Glide decode it into the row's cover. Without a picture the row keeps its icon.
 */
public final class ArtistCoverLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final ArtistAdapter.ArtistViewHolder holder;
   public final AudioArtist artist;

   public ArtistCoverLoader(ArtistAdapter.ArtistViewHolder holder, AudioArtist artist, Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.artist = artist;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ArtistCoverLoader(this.holder, this.artist, completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((ArtistCoverLoader) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      byte[] picture = null;
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
         try {
            retriever.setDataSource(this.artist.audios.get(0).url);
            picture = retriever.getEmbeddedPicture();
         } finally {
            retriever.release();
         }
      } catch (RuntimeException | IOException e) {
         // an unreadable file has no cover
      }
      if (picture != null) {
         Glide.with(this.holder.itemView).asBitmap().load(picture).into(new ArtistCoverTarget(this));
      }
      return Unit.INSTANCE;
   }
}
