/*
 * Serves as a menu screen whose ClickAct handlers open other screens, the store page, external
 * links or a share sheet. Taps on the first handler are counted, and every third tap shows a
 * rating dialog instead of opening home, until that dialog is disabled. The count lives in both
 * the static rateCount and the MyPrefs1 key count, which onCreate reloads. disableRateCount writes
 * the count_disable flag that ClickAct1 reads. Unless ADSHOWN is INVISIBLE, onCreate adds a banner
 * and preloads an interstitial, which the back and up handlers show only when ADSHOWN is exactly
 * VISIBLE and the ad has loaded.
 */
package nordemex.ThinkAndGrowRich;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class gridlayout extends AppCompatActivity {
    /**
     * Static and shared by all instances; onCreate assigns it before ClickAct1 or disableRateCount
     * use it.
     */
    static SharedPreferences prefs;
    /**
     * Static, so it survives between instances within one process; onCreate still overwrites it
     * from the stored count.
     */
    public static int rateCount = 0;
    /**
     * Re-read from count_disable on every ClickAct1 call. Any value of 1 or more stops the rating
     * dialog.
     */
    public static int disableCount = 0;
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    /**
     * Holds the stored ADSHOWN value. INVISIBLE hides the ads, and only VISIBLE lets the
     * interstitial be shown on leaving.
     */
    String adVisibility="0";

    private void shareApp() {

        // The text joins the app name, author, book title and download line, then the appurl
        // prefix followed by this app's package name.
        String text = "*"+getResources().getString(R.string.app_name)+"* \n by \n*"+ getResources().getString(R.string.name_titile) + "*\n\n" +
                getResources().getString(R.string.book_titile) + "\n\n" +
                getResources().getString(R.string.download) + "\n" +
                getResources().getString(R.string.appurl) + getPackageName();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "AndroidSolved");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // createChooser makes the user pick the target app on each share.
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public void ClickAct1(View view) {
        rateCount = rateCount + 1;
        System.out.println("rate_count =  " + rateCount);

        // The new count is saved before the check, so it persists even if the dialog branch resets
        // it just after.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("count", String.valueOf(rateCount));
        editor.apply();

        // A missing key reads as "0", so the dialog is enabled until something stores a positive
        // value.
        disableCount = Integer.parseInt(prefs.getString("count_disable", "0"));
        System.out.println("count_disable tiday=" + disableCount);

        // On the third tap, show the rating dialog unless it was disabled
        if ((rateCount == 3) & (disableCount < 1)) {

            // Example: a stored count of 2 plus this tap gives 3, so with count_disable at 0 the
            // dialog shows and the count drops to 0. The next tap gives 1 and opens home. Once
            // disabled, the count keeps rising past 3 and every tap opens home.
            final Cdlog01 dialog = new Cdlog01();
            dialog.showDialog(gridlayout.this,"", "");
            // Reset and saved again, so the next dialog needs three more taps.
            rateCount = 0;
            editor.putString("count", String.valueOf(rateCount));
            editor.apply();
        }else
        {
            // Only taps that do not show the dialog open home.
            Intent intent = new Intent(this, home.class);
            startActivity(intent);
        }
    }

    public void ClickAct2(View view) {
        // The store URL is the appurl prefix plus this app's package name, the same link that
        // shareApp sends.
        String adurl=getResources().getString(R.string.appurl)+getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(adurl));
        startActivity(intent);
    }

    public void ClickAct3(View view) {
        Intent intent = new Intent(this, otherapps.class);
        startActivity(intent);
    }

    public void ClickAct4(View view) {

        shareApp();
    }

    public void ClickAct5(View view) {

        Intent intent = new Intent(this, home_article.class);
        startActivity(intent);
    }

    public void ClickAct6(View view) {

        String youTubeUrl="https://www.youtube.com/channel/CHANNEL_ID";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(youTubeUrl));
        startActivity(intent);
    }

    public void ClickAct7(View view) {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"))); // Page ID
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExamplePage"))); // URL
        }
    }

    public void ClickAct8(View view) {

        try {
            // Falls back to the same web page as ClickAct7 if no app can open the group link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000/?ref=share ")));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExamplePage"))); // URL
        }
    }

    public void ClickAct9(View view) {
        String websiteurl="https://www.sample-publisher.example/";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(websiteurl));
        startActivity(intent);
    }

    public void ClickAct10(View view) {
        Intent intent = new Intent(this, bookmark_main.class);
        startActivity(intent);
    }

    public void ClickAct11(View view) {
        String appurl="https://play.google.com/store/apps/details?id=com.example.booksummaries";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(appurl));
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {

        // The interstitial is shown only when it has finished loading; the activity closes either
        // way.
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
        setContentView(R.layout.gridlayout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        // Restores the tap count saved by ClickAct1, so the every-third-tap cycle continues across
        // launches.
        rateCount = Integer.parseInt(prefs.getString("count", "0"));

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        adVisibility=prefs.getString("ADSHOWN","0");
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        if (adVisibility.equals("INVISIBLE")) {

            adContainer.setVisibility(View.GONE);
            System.out.println("item has been purchased:"+adVisibility);
        }
        else {

            adContainer.setVisibility(View.VISIBLE);
            System.out.println("item has not been purchased:"+adVisibility);

            AudienceNetworkAds.initialize(this);

            // The banner is placed in the container before loading, so it appears in place when
            // the ad arrives.
            bannerAdView = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(bannerAdView);
            // Request an ad
            bannerAdView.loadAd();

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

            // Loaded now for later use. Only the isAdLoaded check in the back and up handlers
            // decides whether it is shown.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());

        }
    }

    @Override
    protected void onDestroy() {
        // Both are null when ads are hidden.
        if (interstitialAd != null) {
            // Ads are released before super.onDestroy runs.
            interstitialAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // finish() only schedules the close, so the interstitial can still be shown after it.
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

    public void share(View v) {

        shareApp();
    }

    /**
     * Storing "2" makes ClickAct1's disableCount < 1 test false from then on, so every later tap
     * opens home. It uses the static prefs that onCreate sets.
     */
    public void disableRateCount() {

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("count_disable", "2");
            editor.apply();

        }

}
