package com.obmebex.app.analytics;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.authentication.UserPrefs_;

/**
 * Stand-in for the analytics service, which is not part of this code: it logs the stored user's id.
 */
public final class AnalyticsHolder {
    public static void registerUser() {
        Log.i("AnalyticsHolder", "user " + new UserPrefs_(ObmebexApplication_.getInstance()).userId().get());
    }
}
