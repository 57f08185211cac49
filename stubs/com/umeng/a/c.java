// Stand-in for the analytics SDK's session calls: each call is only logged with its arguments.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class c {
    public enum a_2 { E_UM_GAME }

    private static final String TAG = c.class.getName();

    public static void a(Context context, a_2 type) {
        Log.i(TAG, "a(" + context + ", " + type + ")");
    }

    public static void b(Context context) {
        Log.i(TAG, "b(" + context + ")");
    }

    public static void a(Context context) {
        Log.i(TAG, "a(" + context + ")");
    }
}
