// Stand-in for the Cocos2d-x engine's helper: keys are stored in the activity's SharedPreferences.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {
    private static SharedPreferences sPreferences;

    static void init(Activity activity) {
        sPreferences = activity.getPreferences(Context.MODE_PRIVATE);
    }

    public static void setBoolForKey(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return sPreferences.getBoolean(key, defaultValue);
    }
}
