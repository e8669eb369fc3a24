/*
 * Builds the expiry year menu of OnUserBindCardCreditActivity. Its static years method is also
 * used by YearContextMenuListener.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.Calendar;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
/** The expiry year menu of OnUserBindCardCreditActivity. */
public class YearMenuListener implements View.OnCreateContextMenuListener {
	private final OnUserBindCardCreditActivity owner;

	public YearMenuListener(OnUserBindCardCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		// Clicks go to the owner's yearMenuItemListener.
		YearMenuListener.years(menu, owner.yearMenuItemListener);
	}

	/** This year and the ten after it, in four digits. */
	static void years(ContextMenu menu, MenuItem.OnMenuItemClickListener listener) {
		// The year is read on each menu build, so the list follows the device clock.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// i runs from 0 to 10 inclusive, giving eleven items. Each id is the offset from this year
		// rather than the year itself, which is why the click listener reads the title.
		for (int i = 0; i <= 10; i++) {
			menu.add(0, i, i, String.valueOf(year + i)).setOnMenuItemClickListener(listener);
		}
	}
}
