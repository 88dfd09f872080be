/*
 * Shows the export error dialog for every non-null loading value, true or false alike; dismissing
 * it through its callback presses back on the host activity.
 */
package app.result;

import app.albetia.export.ExportErrorDialog;

import androidx.lifecycle.Observer;

public final class ShowDialogObserver<T> implements Observer<Object> {



    @Override
    public final void onChanged(Object obj) {
        Boolean it = (Boolean)obj;

        if (it != null) {
            DialogDismissListener lister = new DialogDismissListener(this);

            // Tagged with the dialog's class name in the child fragment manager.
            ExportErrorDialog.newInstance(lister)
                    .show(owner.getChildFragmentManager(), ExportErrorDialog.class.getName());
        }
    }


    public ShowDialogObserver(ResultFragment fragment) {
        this.owner = fragment;
    }



    public final ResultFragment owner;
}
