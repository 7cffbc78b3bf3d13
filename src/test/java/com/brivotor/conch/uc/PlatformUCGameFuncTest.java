package com.brivotor.conch.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlatformUCGameFuncTest extends ConchUCCase {
	@Test
	public void rechargePaysThePlayersOrder() {
		start();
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
		assertEquals("游客帐号", PlatformUCGameFunc.getNikename());
	}
}
