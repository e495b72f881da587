/*
 * Checks that picking a theme stores its number under "themenumber", and that screens opened
 * afterwards take its toolbar color, the main screen included.
 */
package nordemex.ThinkAndGrowRich;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private static void assertToolbar(int color, Activity screen) {
        // Compares the resolved color with the color of the toolbar's ColorDrawable background.
        assertEquals(screen.getColor(color), ((ColorDrawable) screen.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void theChosenThemeStylesEveryScreenOpenedAfterIt() {
        Activity main = App.start();
        assertToolbar(R.color.colorPrimary, main);
        Activity picker = App.go(App.go(main, "Themes"), "Red");
        // "Red" is stored as "2", and the picker redraws itself red.
        assertEquals("2", App.prefs().getString("themenumber", null));
        assertToolbar(R.color.red, picker);

        // Back on the picker starts another screen, which is opened here from the recorded intent
        // and checked.
        picker.onBackPressed();
        main = App.open(shadowOf(picker).getNextStartedActivity());
        assertToolbar(R.color.red, main);

        // A stored number that doesn't parse keeps the theme in use.
        App.prefs().edit().putString("themenumber", "x").commit();
        assertToolbar(R.color.red, App.go(main, "Main menu"));
    }
}
