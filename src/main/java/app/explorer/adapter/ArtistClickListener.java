/*
 * Passes the artist captured at bind time to the adapter's onItemSelected callback when the row is
 * clicked; the clicked view itself is not used.
 */
package app.explorer.adapter;

import android.view.View;

import app.media.model.AudioArtist;

public final class ArtistClickListener implements View.OnClickListener {
   public final ArtistAdapter adapter;
   public final AudioArtist artist;

   public ArtistClickListener(ArtistAdapter adapter, AudioArtist artist) {
      this.adapter = adapter;
      this.artist = artist;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onItemSelected.invoke(this.artist);
   }
}
