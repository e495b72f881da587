// Stand-in for the ad service's SDK, which is not served here: no network, every load succeeds at once.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner: a plain view that reads "Ad" once loaded. */
public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        setText("Ad");
    }

    /** Nothing is held here to release. */
    public void destroy() {
    }
}
