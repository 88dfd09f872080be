package app.ui.media.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

/**
 * Pages are made from the list passed in, which the adapter keeps by reference, so later changes
 * to that list change the pages.
 */
public final class FragmentPageAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments;

    public FragmentPageAdapter(FragmentActivity fm, ArrayList<Fragment> fragments) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment of the listed page's class each time the pager asks, since a fragment the
        // pager removed can't be added again.
        Fragment fragment = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        try {
            return fragment.getClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
