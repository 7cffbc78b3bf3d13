/*
 * Static entry points that ConchUC registers with PlatformFunc by class name, so the game can
 * drive login, logout, payment, exit and popups. The listeners and mMainHandler are filled in by
 * ConchUC.onCreate and must be set before any method that posts to the handler. SDK calls are
 * posted to that main-thread handler, most of them after 100 ms. The login and wait popups are
 * shown and dismissed on the UI thread of JNIFunc.mContext, and their current instances are kept
 * in two static fields.
 */
package com.brivotor.conch.uc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.PopupWindow;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.brivotor.conch.JNIFunc;
import com.brivotor.conch.LoginWindow;
import com.brivotor.conch.WaitWindow;

public class PlatformUCGameFunc {

    private static String TAG = PlatformUCGameFunc.class.getSimpleName();
    public static Activity mContext = null;
    private static UCCallbackListener<String> loginListener;
    private static UCCallbackListener<OrderInfo> payListener;
    public static Handler mMainHandler;
    /**
     * The popup now showing of each kind, or null. They are read and written only inside
     * updateWindow's UI-thread runnable, so no locking is needed.
     */
    static PopupWindow loginWindow;
    static PopupWindow waitWindow;

    public static void setLoginListener(
            UCCallbackListener<String> loginCallbackListener) {
        loginListener = loginCallbackListener;
    }

    public static void setPayListener(
            UCCallbackListener<OrderInfo> payCallbackListener) {
        payListener = payCallbackListener;
    }
    		
    public static void dealPlatformJumpUrl(String url) {
        // Parsed on the calling thread; only starting the viewer activity has to run on the UI
        // thread.
        final Uri uri = Uri.parse(url);
        // Does nothing until Conch.onCreate has set the game activity.
        if (JNIFunc.mContext != null) {
            JNIFunc.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.v(TAG, "跳转网页");
                    JNIFunc.mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });
        }
    }
    
    /**
     * Handled just like a jump: the given url is opened with an ACTION_VIEW intent.
     */
    public static void dealPlatformEvaluation(String url) {
    	dealPlatformJumpUrl(url);
    }

    public static void dealEnterPlatform() {
        Log.v(TAG, "java jni dealEnterPlatform");
    }

    public static void showPlatformLoginView() {
        Log.v(TAG, "java jni showPlatformLoginView");
        // The SDK login runs 100 ms later on the main thread, after the login popup is queued on
        // the UI thread. It uses the listener that ConchUC stored, so results arrive in
        // ConchUC.loginListener.
        mMainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                showLoginWindow();
                try {
                	Log.v(TAG, "UCGameSDK call login");
                	UCGameSDK.defaultSDK().login(JNIFunc.mContext, loginListener);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    public static void showLoginWindow() {
        updateWindow(true, true);
    }

    public static void dismissLoginWindow() {
        updateWindow(true, false);
    }

    public static void showWaitWindow() {
        updateWindow(false, true);
    }

    public static void dismissWaitWindow() {
        updateWindow(false, false);
    }

    /**
     * On the main thread, dismisses the login (or wait) window shown before and, when show is
     * true, shows a new one centred over the game activity.
     */
    private static void updateWindow(final boolean login, final boolean show) {
        // Read on the calling thread; if JNIFunc.mContext is still null, this throws before
        // anything is posted.
        final Activity activity = JNIFunc.mContext;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PopupWindow window = login ? loginWindow : waitWindow;
                // The earlier popup of the same kind is dismissed first, so showing twice replaces
                // the window instead of stacking it. For example, two showWaitWindow calls leave
                // one wait window on screen.
                if (window != null) {
                    window.dismiss();
                }
                // When show is false the result is null, so the field below is cleared along with
                // the dismissal.
                window = !show ? null : login ? new LoginWindow(activity) : new WaitWindow(activity);
                if (window != null) {
                    window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
                if (login) {
                    loginWindow = window;
                } else {
                    waitWindow = window;
                }
            }
        });
    }

    /**
     * Logs the player out of the platform; the SDK's logout notice tells the game.
     */
    public static void dealPlatformLoginOut(int type) {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() { 
            	// Runs on the main thread; the game hears of the logout through the listener
            	// ConchUC registered with setLogoutNotifyListener.
            	UCGameSDK.defaultSDK().logout();
            }
        }, 100);
    }

    public static void showPlatformLoginOutView() {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() { 
            	// This posts again with its own 100 ms delay, so logout runs about 200 ms after
            	// this method is called.
            	dealPlatformLoginOut(0);
            }
        }, 100);
    }

    public static void showPlatformRechargeView(int zoneId, int playerId,
            int price, String cpOrderId) {
    	final PaymentInfo info = new PaymentInfo();  
    	info.setAllowContinuousPay(true);  
    	// Built on the calling thread and captured as final. For player 42 in zone 3 the custom
    	// info is "42@3" and the role id is "42"; cpOrderId is sent as the role name.
    	info.setCustomInfo(playerId + "@" + zoneId);
    	info.setServerId(UCConstant.SERVERID);  
    	info.setRoleId("" + playerId);  
    	info.setRoleName(cpOrderId);  
    	info.setAmount(price);  
    	mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Pay results go to the pay listener ConchUC stored through setPayListener.
                    UCGameSDK.defaultSDK().pay(JNIFunc.mContext, info, payListener);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    public static void showPlatformCardBuyView(int zoneId, int playerId,
            int price, String cardNo, String cardPwd, int cardType) {

    }

    public static String getNikename() {
    	// Returns the same fixed guest-account label whether or not anyone is logged in.
    	return "游客帐号";
    }
    
    public static void dealPlatformExitGame() {
    	// Posted without delay. The float button is removed before the SDK exits, and any
    	// exception is caught so that the exit path cannot crash the main thread.
    	mMainHandler.post(new Runnable() {			
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().destoryFloatButton(JNIFunc.mContext);
					UCGameSDK.defaultSDK().exitSDK();
					Log.v(TAG, "java jni dealPlatformExitGame");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
    }
}
