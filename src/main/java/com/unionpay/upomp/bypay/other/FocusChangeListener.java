/*
 * Maps the bind-after-register page's views to setHighlightField indices: 0 is expiry, 1 is CVN2
 * and 2 is the PIN. The page holds both the credit and the debit fields.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.AuthBindCardActivity;
/** The focused field of the bind-after-register page gets the highlighted background. */
public class FocusChangeListener implements View.OnFocusChangeListener {
	private final AuthBindCardActivity owner;

	public FocusChangeListener(AuthBindCardActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the highlight moves only when another field gains it.
		if (!hasFocus) {
			return;
		}
		// The layout and both of its buttons count as one row.
		if (v == AuthBindCardActivity.getValidityLayout(owner) || v == AuthBindCardActivity.getMonthButton(owner) || v == AuthBindCardActivity.getYearButton(owner)) {
			AuthBindCardActivity.setHighlightField(owner, 0);
		} else if (v == AuthBindCardActivity.getCvn2Button(owner) || v == AuthBindCardActivity.getCvn2ImageButton(owner) || v == AuthBindCardActivity.getSecondCvn2ImageButton(owner)) {
			AuthBindCardActivity.setHighlightField(owner, 1);
		} else if (v == AuthBindCardActivity.getPinButton(owner)) {
			AuthBindCardActivity.setHighlightField(owner, 2);
		}
	}
}
