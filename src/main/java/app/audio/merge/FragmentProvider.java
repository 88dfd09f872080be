package app.audio.merge;

import androidx.fragment.app.Fragment;

/**
 * Returns the same fragment instance every time it is invoked.
 */
public final class FragmentProvider extends b0.k.b.h implements b0.k.a.a<Fragment> {
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Fragment b() {
    return fragment;
  }
}
