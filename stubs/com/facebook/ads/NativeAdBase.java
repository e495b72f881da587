// Stand-in for the ad service's SDK, which is not served here: no network, every load succeeds at once.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    /** Nothing is held here to release. */
    public void destroy() {
    }

    public enum MediaCacheFlag {
        ALL
    }
}
