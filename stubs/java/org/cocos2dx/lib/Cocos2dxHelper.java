// Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt here).
package org.cocos2dx.lib;

import android.os.Process;
import android.util.Log;

public class Cocos2dxHelper {
	public static void terminateProcess() {
		Log.i("Cocos2dxHelper", "terminateProcess");
		Process.killProcess(Process.myPid());
	}
}
