package com.brivotor.conch.uc;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import cn.uc.gamesdk.UCGameSDK;

/**
 * What the tests share: ConchUC launched as the launcher does, the looper run and the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ConchUCCase {
	/**
	 * The SDK instance is shared, so failure answers that a test sets are reset for the next test.
	 */
	@After
	public void answerSuccess() {
		UCGameSDK.defaultSDK().answerInit(0);
		UCGameSDK.defaultSDK().answerLogin(0);
	}

	static ActivityController<ConchUC> start() {
		// setup runs create through resume; idle then delivers the SDK answers that those steps
		// posted.
		ActivityController<ConchUC> controller = Robolectric.buildActivity(ConchUC.class).setup();
		idle();
		return controller;
	}

	/** Runs the main looper's tasks, the delayed ones and those that they post too. */
	static void idle() {
		ShadowLooper looper = shadowOf(getMainLooper());
		// Loops because tasks can post more; a zero next time means nothing is left scheduled.
		do {
			looper.runToEndOfTasks();
		} while (!looper.getNextScheduledTaskTime().isZero());
	}

	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
