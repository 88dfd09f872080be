/*
 * Immutable carrier of three independent boolean flags, fixed at construction with no defaults or
 * checks.
 */
package app.audio.merge;

public final class ExportFlags {
  public final boolean hasPrimary;
  public final boolean hasSecondary;
  public final boolean hasTertiary;

  public ExportFlags(boolean primary, boolean secondary, boolean tertiary) {
    this.hasPrimary = primary;
    this.hasSecondary = secondary;
    this.hasTertiary = tertiary;
  }
}
