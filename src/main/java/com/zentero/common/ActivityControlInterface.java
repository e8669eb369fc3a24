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
	 * Receives the saved state that ContainerActivity keeps. Its handler calls this once loading
	 * ends, whether or not the out SDK was started.
	 */
	public abstract void onCreateControl(Bundle savedInstanceState);

	public abstract void onRestartControl();

	public abstract void onStartControl();

	public abstract void onResumeControl();

	public abstract void onSaveInstanceStateControl(Bundle outState);

	public abstract void onPauseControl();

	/**
	 * Each method mirrors the Activity callback of the same name without the Control suffix and
	 * takes the same arguments in the same order.
	 */
	public abstract void onStopControl();

	public abstract void onDestroyControl();

	/**
	 * Arguments are requestCode, resultCode and the result Intent, in Activity order.
	 */
	public abstract void onActivityResultControl(int paramInt1, int paramInt2, Intent paramIntent);

	public abstract void onConfigurationChangedControl(Configuration paramConfiguration);

	public abstract boolean onKeyDownControl(int paramInt, KeyEvent paramKeyEvent);

	public abstract boolean onKeyLongPressControl(int paramInt, KeyEvent paramKeyEvent);

	/**
	 * Arguments are key code, repeat count and the event.
	 */
	public abstract boolean onKeyMultipleControl(int paramInt1, int paramInt2, KeyEvent paramKeyEvent);

	public abstract boolean onKeyUpControl(int paramInt, KeyEvent paramKeyEvent);

	/**
	 * The int is the dialog id passed to showDialog.
	 */
	public abstract Dialog onCreateDialogControl(int paramInt);

	public abstract void onPrepareDialogControl(int paramInt, Dialog paramDialog);

	public abstract CharSequence onCreateDescriptionControl();

	public abstract View onCreateViewControl(String paramString, Context paramContext, AttributeSet paramAttributeSet);

	public abstract void onAttachedToWindowControl();

	public abstract void onDetachedFromWindowControl();

	public abstract void onPanelClosedControl(int paramInt, Menu paramMenu);

	public abstract boolean onCreateOptionsMenuControl(Menu paramMenu);

	public abstract boolean onPrepareOptionsMenuControl(Menu paramMenu);

	public abstract boolean onOptionsItemSelectedControl(MenuItem paramMenuItem);

	public abstract void onOptionsMenuClosedControl(Menu paramMenu);

	public abstract void onCreateContextMenuControl(ContextMenu paramContextMenu, View paramView,
			ContextMenu.ContextMenuInfo paramContextMenuInfo);

	public abstract boolean onContextItemSelectedControl(MenuItem paramMenuItem);

	public abstract void onContextMenuClosedControl(Menu paramMenu);

	public abstract boolean onCreateThumbnailControl(Bitmap paramBitmap, Canvas paramCanvas);

	public abstract View onCreatePanelViewControl(int paramInt);

	public abstract boolean onCreatePanelMenuControl(int paramInt, Menu paramMenu);

	public abstract boolean onPreparePanelControl(int paramInt, View paramView, Menu paramMenu);

	public abstract boolean onMenuOpenedControl(int paramInt, Menu paramMenu);

	public abstract boolean onMenuItemSelectedControl(int paramInt, MenuItem paramMenuItem);

	public abstract void onWindowAttributesChangedControl(WindowManager.LayoutParams paramLayoutParams);

	public abstract void onContentChangedControl();

	public abstract void onWindowFocusChangedControl(boolean paramBoolean);

	public abstract boolean onSearchRequestedControl();

	public abstract void onUserInteractionControl();

	public abstract void onUserLeaveHintControl();

	/**
	 * Arguments are the theme, the theme resource id and whether this is the first application.
	 */
	public abstract void onApplyThemeResourceControl(Resources.Theme paramTheme, int paramInt, boolean paramBoolean);

	public abstract void onChildTitleChangedControl(Activity paramActivity, CharSequence paramCharSequence);

	/**
	 * The returned object is kept across a configuration change, as with the Activity method.
	 */
	public abstract Object onRetainNonConfigurationInstanceControl();

	public abstract void onLowMemoryControl();

	/**
	 * Arguments are the new title and its colour.
	 */
	public abstract void onTitleChangedControl(CharSequence paramCharSequence, int paramInt);

	public abstract boolean onTrackballEventControl(MotionEvent paramMotionEvent);

	public abstract boolean onTouchEventControl(MotionEvent paramMotionEvent);

	public abstract void onNewIntentControl(Intent paramIntent);

	public abstract void onPostCreateControl(Bundle paramBundle);

	public abstract void onPostResumeControl();

	public abstract void onRestoreInstanceStateControl(Bundle paramBundle);

	public abstract void onBackPressedControl();
}
