/*
 * Handles a tap in the credit pay page's year menu and keeps the highlight on expiry row 0.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
/** The chosen expiry year goes into the state and onto its button. */
public class CreditYyMenuItemListener implements MenuItem.OnMenuItemClickListener {
	private final PayUserCreditActivity owner;

	public CreditYyMenuItemListener(PayUserCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The year is kept as the item's title text, whereas the month is kept as the item id.
		AppState.selectedYear = item.getTitle().toString();
		PayUserCreditActivity.getYyButton(owner).setText(item.getTitle());
		PayUserCreditActivity.highlightFieldFor(owner, 0);
		return true;
	}
}
