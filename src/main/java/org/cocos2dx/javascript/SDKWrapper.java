package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Hands the activity's life cycle on to the SDKs that this build bundles. This build bundles no SDK
 * service behind the wrapper, so it keeps what it is given and the life-cycle calls have nothing to
 * forward to.
 */
public class SDKWrapper {
	private static SDKWrapper mInstance;
	private Context mContext;
	private GLSurfaceView mGLSurfaceView;

	public static SDKWrapper getInstance() {
		if (mInstance == null) {
			mInstance = new SDKWrapper();
		}
		return mInstance;
	}

	public void init(Context context) {
		mContext = context;
	}

	public void setGLSurfaceView(GLSurfaceView view, Context context) {
		mGLSurfaceView = view;
		mContext = context;
	}

	public void onResume() {}

	public void onPause() {}

	public void onDestroy() {}

	public void onStart() {}

	public void onStop() {}

	public void onRestart() {}

	public void onNewIntent(Intent intent) {}

	public void onBackPressed() {}

	public void onSaveInstanceState(Bundle outState) {}

	public void onRestoreInstanceState(Bundle savedInstanceState) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onConfigurationChanged(Configuration newConfig) {}
}
