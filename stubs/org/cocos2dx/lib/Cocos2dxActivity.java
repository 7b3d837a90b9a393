package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): a plain Activity, no GL view. */
public class Cocos2dxActivity extends Activity {

	static Cocos2dxActivity sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}
}
