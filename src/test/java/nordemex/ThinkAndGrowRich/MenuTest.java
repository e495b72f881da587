/*
 * Checks the main menu from the launcher onward: the rating prompt on the chapters button, the
 * other-apps store links, the summary reached from the articles, and each outward link and share
 * chooser.
 */
package nordemex.ThinkAndGrowRich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The store page prefix that these tests expect from R.string.appurl; a package id completes
     * the URL.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void everyThirdChapterTapAsksForARatingUntilAChoiceIsMade() {
        Activity menu = App.go(App.start(), "Main menu");
        // The first two taps open the chapter list. On the third, the rating dialog shows instead
        // and nothing starts, so tap returns null.
        assertTrue(App.open(App.tap(menu, "Chapters")) instanceof home);
        assertTrue(App.open(App.tap(menu, "Chapters")) instanceof home);
        assertNull(App.tap(menu, "Chapters"));

        // "Rate now" views the app's own store page and switches the prompt off, so the next three
        // taps, the third included, all open the chapter list.
        App.choose(DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE + menu.getPackageName(), shadowOf(menu).getNextStartedActivity().getDataString());
        for (int tap = 0; tap < 3; tap++) {
            assertTrue(App.open(App.tap(menu, "Chapters")) instanceof home);
        }
    }

    @Test
    public void otherAppsOpenTheirStorePages() {
        Activity others = App.go(App.go(App.start(), "Main menu"), "Other apps");
        ListView list = others.findViewById(R.id.list);
        // Acts as a touch on row 0 by handing the list that row's view and position.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent intent = shadowOf(others).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE + "com.example.booksummaries", intent.getDataString());
    }

    @Test
    public void theSummaryOpensFromTheArticles() {
        digital_1 reader = (digital_1) App.go(App.go(App.go(App.start(), "Main menu"), "Articles"), "Summary");
        assertEquals("file:///android_asset/summary.html", shadowOf(reader.webView).getLastLoadedUrl());
        assertEquals("Summary", reader.getSupportActionBar().getTitle());
    }

    @Test
    public void menuLinksShareAndBookmarks() {
        Activity menu = App.go(App.start(), "Main menu");
        // Each pair is a label and the exact URL its tap must view. The comparison is exact, so
        // the group link's trailing space is part of what is expected.
        String[][] links = {
                {"Rate this app", STORE + menu.getPackageName()},
                {"Video channel", "https://www.youtube.com/channel/CHANNEL_ID"},
                {"Facebook page", "fb://page/000000000000000"},
                {"Facebook group", "https://www.facebook.com/groups/000000000000000/?ref=share "},
                {"Website", "https://www.sample-publisher.example/"},
                {"Book summaries", "https://play.google.com/store/apps/details?id=com.example.booksummaries"}};
        for (String[] link : links) {
            Intent intent = App.tap(menu, link[0]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
        }
        // Both share entries wrap a send intent in a chooser. The text is checked only by its
        // opening and by the store link at its end.
        for (String share : new String[] {"Share this app", "Share"}) {
            Intent chooser = App.tap(menu, share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith("*Reader* \n by \n*") && text.endsWith(STORE + menu.getPackageName()));
        }
        assertTrue(App.go(menu, "Bookmarks") instanceof bookmark_main);
    }
}
