package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for egame billing (billing is not rebuilt here): it takes no payment and answers every
 * order unpaid through payFailed, unless a test's own call to setPaid(true) makes it answer paid.
 */
public class EgamePay {

	private static boolean paid;

	public static void setPaid(boolean paid) {
		EgamePay.paid = paid;
	}

	public static void pay(Activity activity, String payAlias, EgamePayListener listener) {
		Log.i("EgamePay", "alias " + payAlias + ": " + (paid ? "paid" : "unpaid"));
		if (paid) {
			listener.paySuccess(payAlias);
		} else {
			listener.payFailed(payAlias, -1);
		}
	}
}
