package app.audio.merge;

public final class UpdateCountAction extends b0.k.b.h implements b0.k.a.a<b0.g> {

  public final MergeAudioDialogFragment fragment;

  public UpdateCountAction(MergeAudioDialogFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  /**
   * Refreshes the selected count text each time it runs, then returns Unit.
   */
  @Override
  public b0.g b() {
    fragment.updateCountText();
    return b0.g.a;
  }
}
