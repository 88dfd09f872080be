package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the rename dialogs. The positive one is replaced once the dialog shows; the negative
 * one cancels.
 */
public final class RenameButtonListener implements DialogInterface.OnClickListener {
    public static final RenameButtonListener POSITIVE = new RenameButtonListener(false);
    public static final RenameButtonListener NEGATIVE = new RenameButtonListener(true);

    public final boolean cancels;

    public RenameButtonListener(boolean cancels) {
        this.cancels = cancels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (cancels) {
            dialog.cancel();
        }
    }
}
