// Stand-in for the ad service's SDK, which is not served here: no network, every load succeeds at once.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
