/*
 * Displays the terms and conditions page from the app's assets in a WebView, and tapping the
 * binding's icon finishes the activity. createBinding produces the WebContentBinding that
 * setupFragments and setupListeners retrieve by casting getBinding().
 */
package com.media.audiocuter.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import app.ui.binding.WebContentBinding;

public final class TermsActivity extends BaseActivity {

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(com.mp3cutter.mixaudio.musiceditor.R.layout.activity_terms, null, false);
        // id is moved before each lookup so that, if a view is missing, getResourceName reports
        // that view's ID: btnBack if it is absent, otherwise webView.
        int id = com.mp3cutter.mixaudio.musiceditor.R.id.btnBack;
        AppCompatImageView btnBack = (AppCompatImageView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.btnBack);
        if (btnBack != null) {
            id = com.mp3cutter.mixaudio.musiceditor.R.id.webView;
            WebView webView = (WebView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.webView);
            if (webView != null) {
                // Inflated with no parent, so the root comes back unattached and must be a
                // FrameLayout for this cast.
                WebContentBinding webContentBinding = new WebContentBinding((FrameLayout) inflate, btnBack, webView);
                return webContentBinding;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupFragments(Bundle bundle) {
        ((WebContentBinding) getBinding()).webView.loadUrl("file:///android_asset/Terms & Conditions.html");
    }

    @Override
    public void setupListeners() {
        ((WebContentBinding) getBinding()).icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Finishing returns to the screen that launched this one, such as WelcomeActivity.
                TermsActivity.this.finish();
            }
        });
    }
}
