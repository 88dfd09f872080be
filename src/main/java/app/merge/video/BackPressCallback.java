/*
 * Dialog callback that, when its action fires, sends a back press to the activity hosting the
 * given fragment.
 */
package app.merge.video;

import app.albetia.dialog.SimpleCallback;

public final class BackPressCallback implements SimpleCallback {

    public final SavedVideoFragment host;

    public BackPressCallback(SavedVideoFragment host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        this.host.requireActivity().onBackPressed();
    }
}
