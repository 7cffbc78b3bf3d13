// Stand-in for the channel's game SDK (sign-in and billing services are not rebuilt here). It keeps
// the session in memory, logs what each call receives and answers its listeners later on the main
// looper, as the service would. Init and login succeed, unless a test's own call says otherwise, and
// pay always answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK sdk = new UCGameSDK();

	private int initAnswer = 0;
	private int loginAnswer = 0;
	private String sid;
	private boolean floatButtonCreated;
	private UCCallbackListener<String> logoutListener;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** For tests: the code that the next init calls answer. */
	public void answerInit(int code) {
		initAnswer = code;
	}

	/** For tests: the code that the next login calls answer. */
	public void answerLogin(int code) {
		loginAnswer = code;
	}

	private static <T> void answer(final UCCallbackListener<T> listener, final int code, final T data)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.callback(code, data);
			}
		});
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		Log.i(TAG, "setOrientation " + orientation);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo gpi,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		Log.i(TAG, "initSDK " + logLevel + " debug=" + debug + " " + gpi);
		answer(listener, initAnswer, initAnswer == 0 ? "init succeeded" : "init failed");
	}

	public void login(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		Log.i(TAG, "login");
		if (loginAnswer == 0) {
			sid = UUID.randomUUID().toString();
		}
		answer(listener, loginAnswer, loginAnswer == 0 ? "login succeeded" : "login failed");
	}

	public String getSid() {
		return sid;
	}

	public void logout() {
		Log.i(TAG, "logout " + sid);
		sid = null;
		if (logoutListener != null) {
			try {
				answer(logoutListener, 0, "logout succeeded");
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		}
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		if (sid == null) {
			throw new UCFloatButtonCreateException();
		}
		floatButtonCreated = true;
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) {
		Log.i(TAG, "float button " + (floatButtonCreated && visible ? "shown" : "not shown"));
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonCreated = false;
		Log.i(TAG, "float button destroyed");
	}

	public void exitSDK() {
		Log.i(TAG, "exitSDK");
		sid = null;
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		Log.i(TAG, "pay " + info);
		// The stand-in takes no payment: it answers unpaid (-1) with no order.
		answer(listener, -1, null);
	}
}
