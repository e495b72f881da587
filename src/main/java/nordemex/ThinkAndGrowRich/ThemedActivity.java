/*
 * Turns a theme number into a style resource and applies it to an activity, or records a new
 * number and restarts the activity. The number lives in one static field shared by both methods.
 * applyTheme refreshes that field from the "themenumber" string in "MyPrefs1" and then selects the
 * style.
 */
package nordemex.ThinkAndGrowRich;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ThemedActivity extends MainActivity {

    /**
     * Static, so one value is shared by every caller in the process.
     */
    private static int themeNumber;
    static SharedPreferences preferences;

    /**
     * Finishes the current activity and starts a new instance of the same class; the new instance
     * picks up a theme only if its onCreate calls applyTheme.
     */
    public static void restartWithTheme(Activity activity, int themeNumber) {

        ThemedActivity.themeNumber = themeNumber;

        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }

    public static void applyTheme(Activity activity, Context context) {

        try {
            preferences = context.getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
            // A successful parse overwrites the static field. If the stored string is not numeric,
            // the exception is caught and the field keeps its previous value, including one set by
            // restartWithTheme.
            themeNumber = Integer.parseInt(preferences.getString("themenumber", "0"));
            System.out.println(" sTheme value =    " + themeNumber);
        }
        catch(Exception e){
            System.out.println(" sTheme value =  none  ");
        }
        int style = 0;

        // Numbers 1 to 11 each pick one style; anything else, including the default 0, falls to
        // AppTheme. For example, a stored "3" gives AppTheme_black, and "12" gives AppTheme.
        switch (themeNumber) {
            case 1:
                style = R.style.AppTheme_blue;
                break;
            case 2:
                style = R.style.AppTheme_red;
                break;
            case 3:
                style = R.style.AppTheme_black;
                break;
            case 4:
                style = R.style.AppTheme_grey;
                break;
            case 5:
                style = R.style.AppTheme_green;
                break;
            case 6:
                style = R.style.AppTheme_yellow;
                break;
            case 7:
                style = R.style.AppTheme_purple;
                break;
            case 8:
                style = R.style.AppTheme_blue_green;
                break;
            case 9:
                style = R.style.AppTheme_blue_pink;
                break;
            case 10:
                style = R.style.AppTheme_blue_grey;
                break;
            case 11:
                style = R.style.AppTheme_brown;
                break;
            default:
                style = R.style.AppTheme;
                break;
        }

        // A theme set here only affects views inflated afterwards, so callers must run this before
        // setContentView.
        activity.setTheme(style);
    }
}
