/*
 * Maps the debit pay page's views to highlightFieldFor indices: 0 is the PIN, 1 is the image code
 * and 2 is the SMS code.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.PayUserDebitActivity;
/** The focused field of the debit pay page gets the highlighted background. */
public class DebitFocusChangeListener implements View.OnFocusChangeListener {
	private final PayUserDebitActivity owner;

	public DebitFocusChangeListener(PayUserDebitActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the highlight moves only when another field gains focus.
		if (!hasFocus) {
			return;
		}
		if (v == PayUserDebitActivity.getPinButton(owner)) {
			PayUserDebitActivity.highlightFieldFor(owner, 0);
		} else if (v == PayUserDebitActivity.getWebValidCodeInput(owner) || v == PayUserDebitActivity.getWebValidCodeImage()) {
			PayUserDebitActivity.highlightFieldFor(owner, 1);
		} else if (v == PayUserDebitActivity.getMobileValidCodeInput(owner)) {
			PayUserDebitActivity.highlightFieldFor(owner, 2);
		}
	}
}
