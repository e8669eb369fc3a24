package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.Calendar;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
/** The expiry month menu of OnUserBindCardCreditActivity. */
public class MonthMenuListener implements View.OnCreateContextMenuListener {
	private final OnUserBindCardCreditActivity owner;

	public MonthMenuListener(OnUserBindCardCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		MonthMenuListener.months(menu, owner.monthMenuItemListener);
	}

	/** The twelve months, each item with the given listener; the item id is the month's index. */
	static void months(ContextMenu menu, MenuItem.OnMenuItemClickListener listener) {
		for (int i = 0; i < AppState.months.length; i++) {
			menu.add(0, i, i, AppState.months[i]).setOnMenuItemClickListener(listener);
		}
	}
}
