/*
 * Forwards each resume and pause of this activity to GamePlugin's analysis hooks, after the
 * superclass callback runs.
 */
package com.mireto.game.activitys;

import android.app.Activity;

import com.mireto.game.thirdpart.GamePlugin;

public class QkGameActivity extends Activity{
	@Override
	protected void onResume() {
		super.onResume();
		GamePlugin.analysis_OnResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		GamePlugin.analysis_OnPause(this);
	}
}
