/*
 * Robolectric tests for the TTOX activity, started from the manifest's launcher intent. They check
 * that it becomes the shared instance, that messages from the native side show an exit dialog or
 * open a page, and that each gold purchase reaches billing and the native side. The @Before method
 * builds a fresh activity for each test. After each static TTOX call the main looper is idled, so
 * any work that call posted runs before results are read.
 */
package org.telrebex.ttox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TTOXTest {

	private Intent launch;

	private TTOX ttox;

	@Before
	public void startFromTheManifest() {
		Context app = RuntimeEnvironment.getApplication();
		launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start and resume, so TTOX.getInstance()
		// already returns it when a test body begins.
		ttox = Robolectric.buildActivity(TTOX.class, launch).setup().get();
	}

	@Test
	public void theLauncherStartsTTOXAsTheGamesInstance() {
		assertEquals(TTOX.class.getName(), launch.getComponent().getClassName());
		assertSame(ttox, TTOX.getInstance());
	}

	@Test
	public void exitEndsTheGameOnlyWhenConfirmed() {
		AlertDialog dialog = showFromNative("exit");
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
		assertEquals("您确定要退出游戏吗？", shadowOf(dialog).getMessage());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button must close the dialog without finishing the activity. A second
		// dialog is then shown to test the confirm path.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(ttox.isFinishing());

		dialog = showFromNative("exit");
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ttox.isFinishing());
	}

	@Test
	public void moreOpensThePageAndOtherMessagesArePassedOver() {
		// An unknown message shows no dialog and starts nothing. getLatestAlertDialog gives null
		// because this test has not yet shown a dialog.
		assertNull(showFromNative("hello"));
		assertNull(shadowOf(ttox).getNextStartedActivity());

		showFromNative("more");
		Intent page = shadowOf(ttox).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://127.0.0.1", page.getDataString());
	}

	@Test
	@Config(instrumentedPackages = "org.telrebex.ttox", shadows = ShadowGameTransmit.class)
	public void eachTierIsBilledUnderItsAliasAndEveryAnswerReachesTheGame() {
		try {
			for (boolean paid : new boolean[] {false, true}) {
				// Both billing answers are covered: EgamePay.pay calls payFailed when the flag is
				// false and paySuccess when it is true. The test expects exactly one nativeBill
				// call either way.
				EgamePay.setPaid(paid);
				for (String tier : new String[] {"1", "2", "3"}) {
					ShadowLog.clear();
					ShadowGameTransmit.bills = 0;
					TTOX.buyGold(tier);
					shadowOf(Looper.getMainLooper()).idle();
					// For tier "2" with paid true, the first EgamePay log must read "alias 137282:
					// paid".
					assertEquals("alias 13728" + tier + ": " + (paid ? "paid" : "unpaid"),
							ShadowLog.getLogsForTag("EgamePay").get(0).msg);
					assertEquals(1, ShadowGameTransmit.bills);
				}
			}
		} finally {
			// Resetting the static flag keeps later tests on the unpaid answer even when an
			// assertion fails.
			EgamePay.setPaid(false);
		}
	}

	private static AlertDialog showFromNative(String message) {
		TTOX.showMessageFromNative(message);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Implements(GameTransmit.class)
	public static class ShadowGameTransmit {

		/**
		 * Static and shared across purchases, so it is zeroed before each tier.
		 */
		static int bills;

		@Implementation
		protected static void nativeBill() {
			bills++;
		}
	}
}
