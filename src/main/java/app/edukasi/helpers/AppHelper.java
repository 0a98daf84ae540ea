/*
 * Opens store pages through ACTION_VIEW intents, builds a default ad request, and shows a
 * configurable confirmation dialog. Each store method first tries the market: scheme, which needs
 * an installed store app, and on ActivityNotFoundException retries with the matching web address.
 * Both intents use request code 99, so a result returns to the caller's onActivityResult under
 * that code.
 */
package app.edukasi.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;

public class AppHelper {

    public static void openOwnStoreListing(Activity activity) {
        String myId = activity.getApplicationContext().getPackageName();
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + myId)), 99);
        } catch (ActivityNotFoundException anfe) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + myId)),
                    99);
        }
    }

    /**
     * Same fallback as openOwnStoreListing for any package name, which goes unencoded into both
     * addresses.
     */
    public static void openStoreListing(Activity activity, String packageName) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)), 99);
        } catch (ActivityNotFoundException anfe) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)),
                    99);
        }
    }

    /**
     * The market: query is unencoded, while the web fallback carries the same query
     * percent-encoded.
     */
    public static void openPublisherPage(Activity activity) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Sample Studio")), 99);
        } catch (ActivityNotFoundException anfe) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=pub%3A%20Sample%20Studio&c=apps")),
                    99);
        }
    }

    /**
     * Each call returns a new request with no extras set.
     */
    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

    /**
     * @param actionCancel Negative button text. Set '-' to disable
     */
    public static void showConfirmDialog(Context ctx, String title, String message,
                                         String actionOk, String actionCancel,
                                         boolean cancelable,
                                         final Runnable actionOkRun, final Runnable actionCancelRun,
                                         boolean showActionNeutral, String actionNeutral,
                                         final Runnable actionNeutralRun) {
        // actionOkRun runs without a null check, so it must be non-null, and actionCancel must be
        // non-null because it is compared with "-".
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        builder.setTitle(title)
                .setMessage(message);

        builder.setPositiveButton(actionOk, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                actionOkRun.run();
                dialogInterface.dismiss();
            }
        });

        // With "-" there is no negative button; otherwise a null actionCancelRun just dismisses.
        if (!actionCancel.equals("-")) {
            builder.setNegativeButton(actionCancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (actionCancelRun != null) actionCancelRun.run();
                    dialogInterface.dismiss();
                }
            });
        }

        // actionNeutral and its callback are ignored unless showActionNeutral is true.
        if (showActionNeutral) {
            builder.setNeutralButton(actionNeutral, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (actionNeutralRun != null) actionNeutralRun.run();
                    dialogInterface.dismiss();
                }
            });
        }

        builder.setCancelable(cancelable);

        // create() builds the dialog without showing it, so its window flags can be changed before
        // show().
        AlertDialog dialog = builder.create();

        // let touches outside the dialog reach the windows behind it
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.show();
    }
}
