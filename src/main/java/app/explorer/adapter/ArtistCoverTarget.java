/*
 * Glide target for an artist row's cover: once Glide has decoded the picture, onResourceReady
 * starts ArtistCoverSetter on the main dispatcher with the bitmap.
 */
package app.explorer.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Receives the decoded cover and sets it on the row from the main thread. */
public final class ArtistCoverTarget extends CustomTarget<Bitmap> {
   /**
    * The loader that made this request; its row holder and artist stay reachable from here.
    */
   public final ArtistCoverLoader loader;

   public ArtistCoverTarget(ArtistCoverLoader loader) {
      this.loader = loader;
   }

   @Override
   public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
      // Each bitmap gets a fresh scope on the main dispatcher, tied to no lifecycle.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistCoverSetter(this, bitmap, null));
   }

   /**
    * Nothing to clear, since this target keeps no reference to the bitmap it passed on.
    */
   @Override
   public void onLoadCleared(Drawable placeholder) {
   }
}
