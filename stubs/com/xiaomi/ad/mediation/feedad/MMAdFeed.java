// Stand-in for the ad service's feed ad loader: every load serves adCount ready ads.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed extends MMAdLoader {
    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> adList);
    }

    public MMAdFeed(Context context, String adId) {
    }

    public void load(final MMAdConfig config, final FeedAdListener listener) {
        // Every load succeeds here with adCount ads; the real loader can also report load errors.
        answer(() -> {
            List<MMFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < config.adCount; i++) {
                ads.add(new MMFeedAd());
            }
            listener.onFeedAdLoaded(ads);
        });
    }
}
