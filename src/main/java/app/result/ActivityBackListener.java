/*
 * Callback that, when its action fires, presses back on the activity hosting the given result
 * fragment.
 */
package app.result;

import app.albetia.dialog.SimpleCallback;

public final class ActivityBackListener implements SimpleCallback {


    @Override
    public void onAction() {
        this.owner.requireActivity().onBackPressed();
    }


    public ActivityBackListener(ResultFragment fragment) {
        this.owner = fragment;
    }


    public final ResultFragment owner;
}
