/*
 * Builds the context menu of AuthBindCardActivity's expiry month field from the shared month list.
 * Each click goes to a listener that the activity holds.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.Calendar;

import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
/** The expiry month menu of AuthBindCardActivity. */
public class MonthContextMenuListener implements View.OnCreateContextMenuListener {
	private final AuthBindCardActivity owner;

	public MonthContextMenuListener(AuthBindCardActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		// MonthMenuListener.months builds the items, so each item's id is its index in
		// AppState.months and every item reports to the owner's cardTypeMenuListener.
		MonthMenuListener.months(menu, owner.cardTypeMenuListener);
	}
}
