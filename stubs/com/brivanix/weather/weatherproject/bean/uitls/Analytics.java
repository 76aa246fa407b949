// Stand-in for the analytics service, which is not part of this project: it logs each event with
// android.util.Log instead of sending it.
package com.brivanix.weather.weatherproject.bean.uitls;

import android.content.Context;
import android.util.Log;

public class Analytics {
    public static final String TAG = "Analytics";
    private static Analytics sInstance;

    public static synchronized Analytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Analytics();
        }
        return sInstance;
    }

    public void _sendEvent(String category, String action, String label) {
        Log.i(TAG, category + "/" + action + "/" + label);
    }
}
