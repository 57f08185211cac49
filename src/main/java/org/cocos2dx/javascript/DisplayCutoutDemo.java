/*
 * Makes the activity's window full screen and lets its content extend into the display cutout
 * along the short edges of the screen.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets the activity's window lay its content into the display cutout (刘海区域), full screen.
 */
public class DisplayCutoutDemo {
	private Activity mActivity;

	public DisplayCutoutDemo(Activity activity) {
		mActivity = activity;
	}

	/**
	 * The layoutInDisplayCutoutMode field and its constants exist only from API 28, so callers
	 * must check the SDK level before calling this.
	 */
	@RequiresApi(api = Build.VERSION_CODES.P)
	public void openFullScreenModel() {
		Window window = mActivity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WindowManager.LayoutParams params = window.getAttributes();
		params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		// Changes to the fetched params reach the window only when they are set back here.
		window.setAttributes(params);
	}
}
