// Stand-in for Google's User Messaging Platform, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.android.ump;

import android.content.Context;

/** The stand-in has no debug geography: these settings change nothing. */
public class ConsentDebugSettings {
    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
