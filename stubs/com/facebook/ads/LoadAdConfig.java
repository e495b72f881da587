// Stand-in for the ad service's SDK, which is not served here: no network, every load succeeds at once.
package com.facebook.ads;

/** What buildLoadAdConfig() builds: the listener that the load reports to. */
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
