/*
 * Starts the app from its launcher intent and prints the toolbar title and the text of every
 * button. It then checks which activity launched, that the purchase state was stored, and that
 * each of the three buttons opens its screen.
 */
package nordemex.ThinkAndGrowRich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Also the README's start command: prints what the first screen shows. */
    @Test
    public void startScreenStoresNotPurchasedAndOpensEachWayOn() {
        // App.start resolves the launcher entry from the manifest, so the instanceof check below
        // tests the manifest as well.
        Activity main = App.start();
        List<String> buttons = new ArrayList<>();
        buttons(main.getWindow().getDecorView(), buttons);
        System.out.println("First screen: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle() + " " + buttons);

        assertTrue(main instanceof MainActivity);
        // Store.isPurchased returns false, so the start screen stores "VISIBLE".
        assertEquals("VISIBLE", App.prefs().getString("ADSHOWN", null));
        assertTrue(App.go(main, "Main menu") instanceof gridlayout);
        assertTrue(App.go(main, "Themes") instanceof theme);
        assertTrue(App.go(main, "Feedback") instanceof feedback);
    }

    /**
     * A depth-first walk of the view tree that collects Button texts in layout order. It does not
     * look inside a Button, and it skips other views that are not groups.
     */
    private static void buttons(View view, List<String> texts) {
        if (view instanceof Button) {
            texts.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
