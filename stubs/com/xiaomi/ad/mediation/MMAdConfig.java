// Stand-in for the ad service's request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private Activity insertActivity;
    private Activity rewardVideoActivity;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }
}
