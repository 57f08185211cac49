/*
 * Sends a login result code to script as a call to window.jsb.onLoginResult, guarded so that
 * nothing runs when script has not defined that handler.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Reports native results to script.
 */
public class OppoNativeUtils {
	public static void onLoginResult(int code) {
		Cocos2dxJavascriptJavaBridge.evalString("if (window && window.jsb && window.jsb.onLoginResult) window.jsb.onLoginResult(" + code + ")");
	}
}
