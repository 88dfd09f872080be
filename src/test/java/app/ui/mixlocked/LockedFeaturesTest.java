/*
 * Drives the locked-mix dialog and the upgrade dialog in a Robolectric activity against the real
 * UserPrefs and billing lifecycle. The first test walks the lock's list, its two cards and the
 * upgrade dialog's plan buttons, and checks after each step that access stays off. The second
 * installs a test store that owns a monthly subscription before it opens the upgrade dialog.
 * BillingClientLifecycleTest.settle follows every step that reaches billing, so its results get
 * handled on the main thread before the assertions read them.
 */
package app.ui.mixlocked;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.settings.UserPrefs;
import app.ui.base.BaseBindingDialogFragment;
import app.ui.binding.CardListBinding;
import app.ui.binding.UpgradeProBinding;

import com.media.audiocuter.billing.BillingClientLifecycleTest;
import com.mp3cutter.mixaudio.musiceditor.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A user who has not paid meets the lock, the rewarded ad and the upgrade; one who has, does not. */
@RunWith(RobolectricTestRunner.class)
public class LockedFeaturesTest {
    @Before
    public void unpaid() {
        // Clearing both subscriptions and zeroing "vip_trail" means each test starts without
        // access, whatever an earlier test stored in the prefs.
        UserPrefs.clearMonthlyVip();
        UserPrefs.clearYearlyVip();
        UserPrefs.editor.putLong("vip_trail", 0L).commit();
    }

    @Test
    public void theLockListsTheSoundsAndNeitherTheAdNorBuyingUnlocks() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        MixLockedDialog lock = new MixLockedDialog();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("audio_names", new ArrayList<>(Arrays.asList("Rain", "Guitar")));
        lock.setArguments(arguments);
        lock.show(fragments, MixLockedDialog.class.getName());
        // Runs the main looper and leaves time for the billing thread before the dialog's binding
        // is read.
        BillingClientLifecycleTest.settle();
        CardListBinding locked = lock.getBinding();
        // The two names in the "audio_names" argument give two rows in argument order, so the
        // first row reads Rain.
        assertEquals(2, locked.recyclerView.getAdapter().getItemCount());
        assertEquals("Rain", ((TextView) locked.recyclerView.getChildAt(0).findViewById(R.id.tv_effect_name)).getText().toString());

        // No ad can load here, so tapping this card ends in the can-not-load-ad toast and access
        // stays off.
        locked.cardThree.performClick();
        BillingClientLifecycleTest.settle();
        assertEquals(activity.getString(R.string.can_not_load_ad), ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.hasAccess());

        // The other card closes the lock and opens the upgrade dialog under the "UpgradeProDialog"
        // tag, which is looked up next.
        locked.cardTwo.performClick();
        BillingClientLifecycleTest.settle();
        assertNull(fragments.findFragmentByTag(MixLockedDialog.class.getName()));
        UpgradeDialog upgrade = (UpgradeDialog) fragments.findFragmentByTag("UpgradeProDialog");
        assertNotNull(upgrade);
        UpgradeProBinding plans = (UpgradeProBinding) ((BaseBindingDialogFragment<?>) upgrade).getBinding();
        plans.btnMonthlyInactivate.performClick();
        // Picking the monthly plan makes the purchase button visible. No store is installed in
        // this test, so buying ends in the not-found toast.
        assertEquals(View.VISIBLE, plans.btnPurchase.getVisibility());
        plans.btnPurchase.performClick();
        BillingClientLifecycleTest.settle();
        assertEquals("Could not find item to make purchase.", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.hasAccess());

        // Free trial with the ad button: with no ad to show, access stays off and the ad button
        // stays on screen for another try.
        plans.btnFreeTrialInactivate.performClick();
        plans.btnWatchAd.performClick();
        BillingClientLifecycleTest.settle();
        assertFalse(UserPrefs.hasAccess());
        assertEquals(View.VISIBLE, plans.btnWatchAd.getVisibility());
    }

    @Test
    public void aPaidUserIsNotLocked() throws Exception {
        // The store goes in before the activity is built, so the billing lifecycle finds it when
        // it connects; because the store owns "monthly_user", the user counts as VIP.
        BillingClientLifecycleTest.installStore(new BillingClientLifecycleTest.Store("monthly_user"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpgradeDialog upgrade = new UpgradeDialog();
        upgrade.show(activity.getSupportFragmentManager(), "UpgradeProDialog");
        BillingClientLifecycleTest.settle();
        UpgradeProBinding plans = (UpgradeProBinding) ((BaseBindingDialogFragment<?>) upgrade).getBinding();
        assertTrue(UserPrefs.isVip());
        assertTrue(UserPrefs.hasAccess());
        // The test store prices any SKU whose name starts with "monthly" at $1.99.
        assertEquals("$1.99", plans.tvMonthly.getText().toString());
    }
}
