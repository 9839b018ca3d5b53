// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
