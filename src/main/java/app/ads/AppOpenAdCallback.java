package app.ads;

import app.events.PauseEvent;
import app.settings.UserPrefs;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.media.audiocuter.ads.AppOpenManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the app-open ad on screen: while shown it counts as showing and its time is kept; once
 * closed the splash screen hears of it and the next ad is loaded.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
        UserPrefs.editor.putLong("app_open_ad_display", System.currentTimeMillis()).apply();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        EventBus.getDefault().post(new PauseEvent());
        manager.loadAd();
    }
}
