/*
 * Holds the views of a layout with two RecyclerViews, a ProgressBar, a ConstraintLayout progress
 * container, a LinearLayoutCompat and three text labels, with the FrameLayout root returned by
 * getRoot. The constructor only assigns fields from its arguments.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ConstraintLayout customProgressCont;

    public final LinearLayoutCompat detailWrt;

    public final ProgressBar pr;

    public final RecyclerView rvList;

    public final RecyclerView rvListss;

    public final AppCompatTextView textItemTitle;

    public final AppCompatTextView tvContentText;

    public final AppCompatTextView tvNotification;

    /**
     * Arguments bind by position. rvList and rvListss are both RecyclerView, and the three
     * trailing text views share one type, so reordering them compiles but binds the wrong views;
     * no argument is checked for null.
     */
    public RecyclerListBinding(FrameLayout rootView,
            LinearLayoutCompat customProgressBar,
            ConstraintLayout customProgressCont,
            LinearLayoutCompat detailWrt, ProgressBar pr,
            RecyclerView rvList, RecyclerView rvListss,
            AppCompatTextView textItemTitle, AppCompatTextView tvContentText,
            AppCompatTextView tvNotification) {
        this.rootView = rootView;
        this.customProgressCont = customProgressCont;
        this.detailWrt = detailWrt;
        this.pr = pr;
        this.rvList = rvList;
        this.rvListss = rvListss;
        this.textItemTitle = textItemTitle;
        this.tvContentText = tvContentText;
        this.tvNotification = tvNotification;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
