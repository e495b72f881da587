package nordemex.ThinkAndGrowRich;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import billing.Store;

/**
 * Start screen. It asks the store whether the app's product is purchased and keeps the answer as
 * "ADSHOWN" in the "MyPrefs1" preferences, which every other screen reads: "INVISIBLE" when
 * purchased, "VISIBLE" when not. Its buttons open the main menu, the theme picker and feedback.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemedActivity.applyTheme(this, getApplicationContext());
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("ADSHOWN", Store.isPurchased(this, "remove_ads") ? "INVISIBLE" : "VISIBLE");
        editor.apply();
    }

    public void ClickAct1(View view) {
        Intent intent = new Intent(this, gridlayout.class);
        startActivity(intent);
    }

    public void ClickAct2(View view) {
        Intent intent = new Intent(this, theme.class);
        startActivity(intent);
    }

    public void ClickAct3(View view) {
        Intent intent = new Intent(this, feedback.class);
        startActivity(intent);
    }
}
