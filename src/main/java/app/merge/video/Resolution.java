/*
 * Immutable width and height pair; matches is true only when both dimensions are equal, so
 * 1920x1080 does not match 1080x1920.
 */
package app.merge.video;

public final class Resolution {

    public final int width;

    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean matches(Resolution resolution) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolution, "resolution");
        return this.width == resolution.width && this.height == resolution.height;
    }
}
