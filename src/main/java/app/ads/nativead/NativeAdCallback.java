package app.ads.nativead;

/**
 * The native ad listener under the name some screens implement.
 */
public interface NativeAdCallback extends NativeAdListener {
}
