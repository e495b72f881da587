/*
 * Lists the names in R.array.other_app_names. A tap builds a store page URL from R.string.appurl
 * plus the package at the same position in R.array.other_app_packages, and views it.
 */
package nordemex.ThinkAndGrowRich;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The publisher's other apps. A tap opens that app's store page.
 */
public class otherapps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemedActivity.applyTheme(this, getApplicationContext());
        setContentView(R.layout.otherapps);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The two arrays are paired by index: the name at position N needs its package at N. It is
        // final because the click listener below captures it.
        final String[] packages = getResources().getStringArray(R.array.other_app_packages);
        ListView list = (ListView) findViewById(R.id.list);
        // simple_list_item_1 shows each name as a single line of text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.other_app_names)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // MenuTest shows the first row giving appurl followed by
                // "com.example.booksummaries".
                intent.setData(Uri.parse(getString(R.string.appurl) + packages[position]));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
