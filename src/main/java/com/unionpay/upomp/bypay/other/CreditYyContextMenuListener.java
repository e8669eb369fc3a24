/*
 * Fills the expiry year menu with YearMenuListener.years. Each tap goes to the activity's
 * yyMenuItemListener.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.Calendar;

import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
/** The expiry year menu of PayUserCreditActivity. */
public class CreditYyContextMenuListener implements View.OnCreateContextMenuListener {
	private final PayUserCreditActivity owner;

	public CreditYyContextMenuListener(PayUserCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		YearMenuListener.years(menu, owner.yyMenuItemListener);
	}
}
