// Stand-in for a served feed ad: its title, description and picture address come from the settings
// mimo.feed.title, mimo.feed.description and mimo.feed.image (system properties) when it is served.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    public interface FeedAdInteractionListener {
        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdShown(MMFeedAd ad);
    }

    public interface FeedAdVideoListener {
    }

    /**
     * Here the text is read from a system property as each ad is built, empty when unset; a real
     * ad carries what the service served.
     */
    private final String mTitle = System.getProperty("mimo.feed.title", "");
    private final String mDescription = System.getProperty("mimo.feed.description", "");
    private final List<MMAdImage> mImageList =
            Collections.singletonList(new MMAdImage(System.getProperty("mimo.feed.image", "")));

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<MMAdImage> getImageList() {
        return mImageList;
    }

    public void registerView(Context context, ViewGroup container, View view, List<View> clickViews,
            List<View> creativeViews, ViewGroup.LayoutParams layoutParams,
            final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        listener.onAdShown(this);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }
}
