/*
 * Drives digital_1 from the chapter list. It checks the page and title that each entry loads, the
 * chapters and ads under each ADSHOWN value, the "Last read" resume after its prompt, the
 * on-screen reading controls and bookmark numbering. Every test starts from the launcher, so the
 * start screen has just stored ADSHOWN.
 */
package nordemex.ThinkAndGrowRich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    private static Activity chapters() {
        return App.go(App.go(App.start(), "Main menu"), "Chapters");
    }

    /**
     * Checks both the asset last loaded into the WebView and the toolbar title.
     */
    private static void assertShows(Activity reader, String page, String title) {
        assertEquals("file:///android_asset/" + page, shadowOf(((digital_1) reader).webView).getLastLoadedUrl());
        assertEquals(title, ((digital_1) reader).getSupportActionBar().getTitle());
    }

    @Test
    public void freeChaptersAndArticlesOpenWithTheirTitles() {
        Activity chapters = chapters();
        assertShows(App.go(chapters, "Chapter 3"), "chapter3.html", "Chapter 3");
        // "Article 1" loads chapter01.html, so page names cannot be derived from the entry labels.
        assertShows(App.go(chapters, "Article 1"), "chapter01.html", "Article 1");
    }

    @Test
    public void chaptersSixToFifteenAndAdsFollowThePurchaseState() {
        Activity chapters = chapters();
        digital_1 reader = (digital_1) App.go(chapters, "Chapter 7");
        // With ADSHOWN at "VISIBLE", Chapter 7 loads summary1000.html in place of chapter7.html,
        // and each ad container gets one view.
        assertEquals("file:///android_asset/summary1000.html", shadowOf(reader.webView).getLastLoadedUrl());
        LinearLayout banner = reader.findViewById(R.id.banner_container);
        LinearLayout nativeAd = reader.findViewById(R.id.native_ad_container);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, nativeAd.getChildCount());

        // commit() writes at once, so the next reader sees "INVISIBLE": it loads chapter7.html and
        // hides both ad containers.
        App.prefs().edit().putString("ADSHOWN", "INVISIBLE").commit();
        reader = (digital_1) App.go(chapters, "Chapter 7");
        assertShows(reader, "chapter7.html", "Chapter 7");
        assertEquals(View.GONE, reader.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void lastReadAsksOnceThenResumesTheChapterAtItsOffset() {
        Activity chapters = chapters();
        App.read(chapters, "Chapter 4", 250);

        // The first tap shows the rating dialog and starts nothing. Cancelling it leaves the
        // prompt on, and the next tap resumes chapter 4 at offset 250.
        assertNull(App.tap(chapters, "Last read"));
        ShadowDialog.getLatestDialog().cancel();
        digital_1 reader = (digital_1) App.go(chapters, "Last read");
        assertShows(reader, "chapter4.html", "Chapter 4");
        assertEquals(250, reader.scrollY);
    }

    @Test
    public void readingControls() {
        digital_1 reader = (digital_1) App.go(chapters(), "Chapter 2");
        View controls = reader.findViewById(R.id.rlayout);
        // The right arrow shows the control panel and the left arrow sets it to GONE.
        reader.findViewById(R.id.arrow_right).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        reader.findViewById(R.id.arrow_left).performClick();
        assertEquals(View.GONE, controls.getVisibility());

        // Each plus or minus step moves the text zoom by 10 from 100: 100 to 110, then 100, then
        // 90.
        reader.findViewById(R.id.plus).performClick();
        assertEquals(110, reader.webView.getSettings().getTextZoom());
        reader.findViewById(R.id.minus).performClick();
        reader.findViewById(R.id.minus).performClick();
        assertEquals(90, reader.webView.getSettings().getTextZoom());

        ((ViewGroup) ((ViewGroup) controls).getChildAt(0)).getChildAt(5).performClick();
        assertEquals(R.drawable.back3, shadowOf(reader.webView.getBackground()).getCreatedFromResId());

        reader.findViewById(R.id.grayid).performClick();
        // The gray button acts through loadUrl; the last URL loaded refers to the element id
        // "grayid".
        assertTrue(shadowOf(reader.webView).getLastLoadedUrl().contains("getElementById('grayid')"));
    }

    @Test
    public void bookmarksNumberFromOne() {
        digital_1 reader = App.read(chapters(), "Chapter 5", 80);
        // Two saves of the same place get the numbers 1 and 2. Each stores chapter "5" and offset
        // "80" as strings, and the count becomes "2".
        for (int number = 1; number <= 2; number++) {
            reader.findViewById(R.id.bookmark).performClick();
            assertEquals("Book Mark: " + number + " saved.", ShadowToast.getTextOfLatestToast());
            assertEquals("5", App.prefs().getString("bookmark_chapter:" + number, null));
            assertEquals("80", App.prefs().getString("bookmark_position:" + number, null));
        }
        assertEquals("2", App.prefs().getString("bookmark_number", null));
    }
}
