/*
 * Collects an email, subject and message, checks them, and posts them as a URL-encoded form on a
 * background thread. It also shows a native ad and preloads an interstitial unless the stored
 * ADSHOWN preference is INVISIBLE. onCreate wires the send button, reads the preference and sets
 * up the ads. The click handler validates the fields and starts SendFeedbackTask: its
 * doInBackground builds and posts the body, and its onPostExecute re-enables the button and
 * reports the result on the main thread. The adShownState value read in onCreate also decides
 * whether onBackPressed and onOptionsItemSelected show a loaded interstitial on leaving.
 */
package nordemex.ThinkAndGrowRich;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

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

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class feedback extends AppCompatActivity {
    /**
     * Static, so one reference is shared by every instance of this class; each onCreate sets it
     * again from MyPrefs1.
     */
    static SharedPreferences prefs;
    /**
     * Content type of the POST body, which is the key=value&key=value string that SendFeedbackTask
     * builds with URLEncoder.
     */
    public static final MediaType FORM_MEDIA_TYPE =
            MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    Button sendButton;

    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;

    private EditText emailInput, subjectInput, messageInput;

    /**
     * Holds the stored ADSHOWN value and stays "0" until onCreate reads it. Only INVISIBLE hides
     * the ads, and only the exact value VISIBLE lets the back and up handlers show the
     * interstitial. So "0" loads the ads but never shows the interstitial.
     */
    String adShownState="0";

    @Override
    public void onBackPressed() {
        // The interstitial is shown only once its load has finished; otherwise leaving goes ahead
        // with no ad.
        if (adShownState.equals("VISIBLE"))
                {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }


        // Runs in every case, so the screen closes whether or not an ad was shown.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemedActivity.applyTheme(this,getApplicationContext());
        setContentView(R.layout.feedback);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() may return null, so it is checked before both calls.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        sendButton = (Button) findViewById(R.id.sendButton);
        emailInput = (EditText) findViewById(R.id.emailEditText);
        subjectInput = (EditText) findViewById(R.id.subjectEditText);
        messageInput = (EditText) findViewById(R.id.messageEditText);


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // All three fields must be non-empty before the email format is checked. An empty
                // email therefore gets the mandatory-fields message, not the invalid-email one.
                if (TextUtils.isEmpty(emailInput.getText().toString()) ||
                        TextUtils.isEmpty(subjectInput.getText().toString()) ||
                        TextUtils.isEmpty(messageInput.getText().toString())) {

                    Toast.makeText(getBaseContext(), "All fields are mandatory.", Toast.LENGTH_LONG).show();
                } else {

                    if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                        Toast.makeText(getBaseContext(), "Please enter a valid email.", Toast.LENGTH_LONG).show();
                    } else {

                        // Clicks stay disabled until onPostExecute turns them back on, so a second
                        // tap cannot start a parallel send.
                        sendButton.setClickable(false);
                        // The system property feedback.form.url, where it is set, sends the form
                        // to another server, such as a form server on this machine.
                        String FORM_URL = System.getProperty("feedback.form.url",
                                "https://docs.google.com/forms/d/e/YOUR_FORM_ID/formResponse");
                        // Arguments are read by position in doInBackground: URL, email, subject,
                        // message. The package name goes in front of the message text with no
                        // separator, e.g. "nordemex.ThinkAndGrowRichHello".
                        new SendFeedbackTask().execute(FORM_URL,
                                emailInput.getText().toString(),
                                subjectInput.getText().toString(),
                                getPackageName()+messageInput.getText().toString()
                        );
                    }
                }


            }
        });

        // The same MyPrefs1 file is read by gridlayout and home, so all three screens see the same
        // ADSHOWN value.
        prefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);

        adShownState = prefs.getString("ADSHOWN","0");

        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);


        if (adShownState.equals("INVISIBLE")) {

            // GONE removes the container from the layout, and no ad objects are created, so
            // interstitialAd and nativeAd stay null on this path.
            adContainer.setVisibility(View.GONE);
            System.out.println("item has been purchased:" + adShownState);
        }
        else {

            adContainer.setVisibility(View.VISIBLE);
            System.out.println("item has not been purchased:" + adShownState);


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

            // The load runs asynchronously and its listener only logs. The back and up handlers
            // decide later by checking isAdLoaded.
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

                // The ad view is added only after a successful load. On error nothing is added, so
                // the visible container stays empty.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Render the native ad into the container
                    View adView = NativeAdView.render(feedback.this, nativeAd);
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

    /**
     * Both ads are null when ads are hidden, which is why they are checked.
     */
    @Override
    protected void onDestroy() {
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
            // finish() only marks the activity for closing, so the interstitial can still be shown
            // right after it.
            finish();
            if (adShownState.equals("VISIBLE"))
            {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
        // Passing the item on to super keeps the default handling for every other menu item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the network POST off the main thread. Its Boolean result is true unless encoding or the
     * HTTP call threw.
     */
    private class SendFeedbackTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... args) {

            String url = args[0];
            String emailAddress = args[1];
            String subject = args[2];
            String message = args[3];

            // Starts true and is cleared only by the two catch blocks below.
            boolean success = true;

            // If encoding throws, this stays empty and an empty body is still posted, but the task
            // reports failure.
            String urlParams = "";

            try {
                // Each value is URL-encoded so that characters such as & or = in the text cannot
                // split the form fields. For example, the subject "Q&A" becomes "Q%26A".
                urlParams = "entry.153415241=" + URLEncoder.encode(emailAddress, "UTF-8") +
                        "&entry.469708648=" + URLEncoder.encode(subject, "UTF-8") +
                        "&entry.1212581323=" + URLEncoder.encode(message, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                success = false;
            }

            try {
                // A new client is built for each send.
                OkHttpClient httpClient = new OkHttpClient();
                RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, urlParams);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.post(body);
                // execute() blocks this background thread and throws IOException only for
                // transport failures. Any HTTP reply, including an error status, leaves success
                // true.
                httpClient.newCall(requestBuilder.build()).execute();
            } catch (IOException e) {
                success = false;
            }

            return success;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // onPostExecute runs on the main thread, so the views can be changed here.
            sendButton.setClickable(true);
            // Only the message is cleared, whether or not the send succeeded; email and subject
            // stay filled for another try.
            messageInput.setText(null);
            Toast.makeText(getApplicationContext(),
                    result ? "Message successfully sent!" : "There was some error in sending message. Please try again after some time.",
                    Toast.LENGTH_LONG).show();
        }
    }


}
