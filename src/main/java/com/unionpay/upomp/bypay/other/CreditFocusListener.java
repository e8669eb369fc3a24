/*
 * Maps the bind-credit page's views to setHighlight indices: 0 is expiry, 1 is CVN2 and 2 is the
 * SMS code. This page has no image-code row.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
/** The focused field of the bind-credit page gets the highlighted background. */
public class CreditFocusListener implements View.OnFocusChangeListener {
	private final OnUserBindCardCreditActivity owner;

	public CreditFocusListener(OnUserBindCardCreditActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the previous highlight stays.
		if (!hasFocus) {
			return;
		}
		if (v == OnUserBindCardCreditActivity.getValidityLayout(owner) || v == OnUserBindCardCreditActivity.getMonthButton(owner) || v == OnUserBindCardCreditActivity.getYearButton(owner)) {
			OnUserBindCardCreditActivity.setHighlight(owner, 0);
		} else if (v == OnUserBindCardCreditActivity.getCvn2Button(owner) || v == OnUserBindCardCreditActivity.getCvn2ImageButton(owner) || v == OnUserBindCardCreditActivity.getCvn2HelpButton(owner)) {
			OnUserBindCardCreditActivity.setHighlight(owner, 1);
		} else if (v == OnUserBindCardCreditActivity.getSmsCodeInput(owner)) {
			OnUserBindCardCreditActivity.setHighlight(owner, 2);
		}
	}
}
