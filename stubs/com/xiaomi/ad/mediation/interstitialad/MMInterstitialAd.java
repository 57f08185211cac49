// Stand-in for a served interstitial: showing it tells that it was shown and then closed.
package com.xiaomi.ad.mediation.interstitialad;

public class MMInterstitialAd {
    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }

    public void show(AdInsertActionListener listener) {
        listener.onAdShow();
        listener.onAdDismissed();
    }
}
