package com.brivotor.conch.uc;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, outside the tests: launches ConchUC in Robolectric, as the launcher icon would, lets
 * the main looper run and prints the app's log. Run it with: mvn -q test -Dtest=ConchUCStart
 */
@RunWith(RobolectricTestRunner.class)
public class ConchUCStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(ConchUC.class).setup();
		// idle runs only the tasks due now and leaves delayed ones unrun, unlike ConchUCCase.idle.
		shadowOf(getMainLooper()).idle();
	}
}
