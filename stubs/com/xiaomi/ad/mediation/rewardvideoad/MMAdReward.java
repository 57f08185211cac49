// Stand-in for the reward that the ad service grants for a watched video.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
