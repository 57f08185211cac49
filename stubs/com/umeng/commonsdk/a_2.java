// Stand-in for the analytics SDK's set-up calls: each call is only logged with its arguments.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class a_2 {
    private static final String TAG = a_2.class.getName();

    public static void a(Context context, String appId, String channel, int type, String secret) {
        Log.i(TAG, "a(" + context + ", " + appId + ", " + channel + ", " + type + ", " + secret + ")");
    }

    public static void a(boolean value) {
        Log.i(TAG, "a(" + value + ")");
    }
}
