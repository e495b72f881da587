/*
 * Screen where the user picks one of twelve numbered themes (0 to 11), with a native ad shown
 * unless the stored purchase flag hides it. onCreate applies the current theme through
 * ThemedActivity, inflates the layout, then reads "ADSHOWN" from the "MyPrefs1" preferences to
 * decide between hiding the ad container and loading an Audience Network ad into it. Each theme_N
 * handler stores N as a string under "themenumber" in those same preferences, hands N to
 * ThemedActivity.restartWithTheme and finishes this screen. onDestroy releases the ad only if one
 * was created.
 */
package nordemex.ThinkAndGrowRich;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class theme extends AppCompatActivity {
    /**
     * The stored "ADSHOWN" purchase state, read in onCreate as the other screens read it.
     */
    String purchaseStatus = "0";

    @Override
    public void onBackPressed() {
        System.out.println("my  add   onBackPressed () ");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that whatever ThemedActivity applies is already in place
        // when the layout is inflated.
        ThemedActivity.applyTheme(this, getApplicationContext());

        setContentView(R.layout.theme);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the up-button setup is skipped rather than
        // crashing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // Falls back to "0" when nothing is stored; only the exact string "INVISIBLE" hides the
        // ad, so "0" or any other value shows it.
        purchaseStatus = getSharedPreferences("MyPrefs1", MODE_PRIVATE).getString("ADSHOWN", "0");

        if (purchaseStatus.equals("INVISIBLE")) {
            adContainer.setVisibility(View.GONE);
            System.out.println("item has been purchased:" + purchaseStatus);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            System.out.println("item has not been purchased:" + purchaseStatus);

            // The SDK is initialized here, just before the ad object is built, and only on the
            // path that actually shows an ad.
            AudienceNetworkAds.initialize(this);
            // nativeAd is assigned only on this branch, which is what onDestroy checks before
            // destroying it.
            nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.fb_native_id));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is rendered with the SDK's own template and added to fill the
                    // container; if onError fires instead, nothing is added and the visible
                    // container stays empty.
                    View adView = NativeAdView.render(theme.this, nativeAd);
                    adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            // The listener must be attached in the load config, because the ad reports its result
            // only through it; the ALL cache flag asks the SDK to cache all of the ad's media.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener)
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        }
    }

    /**
     * Stays null when the ad is hidden; set once in onCreate and released in onDestroy.
     */
    private com.facebook.ads.NativeAd nativeAd;

    @Override
    protected void onDestroy() {
        // nativeAd is null when ads are hidden.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For any item, MainActivity is started; for the home/up item, this screen is finished as
        // well, so pressing up replaces this screen with a new main screen.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        Intent intent = new Intent(theme.this, MainActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    public void theme_0(View view) {
        // apply writes to disk asynchronously, but the in-memory value is updated at once, so code
        // that reads "themenumber" after the restart already sees the new number.
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "0");
        themesharedPrefeditor2.apply();
        // Only theme_0 and theme_1 recolour the toolbar before restarting; the other handlers go
        // straight to the restart.
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The number passed here matches the string just stored, for example "0" and 0, so the
        // preference and the restart agree on the chosen theme.
        ThemedActivity.restartWithTheme(theme.this, 0);
        // Finishing removes this screen so the restarted one replaces it instead of stacking on
        // top.
        finish();
    }

    public void theme_1(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "1");
        themesharedPrefeditor2.apply();
        // Same flow as theme_0, storing "1" and colouring the toolbar with the blue resource.
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue));
        ThemedActivity.restartWithTheme(theme.this, 1);
        finish();
    }

    /**
     * theme_2 through theme_11 follow the same steps, differing only in the number stored and
     * passed on, for example "7" and 7 in theme_7.
     */
    public void theme_2(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "2");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 2);
        finish();

    }

    public void theme_3(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "3");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 3);
        finish();

    }

    public void theme_4(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "4");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 4);
        finish();

    }

    public void theme_5(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "5");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 5);
        finish();

    }

    public void theme_6(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "6");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 6);
        finish();

    }

    public void theme_7(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "7");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 7);
        finish();

    }

    public void theme_8(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "8");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 8);
        finish();

    }

    public void theme_9(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "9");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 9);
        finish();

    }

    public void theme_10(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "10");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 10);
        finish();

    }

    /**
     * Highest theme number handled here; ThemedActivity must accept 11 for this handler to work.
     */
    public void theme_11(View view) {
        SharedPreferences themesharedPref2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor themesharedPrefeditor2 = themesharedPref2.edit();
        themesharedPrefeditor2.putString("themenumber", "11");
        themesharedPrefeditor2.apply();
        ThemedActivity.restartWithTheme(theme.this, 11);
        finish();

    }
}
