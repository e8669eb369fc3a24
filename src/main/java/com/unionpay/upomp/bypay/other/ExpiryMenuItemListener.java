/*
 * Handles a tap in AuthBindCardActivity's year menu. The title text becomes AppState.selectedYear
 * and appears on the year button.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
/** The chosen expiry year goes into the state and onto its button. */
public class ExpiryMenuItemListener implements MenuItem.OnMenuItemClickListener {
	private final AuthBindCardActivity owner;

	public ExpiryMenuItemListener(AuthBindCardActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		AppState.selectedYear = item.getTitle().toString();
		AuthBindCardActivity.getYearButton(owner).setText(item.getTitle());
		// Row 0 is the expiry row, which covers both the month and year buttons.
		AuthBindCardActivity.setHighlightField(owner, 0);
		return true;
	}
}
