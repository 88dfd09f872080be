/*
 * Shows the first-run consent screen: the logo, a description whose terms and privacy phrases get
 * link spans that open TermsActivity and PrivacyActivity, and an accept control. SplashActivity
 * redirects here while the "terms" preference is not true. The accept handler stores that flag and
 * the first-open time, finishes this screen and starts HomeActivity. setupFragments formats the
 * two phrases into the description and then searches the resulting text for them to place the
 * spans.
 */
package com.media.audiocuter.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.audio.files.LinkClickSpan;
import app.settings.UserPrefs;
import app.ui.base.BaseActivity;
import app.ui.binding.CardItemBinding;

import com.bumptech.glide.Glide;
import com.media.audiocuter.ui.home.HomeActivity;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class WelcomeActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(com.mp3cutter.mixaudio.musiceditor.R.layout.activity_welcome, null, false);
        // Each lookup first moves id to the view it seeks, so the exception below names the first
        // of btnAccept, cvLogo, ivLogo, rootView and tvPrivacy that the layout lacks.
        int id = com.mp3cutter.mixaudio.musiceditor.R.id.btnAccept;
        AppCompatTextView btnAccept = (AppCompatTextView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.btnAccept);
        if (btnAccept != null) {
            id = com.mp3cutter.mixaudio.musiceditor.R.id.cvLogo;
            CardView cvLogo = (CardView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.cvLogo);
            if (cvLogo != null) {
                id = com.mp3cutter.mixaudio.musiceditor.R.id.ivLogo;
                AppCompatImageView ivLogo = (AppCompatImageView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.ivLogo);
                if (ivLogo != null) {
                    id = com.mp3cutter.mixaudio.musiceditor.R.id.rootView;
                    ConstraintLayout rootView = (ConstraintLayout) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.rootView);
                    if (rootView != null) {
                        id = com.mp3cutter.mixaudio.musiceditor.R.id.tvPrivacy;
                        AppCompatTextView tvPrivacy = (AppCompatTextView) inflate.findViewById(com.mp3cutter.mixaudio.musiceditor.R.id.tvPrivacy);
                        if (tvPrivacy != null) {
                            // The root must be a FrameLayout, and the five views are passed in
                            // lookup order.
                            CardItemBinding cardItemBinding = new CardItemBinding((FrameLayout) inflate, btnAccept, cvLogo, ivLogo, rootView, tvPrivacy);
                            return cardItemBinding;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupFragments(Bundle bundle) {
        Glide.with(this).load(Integer.valueOf(com.mp3cutter.mixaudio.musiceditor.R.drawable.logo_app_loading_screen)).into(((CardItemBinding) getBinding()).ivIcon);
        String terms = getString(com.mp3cutter.mixaudio.musiceditor.R.string.terms_of_use);
        String politic = getString(com.mp3cutter.mixaudio.musiceditor.R.string.privacy);
        TextView textView = ((CardItemBinding) getBinding()).tvSubtitle;
        // The same terms and politic strings serve both as format arguments here and as link text
        // below, so the searches look for exactly the text inserted by the format.
        textView.setText(getString(com.mp3cutter.mixaudio.musiceditor.R.string.term_description, terms, politic));
        Pair linkTarget = new Pair<>(terms, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WelcomeActivity welcomeActivity = WelcomeActivity.this;
                // Opens the bundled terms page.
                welcomeActivity.startActivity(new Intent(welcomeActivity, TermsActivity.class));
            }
        });
        Pair linkTarget2 = new Pair<>(politic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WelcomeActivity welcomeActivity = WelcomeActivity.this;
                welcomeActivity.startActivity(new Intent(welcomeActivity, PrivacyActivity.class));
            }
        });
        TextView tvPrivacy = ((CardItemBinding) getBinding()).tvSubtitle;
        Pair[] links = {linkTarget, linkTarget2};
        // Make each link text inside the description clickable
        SpannableString spanTxt = new SpannableString(tvPrivacy.getText());
        int linkStart = -1;
        // Searches run in order, and each starts one past the previous match, so the privacy text
        // is linked only if it appears after the start of the terms text. For example, terms
        // matched at 20 with length 12 gets a span from 20 to 32, and the next search begins at
        // 21. If terms is not found, linkStart returns to -1 and the next search begins at 0.
        for (int linkIndex = 0; linkIndex < 2; linkIndex++) {
            Pair link = links[linkIndex];
            LinkClickSpan clickableSpan = new LinkClickSpan(link);
            linkStart = StringsKt.indexOf(tvPrivacy.getText().toString(), (String) link.getFirst(), linkStart + 1, false);
            if (linkStart != -1) {
                spanTxt.setSpan(clickableSpan, linkStart, ((String) link.getFirst()).length() + linkStart, 33);
            }
        }
        // LinkMovementMethod makes the TextView dispatch taps to the spans set above, and the
        // spannable text then replaces the plain description.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void setupListeners() {
        ((CardItemBinding) getBinding()).tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Consent is recorded before home opens, and with "terms" true,
                // SplashActivity.onStart skips WelcomeActivity on later launches. The first-open
                // time is stored alongside it.
                WelcomeActivity.this.finish();
                UserPrefs userPrefs = UserPrefs.INSTANCE;
                UserPrefs.editor.putLong("open_app_first_time", System.currentTimeMillis()).apply();
                UserPrefs.editor.putBoolean("terms", true).apply();
                WelcomeActivity welcomeActivity = WelcomeActivity.this;
                welcomeActivity.startActivity(HomeActivity.createIntent(welcomeActivity));
            }
        });
    }
}
