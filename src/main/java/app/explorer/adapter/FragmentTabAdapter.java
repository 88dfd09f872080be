/*
 * Feeds a ViewPager2 from a fixed list of fragments. The page count is the list size, and each
 * position returns the fragment stored at that index, so list order is page order.
 */
package app.explorer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTabAdapter extends FragmentStateAdapter {
   public final ArrayList<Fragment> fragments;

   public FragmentTabAdapter(FragmentActivity fm, ArrayList<Fragment> fragments) {
      super(fm);
      Intrinsics.checkNotNullParameter(fm, "fm");
      Intrinsics.checkNotNullParameter(fragments, "fragments");
      this.fragments = fragments;
   }

   @Override
   public Fragment createFragment(int position) {
      // A position outside the list throws from ArrayList.get.
      Object fragment = this.fragments.get(position);
      Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
      return (Fragment) fragment;
   }

   @Override
   public int getItemCount() {
      return this.fragments.size();
   }
}
