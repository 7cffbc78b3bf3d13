/*
 * On any broadcast, starts the activity whose class matches JNIFunc.mContext, inside the receiving
 * app's package.
 */
package com.brivotor.conch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConchReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent gameIntent = new Intent();
		String packageName = context.getPackageName();
		// Depends on JNIFunc.mContext being set, as Conch.onCreate does through setContext.
		String activityName = JNIFunc.mContext.getClass().getName();
		gameIntent.setClassName(packageName, activityName);
		// Needed because a receiver's context is not an activity.
		gameIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(gameIntent);
	}


}
