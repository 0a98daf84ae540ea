/*
 * Exercises AppHelper's store links and its confirm dialog on a bare activity under Robolectric.
 * The store test turns on activity checking, so an intent starts only when some registered
 * activity handles its scheme. It runs the links first with only web viewers, then with a market:
 * viewer too, and reads back the address each call opened. The dialog test presses each button on
 * a fresh dialog and records which runnable ran.
 */
package co.selrivo.gameedukasi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.edukasi.helpers.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own set-up activity. That
     * activity is the context for every AppHelper call and the place where the started intents are
     * read back.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Registers a made-up viewer activity with a VIEW filter in the default category for one
     * scheme, so that VIEW intents with that scheme resolve to it. Calling it again with the same
     * name adds another filter to the same component.
     */
    private void installViewer(String name, String scheme) throws Exception {
        ComponentName viewer = new ComponentName("org.example." + name, "org.example." + name + ".Viewer");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    /**
     * Runs the three store calls in order and records the data string of the intent each one
     * started. Each read takes one started intent off the queue, so each call has to start exactly
     * one.
     */
    private List<String> openAllStoreAddresses() {
        Runnable[] calls = {() -> AppHelper.openOwnStoreListing(activity),
                () -> AppHelper.openStoreListing(activity, "org.example.other"),
                () -> AppHelper.openPublisherPage(activity)};
        List<String> opened = new ArrayList<>();
        for (Runnable call : calls) {
            call.run();
            opened.add(shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
        }
        return opened;
    }

    @Test
    public void storeCallsOpenTheMarketAndFallBackToTheWeb() throws Exception {
        // With checking on and only web viewers present, a market: intent has no handler, so the
        // web address is what gets recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        installViewer("browser", "http");
        installViewer("browser", "https");
        assertEquals(List.of("http://play.google.com/store/apps/details?id=co.selrivo.gameedukasi",
                        "http://play.google.com/store/apps/details?id=org.example.other",
                        "https://play.google.com/store/search?q=pub%3A%20Sample%20Studio&c=apps"),
                openAllStoreAddresses());

        // Once a market: viewer exists, the same three calls record the store addresses instead.
        // The publisher search is percent-encoded on the web but not in the market: form.
        installViewer("store", "market");
        assertEquals(List.of("market://details?id=co.selrivo.gameedukasi",
                        "market://details?id=org.example.other",
                        "market://search?q=pub:Sample Studio"),
                openAllStoreAddresses());
    }

    /**
     * Shows a cancellable confirm dialog whose runnables each log their button's name into ran,
     * and returns the dialog Robolectric saw shown last.
     */
    private AlertDialog showDialog(String cancel, boolean neutral, List<String> ran) {
        AppHelper.showConfirmDialog(activity, "Keluar?", "Keluar dari permainan?", "Ya", cancel, true,
                () -> ran.add("ok"), () -> ran.add("cancel"), neutral, "Nilai", () -> ran.add("neutral"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmDialogRunsThePressedButtonsRunnable() {
        List<String> ran = new ArrayList<>();
        // Each press uses a fresh dialog. Idling the main looper lets whatever the click posted
        // run before the test checks that the dialog closed, so ran ends up in button order.
        int[] pressed = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int button : pressed) {
            AlertDialog dialog = showDialog("Tidak", true, ran);
            dialog.getButton(button).performClick();
            Host.idle(0);
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("ok", "cancel", "neutral"), ran);

        // '-' leaves out the negative button, and without showActionNeutral there is no neutral one
        AlertDialog dialog = showDialog("-", false, ran);
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }
}
