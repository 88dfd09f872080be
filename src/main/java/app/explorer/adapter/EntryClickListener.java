/*
 * Forwards a tap on a FileBrowserAdapter row to one of that adapter's callbacks, chosen by kind.
 * adapter and entry are held as Object and cast on each click.
 */
package app.explorer.adapter;

import android.view.View;

import app.media.model.SoundOptions;

public final class EntryClickListener implements View.OnClickListener {
    // 0 opens a directory, 1 selects a file
    public final int kind;
    public final Object adapter;
    public final Object entry;

    public EntryClickListener(int kind, Object adapter, Object entry) {
        this.kind = kind;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((FileBrowserAdapter) this.adapter).onFileSelected.invoke((SoundOptions) this.entry);
                return;
            }
            // Any kind other than 0 or 1 ends in a NullPointerException from throw null.
            throw null;
        }
        ((FileBrowserAdapter) this.adapter).onDirSelected.invoke((SoundOptions) this.entry);
    }
}
