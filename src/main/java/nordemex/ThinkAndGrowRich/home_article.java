/*
 * Shows the articles screen with an up arrow that closes it. Each ClickAct handler passes a fixed
 * code to open(), which starts the reader with it.
 */
package nordemex.ThinkAndGrowRich;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Articles. Like home, each entry opens digital_1 with "creatorName1" set to its code: 100 for
 * the summary, 16 to 19 for the articles.
 */
public class home_article extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemedActivity.applyTheme(this, getApplicationContext());
        setContentView(R.layout.home_article);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The code goes over as a string extra that digital_1 uses to choose its page. MenuTest shows
     * "100" loading summary.html with the title "Summary".
     */
    private void open(String code) {
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", code);
        startActivity(intent);
    }

    /**
     * Each handler is public and takes a single View, the form that android:onClick handlers need,
     * so it must keep its name to stay bound to its entry.
     */
    public void ClickAct1(View view) {
        open("100");
    }

    public void ClickAct2(View view) {
        open("16");
    }

    public void ClickAct3(View view) {
        open("17");
    }

    public void ClickAct4(View view) {
        open("18");
    }

    public void ClickAct5(View view) {
        open("19");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and the item then goes on to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
