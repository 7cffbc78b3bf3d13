/*
 * Launches ConchUC through ConchUCCase and judges its start, pause, destroy and login handling by
 * what the app, the engine stub and the SDK stub log, and by the window and context it leaves
 * behind. logged() returns whole messages, so a message counts only when it is logged in full
 * under its tag.
 */
package com.brivotor.conch.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.uc.gamesdk.UCGameSDK;

import com.brivotor.conch.JNIFunc;

public class ConchUCTest extends ConchUCCase {
	@Test
	public void startKeepsTheScreenOnAndLogsIn() {
		ConchUC activity = start().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof ConchApplicationUC);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(activity, JNIFunc.mContext);
		assertTrue(logged("Cocos2dxActivity").contains("engine activity started"));
		// The SDK stub logs "shown" only once a float button exists, and it creates one only after
		// a login has set a session id, so this also proves that the login came first.
		assertTrue(logged("UCGameSDK").contains("float button shown"));
		List<String> game = logged("conch");
		assertTrue(game.contains("onActivityResume()"));
		assertTrue(game.contains("onPlatformLoginSuccess(" + UCGameSDK.defaultSDK().getSid() + ", uc)"));
	}

	@Test
	public void theGameFindsThePlatformClass() {
		start();

		assertTrue(logged("conch").contains("setPlatformClassName(com/brivotor/conch/uc/PlatformUCGameFunc): found"));
	}

	@Test
	public void pauseTellsTheGame() {
		start().pause();

		assertTrue(logged("conch").contains("onActivityPause()"));
	}

	@Test
	public void failedInitIsCalledTenTimesInAll() {
		// The SDK stub is one shared object, and ConchUCCase's @After sets both answers back to 0,
		// so this code does not reach later tests.
		UCGameSDK.defaultSDK().answerInit(-100);
		start();

		int initCalls = 0;
		for (String message : logged("UCGameSDK")) {
			initCalls += message.startsWith("initSDK") ? 1 : 0;
		}
		// The stub logs one initSDK line per call. With every answer at -100, the app stops after
		// ten calls and never reaches login.
		assertEquals(10, initCalls);
		assertFalse(logged("UCGameSDK").contains("login"));
	}

	@Test
	public void loginWindowExitBeforeAnyLoginIsAFailedLogin() {
		UCGameSDK.defaultSDK().answerLogin(-600);
		start();

		assertTrue(logged("conch").contains("onPlatformLoginFailed()"));
	}

	@Test
	public void afterALoginOnlyOtherFailuresAreFailedLogins() {
		start();
		UCGameSDK.defaultSDK().answerLogin(-600);
		PlatformUCGameFunc.showPlatformLoginView();
		// The stub posts its answer to the main looper, so idle() has to run before the log is
		// read.
		idle();
		assertFalse(logged("conch").contains("onPlatformLoginFailed()"));

		UCGameSDK.defaultSDK().answerLogin(-10);
		PlatformUCGameFunc.showPlatformLoginView();
		idle();
		assertTrue(logged("conch").contains("onPlatformLoginFailed()"));
	}

	@Test
	public void destroyRemovesTheFloatButton() {
		start().pause().stop().destroy();

		assertTrue(logged("UCGameSDK").contains("float button destroyed"));
	}
}
