/*
 * Drives PlatformUCGameFunc's static calls on a started ConchUC. It checks their effects in the
 * SDK stub's log, the session id, the popup windows, the started intents and the wait window's
 * layout. A call whose SDK answer is posted to the main looper is followed by idle() before any
 * check.
 */
package com.brivotor.conch.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Collections;

import org.junit.Test;

import cn.uc.gamesdk.UCGameSDK;

import com.brivotor.conch.WaitWindow;

public class PlatformUCGameFuncTest extends ConchUCCase {
	@Test
	public void loginViewShowsTheLoginWindowAndLogsIn() {
		start();
		PlatformUCGameFunc.showPlatformLoginView();
		idle();

		assertTrue(PlatformUCGameFunc.loginWindow.isShowing());
		// One login comes from start() itself and one from showPlatformLoginView, so the count is
		// exactly two.
		assertEquals(2, Collections.frequency(logged("UCGameSDK"), "login"));
	}

	@Test
	public void loginAndWaitWindowsShowOverTheGameAndGoAway() {
		start();
		PlatformUCGameFunc.showLoginWindow();
		PlatformUCGameFunc.showWaitWindow();
		// Keeping the shown windows in locals means the checks after dismissing look at the same
		// objects, even if the fields change.
		PopupWindow login = PlatformUCGameFunc.loginWindow;
		PopupWindow wait = PlatformUCGameFunc.waitWindow;
		assertTrue(login.isShowing());
		assertTrue(wait.isShowing());

		PlatformUCGameFunc.dismissLoginWindow();
		PlatformUCGameFunc.dismissWaitWindow();
		assertFalse(login.isShowing());
		assertFalse(wait.isShowing());
	}

	@Test
	public void waitWindowKeepsRoomForItsSpinner() {
		ViewGroup layout = (ViewGroup) new WaitWindow(start().get()).getContentView();
		// The layout is measured at exactly 400 by 100. The spinner is the first child of the
		// first column.
		layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

		ViewGroup spinnerColumn = (ViewGroup) layout.getChildAt(0);
		int spinnerWidth = spinnerColumn.getChildAt(0).getMeasuredWidth();
		assertTrue(spinnerWidth > 0);
		assertTrue(spinnerColumn.getMeasuredWidth() >= spinnerWidth);
	}

	@Test
	public void jumpUrlOpensThePageFromTheGame() {
		ConchUC activity = start().get();
		PlatformUCGameFunc.dealPlatformJumpUrl("https://example.org/news");
		idle();

		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.org/news"), view.getData());
	}

	@Test
	public void logoutLogsThePlayerOutAndTellsTheGame() {
		start();
		PlatformUCGameFunc.showPlatformLoginOutView();
		idle();

		assertNull(UCGameSDK.defaultSDK().getSid());
		assertTrue(logged("conch").contains("onPlatformLoginOut()"));
	}

	@Test
	public void rechargePaysThePlayersOrder() {
		start();
		// Traced from the expected log: the second argument, 42, becomes roleId and the part of
		// customInfo before @. The first, 3, follows the @; 600 becomes the float amount 600.0;
		// and order-7 becomes roleName.
		PlatformUCGameFunc.showPlatformRechargeView(3, 42, 600, "order-7");
		idle();

		assertTrue(logged("UCGameSDK").contains("pay customInfo=42@3 serverId=" + UCConstant.SERVERID
				+ " roleId=42 roleName=order-7 amount=600.0 allowContinuousPay=true"));
	}

	@Test
	public void exitRemovesTheFloatButtonAndEndsTheSdk() {
		start();
		PlatformUCGameFunc.dealPlatformExitGame();
		idle();

		assertTrue(logged("UCGameSDK").contains("float button destroyed"));
		assertTrue(logged("UCGameSDK").contains("exitSDK"));
	}

	@Test
	public void nicknameIsTheGuestAccount() {
		// Called without start(), so the nickname needs no activity or login.
		assertEquals("游客帐号", PlatformUCGameFunc.getNikename());
	}
}
