// Stand-in for Firebase Analytics' FirebaseAnalytics: not the real library, written from the app's calls only.
// Nothing is sent anywhere; logEvent writes the event name and its parameters to android.util.Log.
// The app reaches it through the Kotlin property Firebase.analytics (analytics/ktx/Analytics.kt).
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;
import java.util.TreeSet;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("logEvent: ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i(TAG, text.append('}').toString());
    }
}
