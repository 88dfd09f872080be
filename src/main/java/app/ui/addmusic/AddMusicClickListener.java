/*
 * Handles the two button clicks of the add-music dialog, chosen by the `type` given at
 * construction: both dismiss the owning `AddMusicDialog`, and type 1 then opens
 * `AudioHomeActivity` with request value 900. Only types 0 and 1 are handled.
 */
package app.ui.addmusic;

import android.content.Context;
import android.view.View;

import com.media.audiocuter.ui.audio_select.fragment.AudioHomeActivity;

public final class AddMusicClickListener implements View.OnClickListener {
    // 0 = cancel (dismiss), 1 = dismiss and open the audio picker
    public final int type;
    public final Object owner;

    public AddMusicClickListener(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // dismiss the dialog
            ((AddMusicDialog) this.owner).dismiss();
            // The context is read after `dismiss()`, which relies on the fragment still being
            // attached when `requireContext()` runs.
            AddMusicDialog addMusicDialog = (AddMusicDialog) this.owner;
            Context context = addMusicDialog.requireContext();
            addMusicDialog.startActivity(AudioHomeActivity.createIntent(context, 900));
            return;
        }
        ((AddMusicDialog) this.owner).dismiss();
    }
}
