/*
 * Handles the two buttons of the permission explanation dialog, chosen by `type`. Type 0 dismisses
 * the owning `PermissionExplainDialog`. Type 1 opens the system details page for this app, built
 * from an `APPLICATION_DETAILS_SETTINGS` intent with a `package:` URI of the app's own package
 * name, and then dismisses the dialog.
 */
package app.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    // 0 = refuse (dismiss), 1 = allow (open the app's settings page)
    public final int type;
    public final Object owner;

    public PermissionClickListener(int i, Object obj) {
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
            // The activity is started and the context is read before `dismiss()`, while the
            // fragment is still attached; `requireContext()` and fragment `startActivity` need
            // that.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Context context = ((PermissionExplainDialog) this.owner).requireContext();
            Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(fromParts);
            ((PermissionExplainDialog) this.owner).startActivity(intent);
            // dismiss the dialog
            ((PermissionExplainDialog) this.owner).dismiss();
            return;
        }
        ((PermissionExplainDialog) this.owner).dismiss();
    }
}
