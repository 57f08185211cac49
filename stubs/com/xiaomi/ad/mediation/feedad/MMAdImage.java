// Stand-in for a feed ad's picture: its address.
package com.xiaomi.ad.mediation.feedad;

public class MMAdImage {
    private final String mUrl;

    MMAdImage(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
