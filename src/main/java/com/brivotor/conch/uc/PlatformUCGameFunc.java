package com.brivotor.conch.uc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.brivotor.conch.JNIFunc;

/**
 * Static entry points called from the game side; most work is posted to the main handler created
 * by ConchUC.
 */
public class PlatformUCGameFunc {

    private static String TAG = PlatformUCGameFunc.class.getSimpleName();
    public static Activity mContext = null;
    private static UCCallbackListener<String> loginListener;
    private static UCCallbackListener<OrderInfo> payListener;
    public static Handler mMainHandler;

    public static void setLoginListener(
            UCCallbackListener<String> loginCallbackListener) {
        loginListener = loginCallbackListener;
    }

    public static void setPayListener(
            UCCallbackListener<OrderInfo> payCallbackListener) {
        payListener = payCallbackListener;
    }
    		
    public static void dealPlatformJumpUrl(String url) {
        final Uri uri = Uri.parse(url);
        // Does nothing until mContext is assigned; this class never sets it.
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.v("PlatformUCGameFunc", "跳转网页");
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });
        }
    }
    
    public static void dealPlatformEvaluation(String url) {
    	dealPlatformJumpUrl(url);
    }

    public static void dealEnterPlatform() {
        Log.v(TAG, "java jni dealEnterPlatform");
    }

    public static void showPlatformLoginView() {
        Log.v(TAG, "java jni showPlatformLoginView");
        // Login is posted with a 100 ms delay on the main thread; it needs mMainHandler set and
        // loginListener registered beforehand.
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

    }

    public static void dismissLoginWindow() {

    }

    public static void showWaitWindow() {

    }

    public static void dismissWaitWindow() {

    }

    /**
     * The posted task is empty, so logging out currently has no effect.
     */
    public static void dealPlatformLoginOut(int type) {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() { 
            }
        }, 100);
    }

    public static void showPlatformLoginOutView() {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() { 
            	dealPlatformLoginOut(0);
            }
        }, 100);
    }

    public static void showPlatformRechargeView(int zoneId, int playerId,
            int price, String cpOrderId) {
    	final PaymentInfo info = new PaymentInfo();  
    	info.setAllowContinuousPay(true);  
    	// Custom info has the form playerId@zoneId, e.g. player 42 in zone 3 gives "42@3".
    	info.setCustomInfo(playerId + "@" + zoneId);
    	info.setServerId(UCConstant.SERVERID);  
    	info.setRoleId("" + playerId);  
    	// The order id is passed in the role-name field.
    	info.setRoleName(cpOrderId);  
    	info.setAmount(price);  
    	mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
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
    	return "游客帐号";
    }
    
    public static void dealPlatformExitGame() {
    	// Posted without delay; exceptions from the SDK calls are caught and logged so exit cannot
    	// crash the handler thread.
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
