package org.cocos2dx.lib;

/** Stand-in for the cocos2d-x engine's renderer (the engine is not rebuilt here). */
public class Cocos2dxRenderer {

	/** Ends the running game: its activity finishes. */
	public static void nativeExit() {
		Cocos2dxActivity.sContext.finish();
	}
}
