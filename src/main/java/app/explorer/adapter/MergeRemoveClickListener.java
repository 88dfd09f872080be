/*
 * Removes the track at the position captured at bind time from the adapter's list, reports it
 * through onRemoveItem, then rebinds all rows.
 */
package app.explorer.adapter;

import android.view.View;

public final class MergeRemoveClickListener implements View.OnClickListener {
   public final MergeAudioAdapter adapter;
   public final int position;

   public MergeRemoveClickListener(MergeAudioAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // A position past the end, as after a removal that shortened the list before rows were
      // rebound, is ignored instead of throwing.
      if (this.position >= this.adapter.mergeAudios.size()) {
         return;
      }
      this.adapter.mergeAudios.remove(this.position);
      this.adapter.onRemoveItem.invoke();
      this.adapter.notifyDataSetChanged();
   }
}
