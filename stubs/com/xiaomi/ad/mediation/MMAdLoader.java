// Stand-in for the ad service's loaders: each answers a load later on the main thread, as a service
// answers after the call returns.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

public abstract class MMAdLoader {
    public void onCreate() {
    }

    protected void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
