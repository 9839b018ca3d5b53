// Stand-in for Google's User Messaging Platform, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** The stand-in treats every device as one where consent is required. */
public class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final Context context;
    private PrivacyOptionsRequirementStatus privacyOptionsStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    ConsentInformation(Context context) {
        this.context = context;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                // This stub marks privacy options as required after each successful update, where
                // the real SDK takes that status from the server's answer for the user's region.
                privacyOptionsStatus = PrivacyOptionsRequirementStatus.REQUIRED;
                success.onConsentInfoUpdateSuccess();
            } else {
                failure.onConsentInfoUpdateFailure(new FormError(FormError.INTERNET_ERROR, "No network connection"));
            }
        });
    }

    public boolean canRequestAds() {
        return UserMessagingPlatform.CONSENT.equals(UserMessagingPlatform.answer(context));
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsStatus;
    }
}
