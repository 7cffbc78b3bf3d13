/*
 * Checks the start-up screen check against a local log server. On a 480x320 screen the app posts
 * one form-encoded report and shows a warning whose positive button ends the process, while
 * 500x320 passes with no report and no dialog. Each request's Content-Type and body are kept
 * together as one string, so a test can compare both at once.
 */
package com.brivotor.conch.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.brivotor.conch.Conch;

/** The log server runs on loopback, and Conch.LOG_URL points at it. */
public class DeviceCheckTest extends ConchUCCase {
	/**
	 * The server's thread writes to this list while the test thread reads it, hence a
	 * copy-on-write list.
	 */
	private final List<String> posts = new CopyOnWriteArrayList<String>();
	private HttpServer server;

	@Before
	public void startLogServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build LOG_URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ConchLog/l", exchange -> {
			posts.add(exchange.getRequestHeaders().getFirst("Content-Type") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		server.start();
		Conch.LOG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/ConchLog/l";
	}

	@After
	public void stopLogServer() {
		server.stop(0);
	}

	@Test
	@Config(qualifiers = "w480dp-h320dp-mdpi")
	public void aSmallScreenIsReportedAndItsWarningEndsTheGame() {
		start();

		assertEquals(1, posts.size());
		assertEquals("application/x-www-form-urlencoded; charset=UTF-8 svid=11&device=" + Build.MODEL
				+ "&resolution=480X320", posts.get(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(logged("Cocos2dxHelper").contains("terminateProcess"));
	}

	@Test
	@Config(qualifiers = "w500dp-h320dp-mdpi")
	public void aScreenWithOneSideAtItsLimitPasses() {
		start();

		assertTrue(posts.isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
