/*
 * Fills the expiry month menu with MonthMenuListener.months. Each tap goes to the activity's
 * mmMenuItemListener.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.Calendar;

import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
/** The expiry month menu of PayUserCreditActivity. */
public class CreditMmContextMenuListener implements View.OnCreateContextMenuListener {
	private final PayUserCreditActivity owner;

	public CreditMmContextMenuListener(PayUserCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		MonthMenuListener.months(menu, owner.mmMenuItemListener);
	}
}
