/*
 * Handles a click on a default-sound row, with type choosing the action. Type 0 marks the sound as
 * the adapter's selected item and then calls its preview callback; any other type only calls the
 * selection callback.
 */
package unnamed;

import android.view.View;

import app.media.model.SoundDefault;
import app.mix.editor.list.DefaultSoundAdapter;

public final class ItemClickListener implements View.OnClickListener {
    // 0 = preview the sound, 1 = choose it
    public final int type;
    public final DefaultSoundAdapter adapter;
    public final SoundDefault sound;

    public ItemClickListener(int type, DefaultSoundAdapter adapter, SoundDefault sound) {
        this.type = type;
        this.adapter = adapter;
        this.sound = sound;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            // Set before the preview callback runs, so that callback already sees this sound as
            // the selected one.
            this.adapter.selectedItem = this.sound;
            this.adapter.onItemPreview.invoke(this.sound);
        } else {
            this.adapter.onItemSelected.invoke(this.sound);
        }
    }
}
