/*
 * Maps the bind-debit page's views to setHighlight indices: 0 is the PIN and 1 is the SMS code.
 * Other views leave it unchanged.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.OnUserBindCardDebitActivity;
/** The focused field of the bind-debit page gets the highlighted background. */
public class DebitFocusListener implements View.OnFocusChangeListener {
	private final OnUserBindCardDebitActivity owner;

	public DebitFocusListener(OnUserBindCardDebitActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// Losing focus changes nothing.
			return;
		}
		if (v == OnUserBindCardDebitActivity.getPinButton(owner)) {
			OnUserBindCardDebitActivity.setHighlight(owner, 0);
		} else if (v == OnUserBindCardDebitActivity.getSmsCodeInput(owner)) {
			OnUserBindCardDebitActivity.setHighlight(owner, 1);
		}
	}
}
