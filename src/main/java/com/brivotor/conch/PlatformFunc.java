/*
 * Declares static native callbacks through which Java code reports platform login success or
 * failure, logout, the platform class name, platform view closing and activity pause and resume to
 * native code; Conch's onPause and onResume call the last two.
 */
package com.brivotor.conch;

public class PlatformFunc {
	/**
	 * Platform平台登录成功后调用
	 * @param platformUserId 平台给的UserId
	 * @param platformSession 平台给的凭证Session
	 */
	public native static void onPlatformLoginSuccess(String platformUserId, String platformSession);
	
	/**
	 * Platform平台登录失败后调用
	 */
	public native static void onPlatformLoginFailed();
	
	/**
	 * Platform平台注销后调用
	 */
	public native static void onPlatformLoginOut();
	
	/**
	 * 设置Platform平台的名字
	 */
	public native static void setPlatformClassName(String platformClassName);
	
	/**
	 * 监听Pause事件
	 */
	public native static void onActivityPause();
	
	/**
	 * 监听Resume事件
	 */
	public native static void onActivityResume();	
	
	/**
	 * 监听onPlatformViewClose事件
	 */
	public native static void onPlatformViewClose(int viewId);
		
}
