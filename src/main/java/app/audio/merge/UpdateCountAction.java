/*
 * Zero-argument callback given to MergeAudioAdapter; each invoke reruns the fragment's
 * updateCountText and returns Unit, so it throws while that adapter is unset.
 */
package app.audio.merge;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UpdateCountAction extends Lambda<Unit> implements Function0<Unit> {

  public final MergeAudioDialogFragment fragment;

  public UpdateCountAction(MergeAudioDialogFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke() {
    fragment.updateCountText();
    return Unit.INSTANCE;
  }
}
