/*
 * Hosts the Cocos2d-x game activity, loads its native library and carries out requests from native
 * code: an exit confirmation dialog, a payment through EgamePay, and opening a web page. The
 * static entry points showMessageFromNative and buyGold only build a Message and pass it to the
 * static handler. The handler picks the action from what and its argument from obj. The handler
 * relies on context and sInstance, which onCreate sets, so native calls must come after the
 * activity is created. Every payment outcome is reported back to the game through
 * GameTransmit.nativeBill.
 */
package org.telrebex.ttox;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class TTOX extends Cocos2dxActivity {
	
	/**
	 * Message.what codes read by the handler's switch.
	 */
	private static final int showMessage = 1;
	
	private static final int buyMessage = 2;
	
	private static final int openweb = 4;
	
	static {
        // Runs once when the class loads, so the native library is present before any native
        // method is called.
        System.loadLibrary("cocos2dcpp");
    }
	
	PowerManager powerManager = null;
    
    PowerManager.WakeLock wakeLock = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        // The handler and the static entry points read these two static fields, so they only work
        // once onCreate has run.
        context = this;
        sInstance = this;
    }
    
    static Cocos2dxActivity context;
    
    static Handler handler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		// obj holds the text sent from native code, or the pay code chosen in buyGold.
    		String message = (String) msg.obj;
    		switch (msg.what) {
			case showMessage:
				new AlertDialog.Builder(context)
				.setTitle("退出游戏")
				.setMessage("您确定要退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					@Override
	            	public void onClick(DialogInterface dialog, int which) {
						// Only the confirm button ends the game; the cancel button just closes the
						// dialog.
						Cocos2dxRenderer.nativeExit();
	            	}
	         	})
	         	.setNegativeButton("取消", new DialogInterface.OnClickListener(){
	         		@Override
	            	public void onClick(DialogInterface dialog, int which) {
	            	}
	         	}).show();
				break;
			case buyMessage:
				// Success, failure and cancel all call the same nativeBill, so the game learns
				// that payment ended but not how.
				EgamePay.pay(context, message, new EgamePayListener() {
					@Override
					public void paySuccess(String payInfo) {
						GameTransmit.nativeBill();
					}
					@Override
					public void payFailed(String payInfo, int errorInt) {
						GameTransmit.nativeBill();
					}
					@Override
					public void payCancel(String payInfo) {
						GameTransmit.nativeBill();
					}
				});
				break;
			case openweb:
				sInstance.openWeb();
				break;
			default:
				break;
			}
    		
    	}
    };
    
    static TTOX sInstance = null;
    public static void showMessageFromNative(String message){
		
    	Message msg = new Message();
    	// "exit" shows the dialog and "more" opens the web page; any other text leaves what at 0,
    	// which the handler's default branch ignores.
    	if(message.equals("exit")){
			msg.what = showMessage;
		}else if(message.equals("more")){
			msg.what = openweb;
		}
    	msg.obj = message;
		handler.sendMessage(msg);
		
	}
	// 返回TTOX单例函数  
	public static TTOX getInstance() {
	    return sInstance;
	}  
	
	@Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

   
    /**
     * C++调用java
     * 按档位选择计费别名并发起支付
     */
    public static void buyGold(String type){
    	Message msg = new Message();
    	// Tier "1" to "3" each map to a fixed pay code that the handler passes to EgamePay.pay.
    	if(type.equals("1")){
    		msg.obj = "137281";
    	}else if(type.equals("2")){
    		msg.obj = "137282";
    	}else if(type.equals("3")){
    		msg.obj = "137283";
    	}
		msg.what = buyMessage;
		handler.sendMessage(msg);
    }
	
	public void openWeb(){
		
		// Opens the URI in whichever installed app handles ACTION_VIEW.
		Uri uri = Uri.parse("http://127.0.0.1");  
	    Intent it = new Intent(Intent.ACTION_VIEW, uri);  
	    startActivity(it); 
		
	}
	
}
