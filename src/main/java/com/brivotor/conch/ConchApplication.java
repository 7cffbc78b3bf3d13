/*
 * Application subclass whose onCreate only calls the superclass.
 */
package com.brivotor.conch;

import android.app.Application;

public class ConchApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
