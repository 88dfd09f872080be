/*
 * Shows the privacy policy page bundled in the app's assets inside a WebView, with a back icon
 * that closes the screen. createBinding inflates the layout and builds the WebPageBinding that
 * setupFragments and setupListeners get back by casting getBinding().
 */
package com.media.audiocuter.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import app.ui.binding.WebPageBinding;

public final class PrivacyActivity extends BaseActivity {

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(com.mp3cutter.mixaudio.musiceditor.R.layout.activity_privacy, null, false);
        // id always holds the view being looked up, so the exception below names the first
        // required view that is missing: webView if btnBack exists but webView does not.
        int id = com.mp3cutter.mixaudio.musiceditor.R.id.btnBack;
        AppCompatImageView btnBack = (AppCompatImageView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.btnBack);
        if (btnBack != null) {
            id = com.mp3cutter.mixaudio.musiceditor.R.id.webView;
            WebView webView = (WebView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.webView);
            if (webView != null) {
                // The cast requires the layout's root view to be a FrameLayout.
                WebPageBinding webPageBinding = new WebPageBinding((FrameLayout) inflate, btnBack, webView);
                return webPageBinding;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupFragments(Bundle bundle) {
        ((WebPageBinding) getBinding()).webView.loadUrl("file:///android_asset/Privacy Policy.html");
    }

    @Override
    public void setupListeners() {
        ((WebPageBinding) getBinding()).icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
    }
}
