/*
 * Forwards a click on an album row to the adapter's onFolderSelected callback with the album
 * captured when this listener was built for that row.
 */
package app.explorer.adapter;

import android.view.View;

import app.media.model.AudioAlbum;

public final class AlbumItemClickListener implements View.OnClickListener {
   public final AudioAlbumAdapter albumAdapter;
   public final AudioAlbum album;

   public AlbumItemClickListener(AudioAlbumAdapter albumAdapter, AudioAlbum album) {
      this.albumAdapter = albumAdapter;
      this.album = album;
   }

   @Override
   public final void onClick(View view) {
      this.albumAdapter.onFolderSelected.invoke(this.album);
   }
}
