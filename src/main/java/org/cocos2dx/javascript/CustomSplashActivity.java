package org.cocos2dx.javascript;

/**
 * Holds the interstitial cooldown that AppActivity reads; no splash screen is built here.
 */
public class CustomSplashActivity {
	/** Seconds after an interstitial is shown before another one may show. */
	public static int adcd = 30;
}
