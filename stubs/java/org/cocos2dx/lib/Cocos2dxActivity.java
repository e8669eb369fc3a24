package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cocos2d-x engine's activity (outside code). It sets the view that the game
 * creates and keeps what the game's native code told the engine (see stubs/native/cocos2dcpp.c).
 */
public abstract class Cocos2dxActivity extends Activity {
	/** What the native game code reported, oldest first, e.g. "onPayFinish 21000 false". */
	public static final List<String> told = new ArrayList<String>();

	static synchronized void engineTold(String text) {
		System.out.println("engine told: " + text);
		told.add(text);
	}

	public static synchronized String lastTold() {
		return told.isEmpty() ? null : told.get(told.size() - 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
