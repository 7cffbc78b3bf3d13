// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): a plain Activity
// with no GL view, whose GL thread is the calling thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("Cocos2dxActivity", "engine activity started");
	}

	/** The stand-in has no GL thread, so the task runs at once. */
	public void runOnGLThread(Runnable runnable) {
		// cocos2d-x itself queues it instead.
		runnable.run();
	}
}
