/*
 * Serves as a chapter list. ClickAct1 to ClickAct19 each open digital_1 with the string extra
 * creatorName1 set to that button's number, after showing a loaded interstitial when allowed.
 * lastread either shows a SubRateDialog or opens digital_1 with "300". It counts taps in the
 * static _rateCount and the MyPrefs1 key count_sub, and disableSubCount writes count_disable_sub,
 * which lastread checks to stop the dialog. onCreate reads ADSHOWN; unless it is INVISIBLE, it
 * initializes the ad SDK, preloads an interstitial and loads a native ad into the container.
 * showInterstitial and the back and up handlers show the interstitial only when ADSHOWN is exactly
 * VISIBLE and the ad has loaded.
 */
package nordemex.ThinkAndGrowRich;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class home extends AppCompatActivity  {

    /**
     * Static; onCreate assigns it, and lastread and disableSubCount rely on that having happened.
     */
    static SharedPreferences prefs;
    /**
     * Static, so these counts persist across instances of home within a process but start at 0
     * again in a new process.
     */
    public static int _rateCount = 0, _disableCount = 0;

    private NativeAd nativeAd;
    /**
     * Holds the stored ADSHOWN value. INVISIBLE skips creating ads, and only VISIBLE lets the
     * interstitial be shown.
     */
    String adVisibility="0";
    private InterstitialAd interstitialAd;

    /**
     * Repeats the showInterstitial check inline, then opens chapter "1" whether or not an ad was
     * shown.
     */
    public void ClickAct1(View view) {

        if (adVisibility.equals("VISIBLE"))
        {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }

        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "1");
        startActivity(intent);
    }

    /**
     * ClickAct2 to ClickAct19 all follow one pattern: show the interstitial if allowed, then open
     * digital_1 with their own number, "2" to "19", as creatorName1.
     */
    public void ClickAct2(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "2");
        startActivity(intent);
    }

    public void ClickAct3(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "3");
        startActivity(intent);
    }

    public void ClickAct4(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "4");
        startActivity(intent);
    }

    public void ClickAct5(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "5");
        startActivity(intent);
    }

    public void ClickAct6(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "6");
        startActivity(intent);
    }

    public void ClickAct7(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "7");
        startActivity(intent);
    }

    public void ClickAct8(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "8");
        startActivity(intent);
    }

    public void ClickAct9(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "9");
        startActivity(intent);
    }

    public void ClickAct10(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "10");
        startActivity(intent);
    }

    public void ClickAct11(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "11");
        startActivity(intent);
    }

    public void ClickAct12(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "12");
        startActivity(intent);
    }

    public void ClickAct13(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "13");
        startActivity(intent);
    }

    public void ClickAct14(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "14");
        startActivity(intent);
    }

    public void ClickAct15(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "15");
        startActivity(intent);
    }

    public void ClickAct16(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "16");
        startActivity(intent);
    }

    public void ClickAct17(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "17");
        startActivity(intent);
    }

    public void ClickAct18(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "18");
        startActivity(intent);
    }

    public void ClickAct19(View view) {
        showInterstitial();
        Intent intent = new Intent(this, digital_1.class);
        intent.putExtra("creatorName1", "19");
        startActivity(intent);
    }

    /**
     * _rateCount is not reloaded from "count_sub" on start, so the count begins at 0 in every
     * process. Because of that, the first tap after launch shows SubRateDialog unless it has been
     * disabled. The count then stays at 1 or more, so later taps open the last-read chapter.
     */
    public void lastread(View view) {
        // Incremented before the check, so in a fresh process the first tap makes it 1.
        _rateCount = _rateCount + 1;
        System.out.println("rate_count =  " + _rateCount);

        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("count_sub", String.valueOf(_rateCount));
        editor.apply();

        // Re-read on every tap, so a value written by disableSubCount takes effect on the next
        // tap.
        _disableCount = Integer.parseInt(prefs.getString("count_disable_sub", "0"));
        System.out.println("count_disable tiday=" + _disableCount);


        // Show the dialog on the first tap unless it was disabled
        if ((_rateCount == 1) & (_disableCount < 1)) {

            // Example: with count_disable_sub missing (read as 0), the first tap gives 1 and shows
            // the dialog without opening a chapter. The second tap gives 2 and opens digital_1.
            // Once count_disable_sub is 2, even the first tap opens the chapter.
            final SubRateDialog dialog = new SubRateDialog();
            dialog.showDialog(home.this, "", "");
            _rateCount = 1;
            editor.putString("count_sub", String.valueOf(_rateCount));
            editor.apply();
        } else {
            Intent intent = new Intent(this, digital_1.class);
            // Passes "300" rather than one of the button numbers 1 to 19.
            intent.putExtra("creatorName1", "300");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if it has loaded; the screen closes either way.
        if (adVisibility.equals("VISIBLE"))
        {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemedActivity.applyTheme(this,getApplicationContext());
        setContentView(R.layout.home);

        getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Assigned before the ad setup and before lastread or disableSubCount can use it.
        prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);

        adVisibility = prefs.getString("ADSHOWN","0");
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);



        // On this path neither ad is created, so both ad fields stay null, which onDestroy checks.
        if (adVisibility.equals("INVISIBLE")) {

            adContainer.setVisibility(View.GONE);
            System.out.println("item has been purchased:" + adVisibility);
        }
        else {

            adContainer.setVisibility(View.VISIBLE);
            System.out.println("item has not been purchased:" + adVisibility);


            // The SDK is initialized before either ad object is created.
            AudienceNetworkAds.initialize(this);

            //interstitialAd
            interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        // Interstitial ad displayed callback
                        Log.e("tag", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        // Interstitial dismissed callback
                        Log.e("tag", "Interstitial ad dismissed.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // Ad error callback
                        Log.e("tag", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d("tag", "Interstitial ad is loaded and ready to be displayed!");

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        // Ad clicked callback
                        Log.d("tag", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        // Ad impression logged callback
                        Log.d("tag", "Interstitial ad impression logged!");
                    }
                };

                // The load is asynchronous; its listener only logs, and showInterstitial later
                // checks isAdLoaded.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());


            nativeAd = new NativeAd(this, getString(R.string.fb_native_id));

            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                // The native view is added only after a successful load. If loading fails, the
                // visible container stays empty.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Render the native ad into the container
                    View adView = NativeAdView.render(home.this, nativeAd);
                    adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .build());

        }

    }

    @Override
    protected void onDestroy() {
        // Both ads are null when ads are hidden.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // finish() only schedules the close, so the interstitial can still appear after it.
            finish();
            if (adVisibility.equals("VISIBLE"))
            {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by ClickAct2 to ClickAct19. It does nothing when ADSHOWN is not VISIBLE or the load
     * has not finished, so the caller's startActivity always runs.
     */
    void showInterstitial() {

        if (adVisibility.equals("VISIBLE")) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Writing "2" makes lastread's _disableCount < 1 test false, so every later tap opens the
     * last-read chapter. It uses the static prefs set in onCreate.
     */
    public void disableSubCount() {

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("count_disable_sub", "2");
            editor.apply();
        }

}
