// Stand-in for the analytics SDK's game set-up call: the call is only logged with its argument.
package com.umeng.a.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void c(Context context) {
        Log.i(a_2.class.getName(), "c(" + context + ")");
    }
}
