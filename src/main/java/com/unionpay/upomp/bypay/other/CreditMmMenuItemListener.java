/*
 * Handles a tap in the credit pay page's month menu. The item id is stored as the month index and
 * the title is shown on the month button.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
/** The chosen expiry month goes into the state and onto its button. */
public class CreditMmMenuItemListener implements MenuItem.OnMenuItemClickListener {
	private final PayUserCreditActivity owner;

	public CreditMmMenuItemListener(PayUserCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		AppState.monthIndex = item.getItemId();
		PayUserCreditActivity.getMmButton(owner).setText(item.getTitle());
		// Row 0 is the expiry row, so the highlight stays on the field just edited.
		PayUserCreditActivity.highlightFieldFor(owner, 0);
		return true;
	}
}
