/*
 * Saves two bookmarks through the reader. It then checks that the list shows them in the order
 * they were saved, and that opening the second restores both its chapter and its offset.
 */
package nordemex.ThinkAndGrowRich;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * Reads the chapter scrolled to the offset, then taps the reader's bookmark button, which
     * stores that chapter and offset under the next number.
     */
    private static void bookmark(Activity chapters, String chapter, int offset) {
        App.read(chapters, chapter, offset).findViewById(R.id.bookmark).performClick();
    }

    @Test
    public void savedBookmarksAreListedAndOpenWhereTheyWereSaved() {
        Activity menu = App.go(App.start(), "Main menu");
        Activity chapters = App.go(menu, "Chapters");
        bookmark(chapters, "Chapter 2", 120);
        bookmark(chapters, "Chapter 4", 340);

        Activity bookmarks = App.go(menu, "Bookmarks");
        // Runs pending main-thread work so the list's rows exist before they are looked up by
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        // App.tap throws if no view shows this exact text, so this line checks the first row's
        // label.
        App.tap(bookmarks, "Book Mark 1: chapter 2");
        digital_1 reader = (digital_1) App.go(bookmarks, "Book Mark 2: chapter 4");
        assertEquals("file:///android_asset/chapter4.html", shadowOf(reader.webView).getLastLoadedUrl());
        // 340 is the offset saved with bookmark 2, not chapter 2's 120.
        assertEquals(340, reader.scrollY);
    }
}
