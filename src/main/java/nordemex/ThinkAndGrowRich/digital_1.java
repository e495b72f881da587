/*
 * Displays one bundled HTML chapter in a WebView and lets the reader scroll, zoom, recolour and
 * bookmark it. onCreate reads the integer "creatorName1" extra and chooses a chapter from it.
 * Below 300 it opens that chapter; 300 resumes the saved chapter and scroll; 400 opens a stored
 * bookmark. The chapter, scroll and bookmarks are kept as strings in the "MyPrefs1"
 * SharedPreferences, which the theme, resume and bookmark paths all share. The stored "ADSHOWN"
 * value decides whether chapters 6 to 15 load and whether banner, native and interstitial ads are
 * created.
 */
package nordemex.ThinkAndGrowRich;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.util.Objects;

public class digital_1 extends AppCompatActivity {
    /**
     * Static and reassigned from getSharedPreferences in several methods; every use here opens the
     * same "MyPrefs1" file.
     */
    static SharedPreferences preferences;
    /**
     * "VISIBLE" shows ads and replaces chapters 6 to 15 with summary1000.html. "INVISIBLE" hides
     * ads and loads those chapters. Any other value, such as the default "0", creates ads and
     * loads none of chapters 6 to 15.
     */
    String adShown = "0";
    ImageView arrowLeft;
    ImageView arrowRight;
    RelativeLayout backgroundLayout;
    private AdView bannerAd;
    Button blackButton;
    RelativeLayout buttonLayout;
    ImageView bookmarkButton;
    /**
     * One-based key suffix of the bookmark being shown, matching the numbers that bookmark()
     * writes.
     */
    int bookmarkIndex;
    /**
     * 400 when opened from a bookmark; this stops onUserInteraction from overwriting the resume
     * position in "scrolly".
     */
    int bookmarkMode = 0;
    /**
     * Count of saved bookmarks, reloaded from "bookmark_number" on each save.
     */
    int bookmarkNumber;
    /**
     * Set from the intent; the 300 and 400 modes replace it with a stored chapter before any page
     * is chosen.
     */
    int chapter;
    Button grayButton;
    View horizontalBackground;
    private InterstitialAd interstitialAd;
    ImageView minusButton;
    private NativeAd nativeAd;
    ImageView plusButton;
    /**
     * Target scroll applied once the page reaches full progress. Every touch replaces it with the
     * WebView's current scroll.
     */
    int scrollY = 0;
    int themeNumber;
    Button whiteButton;
    WebView webView;

    /**
     * Posts the scroll to run 300 ms later on the WebView's thread instead of at once; its caller
     * is onProgressChanged at progress 100.
     */
    private void scrollWebViewTo(final int y) {
        this.webView.postDelayed(new Runnable() {
            public void run() {
                digital_1.this.webView.scrollTo(0, y);
            }
        }, 300);
    }

    /**
     * Collapses the control panel and leaves only the right arrow visible to reopen it;
     * Click_right is the exact reverse.
     */
    private void hideControls() {
        this.arrowRight.setVisibility(View.VISIBLE);
        this.arrowLeft.setVisibility(View.GONE);
        this.horizontalBackground.setVisibility(View.INVISIBLE);
        this.buttonLayout.setVisibility(View.GONE);
        this.bookmarkButton.setVisibility(View.GONE);
        this.plusButton.setVisibility(View.GONE);
        this.minusButton.setVisibility(View.GONE);
        this.blackButton.setVisibility(View.GONE);
        this.grayButton.setVisibility(View.GONE);
        this.whiteButton.setVisibility(View.GONE);
    }

    /**
     * After 300 ms, runs a script in the page that finds the element with id "grayid" and
     * dispatches a synthetic click on it. This does what graytext does, but later; onCreate calls
     * it for theme 3.
     */
    private void applyGrayTheme() {
        this.webView.postDelayed(new Runnable() {
            public void run() {
                digital_1.this.webView.loadUrl("javascript:(function(){l=document.getElementById('grayid');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()");
            }
        }, 300);
    }

