/*
 * Forwards a tap on a folder row to the owning FolderAdapter's onFolderSelected callback, passing
 * the folder captured when the listener was built.
 */
package app.ui.merge.adapter;

import android.view.View;

import app.media.model.VideoFolder;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter folderAdapter;
    public final VideoFolder folder;
    public FolderClickListener(FolderAdapter adapter, VideoFolder folder) {
        this.folderAdapter = adapter;
        this.folder = folder;
    }
    @Override
    public final void onClick(View view) {
        folderAdapter.onFolderSelected.invoke(folder);
    }
}
