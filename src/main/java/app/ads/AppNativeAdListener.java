package app.ads;

import app.ads.nativead.NativeAdListener;

/**
 * The native ad listener under the name some screens implement.
 */
public interface AppNativeAdListener extends NativeAdListener {
}
