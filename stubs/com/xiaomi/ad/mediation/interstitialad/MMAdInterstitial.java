// Stand-in for the ad service's interstitial loader: every load serves one ready ad.
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial extends MMAdLoader {
    public interface InsertAdListener {
        void onInsertAdLoadError(MMAdError error);

        void onInsertAdLoaded(List<MMInterstitialAd> list);
    }

    public MMAdInterstitial(Context context, String adId) {
    }

    public void load(MMAdConfig config, final InsertAdListener listener) {
        // Every load succeeds here; the real loader can also report load errors.
        answer(() -> listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd())));
    }
}
