/*
 * Callable that returns the cookie string for the URL held in the COOKIE_URL config flag, read
 * through the shared SessionIdProvider's service helper, and returns an empty string when no
 * CookieManager was supplied.
 */
package app.messages;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

public final class CookieFetcher implements Callable {
    public final CookieManager cookieManager;

    public CookieFetcher(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public final Object call() {
        CookieManager cookieManager = this.cookieManager;
        String cookies;
        // When a CookieManager is present, getCookie returns null for a URL with no cookies, so
        // the result can be null as well as empty.
        if (cookieManager == null) {
            cookies = "";
        } else {
            ConfigFlag<String> cookieUrlFlag = ConfigFlags.COOKIE_URL;
            cookies = cookieManager.getCookie(SessionIdProvider.INSTANCE.serviceHelper.getValue(cookieUrlFlag));
        }
        return cookies;
    }
}
