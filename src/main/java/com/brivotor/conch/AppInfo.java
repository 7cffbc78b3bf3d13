/*
 * Declares three static native String getters for the game's app ID, key and secret, supplied by
 * the loaded native library.
 */
package com.brivotor.conch;

public class AppInfo {
	/**
	 * 获取游戏的应用ID
	 */
	public native static String getAppId();
	
	/**
	 * 获取游戏的应用KEY
	 */
	public native static String getAppKey();
	
	/**
	 * 获取游戏的应用SECRET
	 */
	public native static String getAppSecret();

}
