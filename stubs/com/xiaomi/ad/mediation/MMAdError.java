// Stand-in for the ad service's error report.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;
}
