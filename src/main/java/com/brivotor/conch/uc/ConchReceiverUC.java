/*
 * Any broadcast this receiver gets brings up this app's ConchUC activity, so the game's main
 * screen opens from outside the app.
 */
package com.brivotor.conch.uc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConchReceiverUC extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// 启动主程序
		Intent launchIntent = new Intent();
		String pkgName = context.getPackageName();
		String activityName = ConchUC.class.getName();
		launchIntent.setClassName(pkgName, activityName);
		// A broadcast receiver's context is not an activity, so starting an activity from it needs
		// the new-task flag.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(launchIntent);
	}
}