    /**
     * Click_1 to Click_10 set a drawable behind the page content. Each takes a View so it can
     * serve as a click handler.
     */
    public void Click_1(View view) {
        this.webView.setBackgroundResource(R.drawable.back1);
    }

    public void Click_2(View view) {
        this.webView.setBackgroundResource(R.drawable.back2);
    }

    public void Click_3(View view) {
        this.webView.setBackgroundResource(R.drawable.back3);
    }

    public void Click_4(View view) {
        this.webView.setBackgroundResource(R.drawable.back4);
    }

    public void Click_5(View view) {
        this.webView.setBackgroundResource(R.drawable.back5);
    }

    public void Click_6(View view) {
        this.webView.setBackgroundResource(R.drawable.back6);
    }

    public void Click_7(View view) {
        this.webView.setBackgroundResource(R.drawable.back7);
    }

    public void Click_8(View view) {
        this.webView.setBackgroundResource(R.drawable.back8);
    }

    public void Click_9(View view) {
        this.webView.setBackgroundResource(R.drawable.back9);
    }

    public void Click_10(View view) {
        this.webView.setBackgroundResource(R.drawable.back10);
    }

    /**
     * Click_0, Click_0a and Click_0b set a plain colour resource behind the page instead of a
     * drawable.
     */
    public void Click_0(View view) {
        this.webView.setBackgroundResource(R.color.backgroundtheme);
    }

    public void Click_0a(View view) {
        this.webView.setBackgroundResource(R.color.white);
    }

    public void Click_0b(View view) {
        this.webView.setBackgroundResource(R.color.black1);
    }

    public void Click_left(View view) {
        hideControls();
    }

