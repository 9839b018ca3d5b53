// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.android.gms.ads;

import android.os.Bundle;

/** The stand-in serves every network alike, so a request carries nothing that its loads read. */
public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
