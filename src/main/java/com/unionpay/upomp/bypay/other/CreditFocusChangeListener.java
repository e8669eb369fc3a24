/*
 * Maps each view of the credit pay page to the row index that highlightFieldFor receives. Index 0
 * is expiry, 1 is CVN2, 2 is the image code and 3 is the SMS code.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.PayUserCreditActivity;
/** The focused field of the credit pay page gets the highlighted background. */
public class CreditFocusChangeListener implements View.OnFocusChangeListener {
	private final PayUserCreditActivity owner;

	public CreditFocusChangeListener(PayUserCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the highlight moves only when another field gains it.
		if (!hasFocus) {
			return;
		}
		// Several views share one row; for example, the month or year button gaining focus lights
		// row 0. A view in no group leaves the highlight as it was.
		if (v == PayUserCreditActivity.getValidityLayout(owner) || v == PayUserCreditActivity.getMmButton(owner) || v == PayUserCreditActivity.getYyButton(owner)) {
			PayUserCreditActivity.highlightFieldFor(owner, 0);
		} else if (v == PayUserCreditActivity.getCvn2Button(owner) || v == PayUserCreditActivity.getCvn2ImageButton(owner) || v == PayUserCreditActivity.getCvn21ImageButton(owner)) {
			PayUserCreditActivity.highlightFieldFor(owner, 1);
		} else if (v == PayUserCreditActivity.getWebValidCodeInput(owner) || v == PayUserCreditActivity.getWebValidCodeImage()) {
			PayUserCreditActivity.highlightFieldFor(owner, 2);
		} else if (v == PayUserCreditActivity.getMobileValidCodeInput(owner)) {
			PayUserCreditActivity.highlightFieldFor(owner, 3);
		}
	}
}
