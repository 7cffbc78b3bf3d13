/*
 * Starts the UC game SDK when the activity is created. It then chains the SDK's callbacks: init
 * success starts login, login success shows the float button and passes the session id to the
 * game. onCreate registers the logout listener, sets landscape mode and starts init. It also hands
 * the login and pay listeners to PlatformUCGameFunc and creates the main-thread Handler that class
 * posts to. Results for the game side go through runOnGLThread, and login state is kept in the
 * shared UCConstant instance.
 */
package com.brivotor.conch.uc;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.OrderInfo;

import com.brivotor.conch.Conch;
import com.brivotor.conch.PlatformFunc;

public class ConchUC extends Conch {
	/**
	 * Counts init failures for this activity and is never reset; with a limit of 10, failure 1
	 * through failure 9 each trigger one more init, so at most 10 init attempts run in total.
	 */
	private int initRetryTimes = 0;
	private static final int INIT_MAX_RETRY_TIMES = 10;
	/**
	 * One instance per activity, holding the game parameters passed to every init call and the
	 * isLogin flag read by the login listener.
	 */
	UCConstant ucConstant = new UCConstant();

	UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statuscode, String data) {
			switch (statuscode) {
			default:
				// Every logout status, whatever its code, is handed to the game on the GL thread,
				// like the other platform notices in this class.
				runOnGLThread(new Runnable() {
					@Override
					public void run() {
						PlatformFunc.onPlatformLoginOut();
					}
				});
				break;
			}
		}
	};
	UCCallbackListener<String> initListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statuscode, String data) {
			Log.v(TAG, "msg " + data);
			switch (statuscode) {
			case 0: // success
				Log.v(TAG, "init succeeded");
				try {
					Log.v(TAG, "UCGameSDK call login");
					// Login starts straight after a successful init, so the player sees the login
					// screen without the game asking for it.
					UCGameSDK.defaultSDK().login(ConchUC.this, loginListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
				break;

			case -100: // init failed, retry a limited number of times
				Log.v(TAG, "Failed initing UC game sdk, code="+statuscode+", msg="+data);
				initRetryTimes++;
				if (initRetryTimes < INIT_MAX_RETRY_TIMES) {
					try {
						// Each retry reuses this same listener, so a later failure comes back here
						// and is counted again.
						UCGameSDK.defaultSDK().initSDK(getApplicationContext(),
								UCLogLevel.DEBUG, true, ucConstant.gpi, initListener);
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
			}

		}
	};
	UCCallbackListener<String> floatMenuListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statuscode, String data) {
			switch (statuscode) {
			default:
				break;
			}
		}

	};

	UCCallbackListener<String> loginListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statuscode, String data) {
			Log.v(TAG, "loginListener msg "+data);

			switch (statuscode) {
			case 0: // success
				Log.v(TAG, "login SUCCESS");
				// Set before the float button is made, so a later login-window exit (-600) is no
				// longer reported as a failure; nothing shown resets it.
				ucConstant.isLogin = true;
				// 登录成功之后再显示浮点
				try {
					UCGameSDK.defaultSDK().createFloatButton(ConchUC.this,
							floatMenuListener);
					UCGameSDK.defaultSDK().showFloatButton(ConchUC.this, 100,
							30, true);
				} catch (UCCallbackListenerNullException e1) {
					e1.printStackTrace();
				} catch (UCFloatButtonCreateException e1) {
					e1.printStackTrace();
				}
				Log.v(TAG, "login sid "+ UCGameSDK.defaultSDK().getSid());
				runOnGLThread(new Runnable() {
					@Override
					public void run() {	
						// The session id is read again when the runnable runs on the GL thread and
						// is passed together with the fixed platform tag "uc".
						PlatformFunc.onPlatformLoginSuccess(UCGameSDK.defaultSDK().getSid(), "uc");
					}
				});
				break;
			case -600: // login window exited
				Log.v(TAG, "login LOGIN_EXIT");
				// Closing the login window counts as a failure only if no login has succeeded yet.
				if (!ucConstant.isLogin) {
					runOnGLThread(new Runnable() {
						@Override
						public void run() {
							PlatformFunc.onPlatformLoginFailed();
						}
					});
				}
				break;
			default:
				// Any status other than 0 and -600 is reported as a failure, even after an earlier
				// success.
				Log.v(TAG, "登陆失败");
				runOnGLThread(new Runnable() {
					@Override
					public void run() {
						PlatformFunc.onPlatformLoginFailed();
					}
				});
				break;
			}
		}
	};

	UCCallbackListener<OrderInfo> payCallbackListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statuscode, OrderInfo data) {
			switch (statuscode) {
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// The logout listener is set before init, so a logout is delivered whenever it happens
			// after startup.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			UCGameSDK.defaultSDK().initSDK(getApplicationContext(),
					UCLogLevel.ERROR, false, ucConstant.gpi, initListener);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
			
		// Stored statically so that later login and pay calls made through PlatformUCGameFunc
		// report to these same listeners.
		PlatformUCGameFunc.setLoginListener(loginListener);
		PlatformUCGameFunc.setPayListener(payCallbackListener);

		super.onCreate(savedInstanceState);
		// onCreate runs on the main thread, so this Handler posts to it. Every PlatformUCGameFunc
		// call that posts work needs this field set first, or it fails on a null handler.
		PlatformUCGameFunc.mMainHandler = new Handler();
		
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				PlatformFunc.setPlatformClassName("com/brivotor/conch/uc/PlatformUCGameFunc");
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the float button that the login listener created.
		UCGameSDK.defaultSDK().destoryFloatButton(this);
	}
	
}
