// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The stand-in's loads: every ad unit but an empty one fills, and the result comes later on the main thread. */
    public static void post(String adUnitId, Runnable loaded, AdLoadFailure failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Empty ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public interface AdLoadFailure {
        void onAdFailedToLoad(LoadAdError error);
    }
}
