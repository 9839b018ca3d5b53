// Stand-in for Google's User Messaging Platform, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.android.ump;

/** The stand-in asks every user alike: the age tag and the debug settings change nothing. */
public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
