/*
 * Click listener that reports a fixed row index to a MixItemAdapter's onRemoveItemListener.
 */
package app.mix.editor.list;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {
    public final MixItemAdapter adapter;
    public final int position;

    public RemoveClickListener(MixItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Boxes the stored position and invokes the callback with the index from bind time.
        this.adapter.onRemoveItemListener.invoke(Integer.valueOf(this.position));
    }
}
