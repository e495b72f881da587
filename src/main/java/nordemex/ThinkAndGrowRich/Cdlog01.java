package nordemex.ThinkAndGrowRich;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * The main menu's rating prompt. "Rate now" opens the app's store page and "No thanks" closes it;
 * either choice switches the prompt off for good. Back only dismisses it, so it comes back.
 */
public class Cdlog01 {

    public void showDialog(gridlayout activity, String title, String message) {
        show(activity, title, message, new Runnable() {
            @Override
            public void run() {
                activity.disableRateCount();
            }
        });
    }

    /**
     * Shared with SubRateDialog. An empty title or message takes the app's own.
     */
    static void show(final Activity activity, String title, String message, final Runnable disable) {
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? activity.getString(R.string.rate_title) : title)
                .setMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.rate_message) : message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        disable.run();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(activity.getString(R.string.appurl) + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        disable.run();
                    }
                })
                .show();
    }
}
