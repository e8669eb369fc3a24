/*
 * Declares a forwarding method for each Activity callback it covers. Each is named after that
 * callback with a Control suffix, takes the same parameters and returns the same type, so one
 * implementing object can receive the Activity's lifecycle, input, menu, dialog and window events.
 * MessageHandler calls onCreateControl on the container activity's control field only when message
 * 100 arrives. That message comes after resource loading, so creation is forwarded late rather
 * than from the start.
 */
package com.zentero.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 转发Activity生命周期的接口
 */
public abstract interface ActivityControlInterface {

	/**
	 * MessageHandler calls this with the bundle held in the activity's savedState field, after the
	 * out-SDK dispatch attempt.
	 */
	public abstract void onCreateControl(Bundle savedInstanceState);

	public abstract void onRestartControl();

	public abstract void onStartControl();

	public abstract void onResumeControl();

	/**
	 * Receives the same outState bundle the Activity would fill, so state written here is saved
	 * with the Activity's own.
	 */
	public abstract void onSaveInstanceStateControl(Bundle outState);

	public abstract void onPauseControl();

	public abstract void onStopControl();

	public abstract void onDestroyControl();

	public abstract void onActivityResultControl(int requestCode, int resultCode, Intent data);

	public abstract void onConfigurationChangedControl(Configuration newConfig);

	/**
	 * The boolean key, trackball and touch methods follow the Activity convention, where true
	 * means the event was handled.
	 */
	public abstract boolean onKeyDownControl(int keyCode, KeyEvent event);

	public abstract boolean onKeyLongPressControl(int keyCode, KeyEvent event);

	public abstract boolean onKeyMultipleControl(int keyCode, int repeatCount, KeyEvent event);

	public abstract boolean onKeyUpControl(int keyCode, KeyEvent event);

	/**
	 * Managed-dialog hooks: the id tells which dialog to build or prepare, and a null return means
	 * no dialog.
	 */
	public abstract Dialog onCreateDialogControl(int id);

	public abstract void onPrepareDialogControl(int id, Dialog dialog);

	public abstract CharSequence onCreateDescriptionControl();

	public abstract View onCreateViewControl(String name, Context context, AttributeSet attrs);

	public abstract void onAttachedToWindowControl();

	public abstract void onDetachedFromWindowControl();

	public abstract void onPanelClosedControl(int featureId, Menu menu);

	public abstract boolean onCreateOptionsMenuControl(Menu menu);

	public abstract boolean onPrepareOptionsMenuControl(Menu menu);

	public abstract boolean onOptionsItemSelectedControl(MenuItem item);

	public abstract void onOptionsMenuClosedControl(Menu menu);

	public abstract void onCreateContextMenuControl(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo);

	public abstract boolean onContextItemSelectedControl(MenuItem item);

	public abstract void onContextMenuClosedControl(Menu menu);

	public abstract boolean onCreateThumbnailControl(Bitmap outBitmap, Canvas canvas);

	public abstract View onCreatePanelViewControl(int featureId);

	public abstract boolean onCreatePanelMenuControl(int featureId, Menu menu);

	public abstract boolean onPreparePanelControl(int featureId, View view, Menu menu);

	public abstract boolean onMenuOpenedControl(int featureId, Menu menu);

	public abstract boolean onMenuItemSelectedControl(int featureId, MenuItem item);

	public abstract void onWindowAttributesChangedControl(WindowManager.LayoutParams params);

	public abstract void onContentChangedControl();

	public abstract void onWindowFocusChangedControl(boolean hasFocus);

	public abstract boolean onSearchRequestedControl();

	public abstract void onUserInteractionControl();

	public abstract void onUserLeaveHintControl();

	public abstract void onApplyThemeResourceControl(Resources.Theme theme, int resid, boolean first);

	public abstract void onChildTitleChangedControl(Activity childActivity, CharSequence title);

	/**
	 * Returns any object to keep across a configuration change, following the Activity callback of
	 * the same name.
	 */
	public abstract Object onRetainNonConfigurationInstanceControl();

	public abstract void onLowMemoryControl();

	public abstract void onTitleChangedControl(CharSequence title, int color);

	public abstract boolean onTrackballEventControl(MotionEvent event);

	public abstract boolean onTouchEventControl(MotionEvent event);

	public abstract void onNewIntentControl(Intent intent);

	public abstract void onPostCreateControl(Bundle savedInstanceState);

	public abstract void onPostResumeControl();

	public abstract void onRestoreInstanceStateControl(Bundle savedInstanceState);

	public abstract void onBackPressedControl();
}
