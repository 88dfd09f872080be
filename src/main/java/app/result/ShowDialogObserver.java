package app.result;

import app.albetia.export.ExportErrorDialog;

import y.q.s;

/**
 * Any non-null loading value, true or false, opens an ExportErrorDialog. Its action goes back
 * through DialogDismissListener.
 */
public final class ShowDialogObserver<T> implements s {



    @Override
    public final void a(Object obj) {
        Boolean it = (Boolean)obj;

        if (it != null) {
            DialogDismissListener lister = new DialogDismissListener(this);

            ExportErrorDialog.newInstance(lister)
                    .Z0(owner.u(), ExportErrorDialog.class.getName());
        }
    }


    public ShowDialogObserver(ResultFragment fragment) {
        this.owner = fragment;
    }



    public final ResultFragment owner;
}
