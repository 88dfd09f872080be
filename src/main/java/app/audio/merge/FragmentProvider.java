/*
 * Zero-argument function that returns the fragment it was built with, used as the owner producer
 * for a view model store.
 */
package app.audio.merge;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Fragment invoke() {
    return fragment;
  }
}
