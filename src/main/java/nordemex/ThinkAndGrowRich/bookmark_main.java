/*
 * Reads the saved bookmarks from the "MyPrefs1" preferences and shows them as a vertical list,
 * handing the rows to BookmarkAdapter; the toolbar's up arrow closes the screen.
 */
package nordemex.ThinkAndGrowRich;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bookmarks that digital_1.bookmark saved, first saved first, so that list position N
 * is bookmark N + 1, which is what BookmarkAdapter hands to digital_1.
 */
public class bookmark_main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemedActivity.applyTheme(this, getApplicationContext());
        setContentView(R.layout.bookmark_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        SharedPreferences prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        // The count is stored as a string, so it is parsed here; with nothing saved, the default
        // "0" makes the loop below add nothing and the list stays empty.
        int bookmarkNumber = Integer.parseInt(prefs.getString("bookmark_number", "0"));
        List<Bookmark> bookmarks = new ArrayList<>();
        // Keys run from 1 up to the count. For example, a count of "2", with chapters "2" and "4"
        // saved, gives "Book Mark 1: chapter 2" and "Book Mark 2: chapter 4". A missing chapter
        // key reads as chapter 0.
        for (int i = 1; i <= bookmarkNumber; i++) {
            bookmarks.add(new Bookmark("Book Mark " + i + ": chapter " + prefs.getString("bookmark_chapter:" + i, "0")));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A RecyclerView lays out no rows until it has a layout manager, so this has to be set for
        // the list to show.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BookmarkAdapter(this, bookmarks));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen. Every item, this one included, still goes on to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
