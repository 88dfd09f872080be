/*
 * Sends the folder captured at bind time to the adapter's onFolderSelected callback when the row
 * layout is clicked; the clicked view is not used.
 */
package app.explorer.adapter;

import android.view.View;

import app.media.model.AudioFolder;

public final class FolderClickListener implements View.OnClickListener {
   public final FolderAdapter adapter;
   public final AudioFolder folder;

   public FolderClickListener(FolderAdapter adapter, AudioFolder folder) {
      this.adapter = adapter;
      this.folder = folder;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onFolderSelected.invoke(this.folder);
   }
}
