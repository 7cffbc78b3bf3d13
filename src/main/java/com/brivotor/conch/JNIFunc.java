package com.brivotor.conch;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Holds the game activity and the names of the files that the update check and loadLib use, all
 * in the activity's files folder.
 */
public class JNIFunc {
	/** The version file: its first line is a JSON array [package version, code version]. */
	public static final String VERSION_NAME = "version";
	/** A new update library that has not been taken into use yet. */
	public static final String NEW_LIB_NAME = "libconch_new.so";
	/** The stored update library, loaded in place of the bundled one. */
	public static final String LIB_NAME = "libconch.so";

	/**
	 * Null until setContext runs; getApplicationVersion dereferences it, so it throws if called
	 * before then.
	 */
	public static Activity mContext = null;

	public static void setContext(Activity context) {
		mContext = context;
	}

	/**
	 * The installed package's versionName, such as "1.0".
	 */
	public static String getApplicationVersion() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			// Callers get an empty string rather than null when the package can't be found.
			return "";
		}
	}
}
