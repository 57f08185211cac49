// Stand-in for the game center sign-in service: sign-in succeeds at once, and exit is confirmed
// without a dialog.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(0, new MiAccountInfo());
    }

    /** Answers 10001: exit confirmed. */
    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
