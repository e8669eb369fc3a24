/*
 * Runs when an item of AuthBindCardActivity's expiry month menu is tapped. It stores the item id
 * as the month index and shows the item's title on the month button.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
/** The chosen expiry month goes into the state and onto its button. */
public class CardTypeMenuItemListener implements MenuItem.OnMenuItemClickListener {
	private final AuthBindCardActivity owner;

	public CardTypeMenuItemListener(AuthBindCardActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		AppState.monthIndex = item.getItemId();
		AuthBindCardActivity.getMonthButton(owner).setText(item.getTitle());
		// Index 0 is the expiry row, the same one FocusChangeListener highlights for the month and
		// year buttons.
		AuthBindCardActivity.setHighlightField(owner, 0);
		return true;
	}
}
