// Stand-in for Google's User Messaging Platform, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/** The consent form and the privacy options form are one dialog; the answer is kept in SharedPreferences. */
public class UserMessagingPlatform {
    static final String CONSENT = "Consent";
    static final String NO_CONSENT = "Do not consent";
    private static final String KEY = "answer";

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    static String answer(Context context) {
        return preferences(context).getString(KEY, null);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        // This stub shows the form whenever no answer is stored, without checking whether consent
        // is required, where the real SDK decides from the consent status the update fetched.
        if (answer(activity) == null) showPrivacyOptionsForm(activity, listener);
        else listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        DialogInterface.OnClickListener store = (dialog, which) -> preferences(activity).edit()
                .putString(KEY, which == DialogInterface.BUTTON_POSITIVE ? CONSENT : NO_CONSENT).apply();
        new AlertDialog.Builder(activity)
                .setMessage("May the ads in this app use your data?")
                .setPositiveButton(CONSENT, store)
                .setNegativeButton(NO_CONSENT, store)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
