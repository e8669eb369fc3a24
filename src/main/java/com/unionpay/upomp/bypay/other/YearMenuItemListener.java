/*
 * Handles a pick from the expiry year menu: it records the year and shows it on the owning
 * screen's year button.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
/** The chosen expiry year goes into the state and onto its button. */
public class YearMenuItemListener implements MenuItem.OnMenuItemClickListener {
	private final OnUserBindCardCreditActivity owner;

	public YearMenuItemListener(OnUserBindCardCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Unlike the month, which is kept as an index, the year is stored as its four-digit title
		// text, because item ids are only offsets.
		AppState.selectedYear = item.getTitle().toString();
		OnUserBindCardCreditActivity.getYearButton(owner).setText(item.getTitle());
		OnUserBindCardCreditActivity.setHighlight(owner, 0);
		return true;
	}
}
