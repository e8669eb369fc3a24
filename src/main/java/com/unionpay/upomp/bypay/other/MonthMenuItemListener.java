/*
 * Handles a pick from the expiry month menu: it records the month and shows it on the owning
 * screen's month button.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
/** The chosen expiry month goes into the state and onto its button. */
public class MonthMenuItemListener implements MenuItem.OnMenuItemClickListener {
	private final OnUserBindCardCreditActivity owner;

	public MonthMenuItemListener(OnUserBindCardCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// MonthMenuListener.months set the item id to the index into AppState.months, so this
		// stores an index, not the month's text; the third item stores 2.
		AppState.monthIndex = item.getItemId();
		OnUserBindCardCreditActivity.getMonthButton(owner).setText(item.getTitle());
		OnUserBindCardCreditActivity.setHighlight(owner, 0);
		// Returning true marks the click as consumed.
		return true;
	}
}
