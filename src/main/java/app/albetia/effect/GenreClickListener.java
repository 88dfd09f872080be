/*
 * Row click handler for the preset list: it reports the preset to the adapter's callback, then
 * moves the highlight to this row.
 */
package app.albetia.effect;

import android.view.View;

import app.audio.files.EqualizerPresets;

public final class GenreClickListener implements View.OnClickListener {
    public final GenresAdapter adapter;
    public final EqualizerPresets.EqualizerSettings genre;
    public final int position;

    public GenreClickListener(GenresAdapter adapter, EqualizerPresets.EqualizerSettings genre, int position) {
        this.adapter = adapter;
        this.genre = genre;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before selectedPosition changes; notifyDataSetChanged then rebinds
        // every row so both the old and new highlight redraw.
        this.adapter.onItemSelected.invoke(this.genre);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
