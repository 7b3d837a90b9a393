/*
 * Declares native callbacks through which Java reports payment outcomes to the game.
 */
package org.telrebex.ttox;

public class GameTransmit {
	
	// 支付结束（成功、失败或取消），通知游戏
	public static native void nativeBill();
	
	public static native void nativeBaoYue();
	
	// 套餐购买失败
	public static native void nativeFail();
	
}
