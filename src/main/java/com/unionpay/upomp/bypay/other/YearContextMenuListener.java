/*
 * Builds the context menu of AuthBindCardActivity's expiry year field from the shared year list.
 * Each click goes to a listener that the activity holds.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.Calendar;

import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
/** The expiry year menu of AuthBindCardActivity. */
public class YearContextMenuListener implements View.OnCreateContextMenuListener {
	private final AuthBindCardActivity owner;

	public YearContextMenuListener(AuthBindCardActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		// YearMenuListener.years builds the items, so each id is an offset from the current year
		// and every item reports to the owner's expiryMenuListener.
		YearMenuListener.years(menu, owner.expiryMenuListener);
	}
}
