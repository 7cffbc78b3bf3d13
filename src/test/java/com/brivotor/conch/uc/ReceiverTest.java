/*
 * Both a broadcast to ConchReceiverUC and a direct call to ConchReceiver.onReceive must start
 * ConchUC with NEW_TASK as its only flag.
 */
package com.brivotor.conch.uc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.brivotor.conch.ConchReceiver;

public class ReceiverTest extends ConchUCCase {
	private final Application app = RuntimeEnvironment.getApplication();

	private void assertGameStartedInANewTask() {
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ConchUC.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}

	@Test
	public void broadcastsRelaunchTheGame() {
		// A sent broadcast is delivered on the main looper, hence idle(). The direct onReceive
		// call below runs at once.
		app.sendBroadcast(new Intent(app, ConchReceiverUC.class));
		idle();
		assertGameStartedInANewTask();

		start();
		new ConchReceiver().onReceive(app, new Intent());
		assertGameStartedInANewTask();
	}
}