    public void Click_right(View view) {
        this.arrowRight.setVisibility(View.GONE);
        this.arrowLeft.setVisibility(View.VISIBLE);
        this.horizontalBackground.setVisibility(View.VISIBLE);
        this.buttonLayout.setVisibility(View.VISIBLE);
        this.bookmarkButton.setVisibility(View.VISIBLE);
        this.plusButton.setVisibility(View.VISIBLE);
        this.minusButton.setVisibility(View.VISIBLE);
        this.blackButton.setVisibility(View.VISIBLE);
        this.grayButton.setVisibility(View.VISIBLE);
        this.whiteButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView so the chosen style applies to the inflated layout.
        ThemedActivity.applyTheme(this, getApplicationContext());
        setContentView(R.layout.digital_1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.webView = findViewById(R.id.webView1);
        WebSettings settings = this.webView.getSettings();
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setBackgroundResource(R.color.backgroundtheme);
        // Replaces the background resource set on the line above.
        this.webView.setBackgroundColor(268435456);
        this.webView.getSettings().getDefaultFontSize();
        this.webView.setWebChromeClient(new WebChromeClient());
        // Needed by the javascript: URLs in whitetext, blacktext, graytext and applyGrayTheme.
        settings.setJavaScriptEnabled(true);
        this.webView.setLongClickable(true);
        settings.setDisplayZoomControls(false);
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setScrollBarSize(15);
        this.backgroundLayout = findViewById(R.id.layout_background);
        this.arrowRight = findViewById(R.id.arrow_right);
        this.arrowLeft = findViewById(R.id.arrow_left);
        this.horizontalBackground = findViewById(R.id.horizontal_backgroud);
        this.blackButton = findViewById(R.id.blackid);
        this.whiteButton = findViewById(R.id.whiteid);
        this.grayButton = findViewById(R.id.grayid);
        this.buttonLayout = findViewById(R.id.rlayout);
        this.arrowRight.setVisibility(View.GONE);
        this.plusButton = findViewById(R.id.plus);
        this.minusButton = findViewById(R.id.minus);
        this.bookmarkButton = findViewById(R.id.bookmark);
        // Starts with the control panel collapsed.
        hideControls();
        Intent intent = getIntent();
        String chapterStr = intent.getStringExtra("creatorName1");
        // A missing extra throws NullPointerException and a non-numeric one throws
        // NumberFormatException, so the activity cannot start without a numeric "creatorName1".
        Objects.requireNonNull(chapterStr);
        this.chapter = Integer.parseInt(chapterStr);
        preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        this.adShown = preferences.getString("ADSHOWN", "0");
        System.out.println("advalue VALUE IS  =" + this.adShown);
        // A direct chapter open resets the saved scroll to 0 and stores the chapter as "creator1",
        // so a later 300 start resumes here from the top.
        if (this.chapter < 300) {
            this.bookmarkMode = 0;
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
            editor.putString("scrolly", "0");
            editor.putString("creator1", String.valueOf(this.chapter));
            editor.apply();
            System.out.println("scrolly value  else =" + this.scrollY);
            this.scrollY = 0;
        }
        // 300 resumes the last chapter and scroll position that were read
        if (this.chapter == 300) {
            this.bookmarkMode = 0;
            // With nothing stored, the defaults resume chapter 1 at scroll 1.
            this.chapter = Integer.parseInt(preferences.getString("creator1", "1"));
            this.scrollY = Integer.parseInt(preferences.getString("scrolly", "1"));
            System.out.println("if(creator1 == 300) =" + this.scrollY + "creator1" + this.chapter);
        }
        // 400 opens a saved bookmark
        if (this.chapter == 400) {
            this.bookmarkMode = 400;
            System.out.println("if(creator1 == 400) =" + this.scrollY);
            // The adapter sends a zero-based position, while bookmark() numbers keys from 1. For
            // example, position 0 becomes index 1 and reads "bookmark_position:1" and
            // "bookmark_chapter:1".
            this.bookmarkIndex = intent.getIntExtra("bookmarknumber", 0);
            this.bookmarkIndex++;
            this.scrollY = Integer.parseInt(preferences.getString("bookmark_position:" + this.bookmarkIndex, "0"));
            // A missing key yields chapter 0, which matches none of the branches below, so no page
            // is loaded.
            this.chapter = Integer.parseInt(preferences.getString("bookmark_chapter:" + this.bookmarkIndex, "0"));
            System.out.println("moreau=" + this.bookmarkIndex + "scrolly" + this.scrollY);
        }
        // Only one branch can match because chapter is fixed from here on. 100 is the summary, 16
        // to 19 map to chapter01 to chapter04, and 1 to 5 load without any ADSHOWN check.
        if (this.chapter == 100) {
            this.webView.loadUrl("file:///android_asset/summary.html");
            getSupportActionBar().setTitle(R.string.summary);
        }
        if (this.chapter == 16) {
            this.webView.loadUrl("file:///android_asset/chapter01.html");
            getSupportActionBar().setTitle(R.string.cp16);
        }
        if (this.chapter == 17) {
            this.webView.loadUrl("file:///android_asset/chapter02.html");
            getSupportActionBar().setTitle(R.string.cp17);
        }
        if (this.chapter == 18) {
            this.webView.loadUrl("file:///android_asset/chapter03.html");
            getSupportActionBar().setTitle(R.string.cp18);
        }
        if (this.chapter == 19) {
            this.webView.loadUrl("file:///android_asset/chapter04.html");
            getSupportActionBar().setTitle(R.string.cp19);
        }
        if (this.chapter == 1) {
            this.webView.loadUrl("file:///android_asset/chapter1.html");
            getSupportActionBar().setTitle(R.string.cp1);
        }
        if (this.chapter == 2) {
            this.webView.loadUrl("file:///android_asset/chapter2.html");
            getSupportActionBar().setTitle(R.string.cp2);
        }
        if (this.chapter == 3) {
            this.webView.loadUrl("file:///android_asset/chapter3.html");
            getSupportActionBar().setTitle(R.string.cp3);
        }
        if (this.chapter == 4) {
            this.webView.loadUrl("file:///android_asset/chapter4.html");
            getSupportActionBar().setTitle(R.string.cp4);
        }
        if (this.chapter == 5) {
            this.webView.loadUrl("file:///android_asset/chapter5.html");
            getSupportActionBar().setTitle(R.string.cp5);
        }
        // With ads shown, chapters 6 to 15 all load the same summary1000.html and keep the default
        // title.
        if (this.adShown.equals("VISIBLE")) {
            if (this.chapter > 5 && this.chapter < 16) {
                this.webView.loadUrl("file:///android_asset/summary1000.html");
            }
        }
        // Chapters 6 to 15 open only when ADSHOWN is exactly "INVISIBLE".
        if (this.adShown.equals("INVISIBLE")) {
            if (this.chapter == 6) {
                this.webView.loadUrl("file:///android_asset/chapter6.html");
                getSupportActionBar().setTitle(R.string.cp6);
            }
            if (this.chapter == 7) {
                this.webView.loadUrl("file:///android_asset/chapter7.html");
                getSupportActionBar().setTitle(R.string.cp7);
            }
            if (this.chapter == 8) {
                this.webView.loadUrl("file:///android_asset/chapter8.html");
                getSupportActionBar().setTitle(R.string.cp8);
            }
            if (this.chapter == 9) {
                this.webView.loadUrl("file:///android_asset/chapter9.html");
                getSupportActionBar().setTitle(R.string.cp9);
            }
            if (this.chapter == 10) {
                this.webView.loadUrl("file:///android_asset/chapter10.html");
                getSupportActionBar().setTitle(R.string.cp10);
            }
            if (this.chapter == 11) {
                this.webView.loadUrl("file:///android_asset/chapter11.html");
                getSupportActionBar().setTitle(R.string.cp11);
            }
            if (this.chapter == 12) {
                this.webView.loadUrl("file:///android_asset/chapter12.html");
                getSupportActionBar().setTitle(R.string.cp12);
            }
            if (this.chapter == 13) {
                this.webView.loadUrl("file:///android_asset/chapter13.html");
                getSupportActionBar().setTitle(R.string.cp13);
            }
            if (this.chapter == 14) {
                this.webView.loadUrl("file:///android_asset/chapter14.html");
                getSupportActionBar().setTitle(R.string.cp14);
            }
            if (this.chapter == 15) {
                this.webView.loadUrl("file:///android_asset/chapter15.html");
                getSupportActionBar().setTitle(R.string.cp15);
            }
        }
        // Replaces the plain client set earlier; once the page reports 100 percent, the saved
        // scrollY is restored through scrollWebViewTo.
        this.webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                if (view.getProgress() == 100) {
                    digital_1.this.scrollWebViewTo(digital_1.this.scrollY);
                }
            }
        });
        this.webView.setHapticFeedbackEnabled(false);
        preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        // Reads the same key that ThemedActivity reads, but without a try block, so a non-numeric
        // value throws here.
        this.themeNumber = Integer.parseInt(preferences.getString("themenumber", "0"));
        if (this.themeNumber == 0) {
            this.webView.setBackgroundResource(R.color.backgroundtheme1);
        }
        if (this.themeNumber == 3) {
            this.webView.setBackgroundResource(R.color.backgroundtheme);
            // Theme 3 also switches the page text to gray through the page's own "grayid" element.
            applyGrayTheme();
        }
        ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.abc_dialog_screen_nativeads, null);
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        final LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        // When ADSHOWN is "INVISIBLE", no ad object is created, so interstitialAd, bannerAd and
        // nativeAd stay null; onBackPressed, onOptionsItemSelected and onDestroy depend on that.
        if (this.adShown.equals("INVISIBLE")) {
            adContainer.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.GONE);
            System.out.println("item has been purchased:" + this.adShown);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.VISIBLE);
            System.out.println("item has not been purchased:" + this.adShown);
            // The ad library is initialised before any ad object is built.
            AudienceNetworkAds.initialize(this);
            this.bannerAd = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(this.bannerAd);
            this.bannerAd.loadAd();
            this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("tag", "Interstitial ad displayed.");
                }

                public void onInterstitialDismissed(Ad ad) {
                    Log.e("tag", "Interstitial ad dismissed.");
                }

                public void onError(Ad ad, AdError adError) {
                    Log.e("tag", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                public void onAdLoaded(Ad ad) {
                    Log.d("tag", "Interstitial ad is loaded and ready to be displayed!");
                }

                public void onAdClicked(Ad ad) {
                    Log.d("tag", "Interstitial ad clicked!");
                }

                public void onLoggingImpression(Ad ad) {
                    Log.d("tag", "Interstitial ad impression logged!");
                }
            };
            // Loaded now but shown only when leaving through back or the Up button, and only if
            // loading has finished by then.
            this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            this.nativeAd = new NativeAd(this, getString(R.string.fb_native_id));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                public void onMediaDownloaded(Ad ad) {
                }

                public void onError(Ad ad, AdError adError) {
                }

                // The rendered native ad is added to fill its container only after loading
                // succeeds; an error leaves the container empty.
                public void onAdLoaded(Ad ad) {
                    View adView = NativeAdView.render(digital_1.this, digital_1.this.nativeAd);
                    nativeAdContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            };
            // Asks the library to cache all of the native ad's media as part of the load.
            this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        }
    }

    /**
     * whitetext, blacktext and graytext dispatch a synthetic click on the page element with the
     * matching id. They depend on the loaded HTML defining that element; if it is absent, the
     * script fails inside the page.
     */
    public void whitetext(View view) {
        this.webView.loadUrl("javascript:(function(){l=document.getElementById('whiteid');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()");
    }

    public void blacktext(View view) {
        this.webView.loadUrl("javascript:(function(){l=document.getElementById('blackid');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()");
    }

    public void graytext(View view) {
        this.webView.loadUrl("javascript:(function(){l=document.getElementById('grayid');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()");
    }

    public void plus(View view) {
        WebSettings ws = this.webView.getSettings();
        // textZoom is a percentage that changes by 10 per tap; 100 becomes 110 here and 90 in
        // minus.
        ws.setTextZoom(ws.getTextZoom() + 10);
    }

    public void minus(View view) {
        WebSettings ws = this.webView.getSettings();
        ws.setTextZoom(ws.getTextZoom() - 10);
    }

    /**
     * Reads the stored count, adds one, and writes the scroll and chapter under that new number.
     * For example, a count of "2" writes "bookmark_position:3" and "bookmark_chapter:3" and stores
     * "3" as the count. onUserInteraction runs when the tap begins, so scrollY already holds the
     * current scroll. In bookmark mode, chapter holds the real chapter, not 400.
     */
    public void bookmark(View view) {
        preferences = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        this.bookmarkNumber = Integer.parseInt(preferences.getString("bookmark_number", "0"));
        this.bookmarkNumber++;
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        editor.putString("bookmark_position:" + this.bookmarkNumber, String.valueOf(this.scrollY));
        editor.putString("bookmark_chapter:" + this.bookmarkNumber, String.valueOf(this.chapter));
        editor.putString("bookmark_number", String.valueOf(this.bookmarkNumber));
        editor.apply();
        if (this.adShown.equals("VISIBLE")) {
            Toast.makeText(this, "Book Mark: " + this.bookmarkNumber + " saved.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Book Mark: " + this.bookmarkNumber + " saved.", Toast.LENGTH_LONG).show();
        }
        System.out.println("bookmark:" + this.bookmarkNumber + "value:" + this.scrollY);
    }

    @Override
    public void onBackPressed() {
        // The short-circuit keeps interstitialAd from being touched unless ADSHOWN is "VISIBLE";
        // it is null only when ADSHOWN is "INVISIBLE".
        if (this.adShown.equals("VISIBLE") && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Captures the scroll on every touch or key event. Only normal and resume modes save it as
        // "scrolly", so reading a bookmark never moves the resume point.
        this.scrollY = this.webView.getScrollY();
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
        if (this.bookmarkMode == 0) {
            editor.putString("scrolly", String.valueOf(this.scrollY));
            editor.apply();
        }
        System.out.println("scrolly value onBackPressed =" + this.scrollY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The activity is finished first; the interstitial, if already loaded, is then shown
            // over the activity that returns.
            finish();
            if (this.adShown.equals("VISIBLE") && this.interstitialAd.isAdLoaded()) {
                this.interstitialAd.show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // These are null when onCreate skipped the ads branch.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        // Ad objects are released before the activity's own teardown.
        super.onDestroy();
    }
}
