/*
 * Application subclass that adds nothing to the framework's default startup.
 */
package com.brivotor.conch.uc;

import android.app.Application;

public class ConchApplicationUC extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
