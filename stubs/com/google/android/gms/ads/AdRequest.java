// Stand-in (stubs/, see README) for the ad service's request. No ad is ever served: AdView and
// InterstitialAd answer every load with ERROR_CODE_NO_FILL, as the real service does when it has
// no ad.
package com.google.android.gms.ads;

public class AdRequest {
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
