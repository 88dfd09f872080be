/*
 * Checks when the rate dialog appears and what its two cards do, on a test activity with the
 * export count kept in UserPrefs. show asks the dialog to show itself if eligible, runs pending
 * main-thread work, and returns the dialog found by its class-name tag, or null. The first test
 * climbs to the threshold through repeated calls. The second sets the count directly and follows
 * the low-rating and high-rating paths of the second card.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.AdConfig;
import app.settings.UserPrefs;
import app.ui.binding.RatingCardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rate dialog: shown every RETRY_COUNT exports, with its layout; its two cards. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private RateDialog show(AppCompatActivity activity) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        RateDialog.showIfEligible(fragments);
        // Runs pending main-thread work so that a dialog added by showIfEligible can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (RateDialog) fragments.findFragmentByTag(RateDialog.class.getName());
    }

    @Test
    public void showsOnceTheExportCountIsReachedAndLaterDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Starting from 0, the first RETRY_COUNT calls show nothing and the next one shows the
        // dialog, so the test relies on each call raising the stored count.
        UserPrefs.editor.putInt("export_file", 0).commit();
        for (int i = 0; i < AdConfig.RETRY_COUNT; i++) {
            assertNull(show(activity));
        }
        RateDialog dialog = show(activity);
        assertNotNull(dialog);
        RatingCardBinding binding = (RatingCardBinding) dialog.getBinding();
        assertTrue(((TextView) binding.ratingText).getText().toString().startsWith("Thanks for using Audio Editor"));
        // The first card closes the dialog without recording the app as rated.
        binding.cardOne.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RateDialog.class.getName()));
        assertFalse(UserPrefs.prefs.getBoolean("app_rated", false));
    }

    @Test
    public void aLowRatingAsksForFeedbackAndAHighOneOpensTheStore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserPrefs.editor.putInt("export_file", AdConfig.RETRY_COUNT).commit();
        RateDialog dialog = show(activity);
        RatingCardBinding binding = (RatingCardBinding) dialog.getBinding();
        // The rating is set on the dialog directly; a value of 2 takes the low path, which stores
        // rate_low and starts a chooser wrapping an ACTION_SENDTO intent.
        dialog.currentRating = 2;
        binding.cardTwo.performClick();
        assertTrue(UserPrefs.prefs.getBoolean("rate_low", false));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // rated: from now on every 40 exports
        UserPrefs.editor.putInt("export_file", 40).commit();
        // With a rating of 5 the second card opens the store page for this package through a
        // market URI instead.
        dialog = show(activity);
        dialog.currentRating = 5;
        ((RatingCardBinding) dialog.getBinding()).cardTwo.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }
}
