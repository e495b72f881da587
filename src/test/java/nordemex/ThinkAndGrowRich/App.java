package nordemex.ThinkAndGrowRich;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Drives the app as its user does: from the launcher, tapping what the screens show. */
class App {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
    }

    /** The activity that the manifest marks LAUNCHER, started as the host starts it. */
    static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view that shows exactly this text, and gives what the tap started, or null. */
    static Intent tap(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Taps a button of the dialog on screen, such as DialogInterface.BUTTON_POSITIVE. */
    static void choose(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a chapter from the chapter list and scrolls it as the reader's touch does. */
    static digital_1 read(Activity chapters, String chapter, int offset) {
        digital_1 reader = (digital_1) go(chapters, chapter);
        reader.webView.scrollTo(0, offset);
        reader.onUserInteraction();
        return reader;
    }

    static Activity go(Activity activity, String text) {
        return open(tap(activity, text));
    }
}
