/*
 * Asks the user to rate the app, then opens either the store listing or a feedback email, and
 * records the outcome in UserPrefs. initViews randomly shows or hides the star bar. A star rating
 * of 4 or more acts at once: it sets "app_rated", opens the store and dismisses. Lower ratings are
 * only kept in currentRating, which cardTwo's click later reads to choose between the store and a
 * feedback email.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.ads.AdConfig;
import app.settings.UserPrefs;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.RatingCardBinding;

import com.mp3cutter.mixaudio.musiceditor.R;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateDialog extends BaseBindingDialogFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Defaults to 5, so tapping cardTwo with the star bar hidden or untouched goes to the store.
     * Within this class only ratings under 4 are written here; a stored 3.5 makes the same tap
     * open the feedback email instead.
     */
    public float currentRating = 5.0f;
    /**
     * Result of the latest draw in initViews; true means the star bar is visible.
     */
    public boolean showRatingBar;

    public RateDialog() {
    }

    /**
     * Before "app_rated" is set, rotateExportCounter is asked with AdConfig.RETRY_COUNT; after it
     * is set, with 40. A dialog is created only when that call returns true, and the class name is
     * its tag.
     */
    public static final void showIfEligible(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        if (!UserPrefs.prefs.getBoolean("app_rated", false)) {
            if (UserPrefs.rotateExportCounter(AdConfig.RETRY_COUNT)) {
                new RateDialog().show(fragmentManager, RateDialog.class.getName());
            }
        } else if (UserPrefs.rotateExportCounter(40)) {
            new RateDialog().show(fragmentManager, RateDialog.class.getName());
        }
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_rate, container, false);
        // i always holds the ID being looked up, so the exception below names the first required
        // view that is missing. For example, if btnLater is found but btnRate is not, the message
        // carries btnRate's resource name.
        int i = R.id.btnLater;
        CardView cardView = (CardView) inflate.findViewById(R.id.btnLater);
        if (cardView != null) {
            i = R.id.btnRate;
            CardView cardView2 = (CardView) inflate.findViewById(R.id.btnRate);
            if (cardView2 != null) {
                i = R.id.rating_bar;
                MaterialRatingBar materialRatingBar = (MaterialRatingBar) inflate.findViewById(R.id.rating_bar);
                if (materialRatingBar != null) {
                    i = R.id.tvThanks;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tvThanks);
                    if (appCompatTextView != null) {
                        RatingCardBinding binding = new RatingCardBinding((LinearLayoutCompat) inflate, cardView, cardView2, materialRatingBar, appCompatTextView);
                        Intrinsics.checkNotNullExpressionValue(binding, "DialogRateBinding.inflat\u2026flater, container, false)");
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public void initViews() {
        TextView textView = ((RatingCardBinding) getBinding()).ratingText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvThanks");
        textView.setText(getString(R.string.thanks_for_using_audio_editor, getString(R.string.app_name)));
        // Math.random() is in [0, 1), so AD_COUNTER works as a percentage: 30 shows the bar about
        // 30% of the time, 0 or less never, 100 or more always. The draw is repeated on every
        // initViews call.
        this.showRatingBar = Math.random() < AdConfig.AD_COUNTER / 100.0f;
        if (this.showRatingBar) {
            RatingBar ratingBar = ((RatingCardBinding) getBinding()).ratingBar;
            Intrinsics.checkNotNullExpressionValue(ratingBar, "binding.ratingBar");
            // 0 is View.VISIBLE and 8 below is View.GONE, so a hidden bar takes no space in the
            // layout.
            ratingBar.setVisibility(0);
            return;
        }
        RatingBar ratingBar2 = ((RatingCardBinding) getBinding()).ratingBar;
        Intrinsics.checkNotNullExpressionValue(ratingBar2, "binding.ratingBar");
        ratingBar2.setVisibility(8);
    }

    @Override // app.ui.base.BaseBindingDialogFragment
    public void initListeners() {
        ((RatingCardBinding) getBinding()).cardOne.setOnClickListener(this);
        ((RatingCardBinding) getBinding()).cardTwo.setOnClickListener(this);
        ((RatingCardBinding) getBinding()).ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override // me.zhanghai.android.materialratingbar.MaterialRatingBar.OnRatingChangeListener
            public final void onRatingChanged(MaterialRatingBar materialRatingBar, float rating) {
                // The check is inclusive: a rating of 4.0 passes, while 3.5 does not.
                if (rating >= 4) {
                    UserPrefs userPrefs = UserPrefs.INSTANCE;
                    UserPrefs.editor.putBoolean("app_rated", true).apply();
                    RateDialog dialog = RateDialog.this;
                    int defaultValue = RateDialog.DEFAULT_VALUE;
                    // openStoreForRating calls requireActivity, which throws IllegalStateException
                    // when the fragment has no activity; here it runs before dismiss.
                    dialog.openStoreForRating();
                    RateDialog.this.dismiss();
                    return;
                }
                // Ratings below 4 only update currentRating, and this listener leaves the dialog
                // open.
                RateDialog.this.currentRating = rating;
            }
        });
    }

    public final void openStoreForRating() {
        // log the "rate" event
        Intrinsics.checkNotNullParameter("rate", "event");
        b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "rate", null, false, true, null);
        Activity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String packageName = requireActivity.getPackageName();
        // Both store URIs are built from this app's own package name, so the listing opened is
        // this app's.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(\"market://details?id=$pack\")");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
        intent.addFlags(1208483840);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v != null) {
            // This button only logs and closes. "app_rated" stays unset, so the next
            // showIfEligible check still uses the AdConfig.RETRY_COUNT threshold.
            if (Intrinsics.areEqual(v, ((RatingCardBinding) getBinding()).cardOne)) {
                // log the "rate_later" event
                Intrinsics.checkNotNullParameter("rate_later", "event");
                b.f.d.j.b.a.a(b.f.d.t.a.a).a.e(null, "rate_later", null, false, true, null);
                dismiss();
            } else if (Intrinsics.areEqual(v, ((RatingCardBinding) getBinding()).cardTwo)) {
                UserPrefs userPrefs = UserPrefs.INSTANCE;
                // The app is marked as rated whatever the rating, so later showIfEligible checks
                // use the 40 threshold.
                UserPrefs.editor.putBoolean("app_rated", true).apply();
                // Within this class currentRating only changes to ratings under 4. So this branch
                // follows a low star choice, and the else branch runs when the default of 5 is
                // left.
                if (this.currentRating < 4) {
                    UserPrefs.editor.putBoolean("rate_low", true).apply();
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.feedback));
                    try {
                        // The chooser lets the user pick an app for the SENDTO mailto: intent. Any
                        // exception from starting it is printed, and the dialog still closes
                        // below.
                        startActivity(Intent.createChooser(intent, getString(R.string.feedback)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    openStoreForRating();
                }
                dismiss();
            }
        }
    }
}
