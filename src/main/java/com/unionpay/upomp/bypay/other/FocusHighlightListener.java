/*
 * Maps the card-number page's views to highlightInput indices: 0 is the card number, 1 is the
 * image code and 2 is the phone.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.OnUserBindCardPanActivity;
/** The focused field of the card-number page gets the highlighted background. */
public class FocusHighlightListener implements View.OnFocusChangeListener {
	private final OnUserBindCardPanActivity owner;

	public FocusHighlightListener(OnUserBindCardPanActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the highlight stays until another field gains it.
		if (!hasFocus) {
			return;
		}
		if (v == OnUserBindCardPanActivity.getPanInput(owner)) {
			OnUserBindCardPanActivity.highlightInput(owner, 0);
		} else if (v == OnUserBindCardPanActivity.getWebValidCodeInput(owner) || v == OnUserBindCardPanActivity.getWebValidCodeImage(owner)) {
			OnUserBindCardPanActivity.highlightInput(owner, 1);
		} else if (v == OnUserBindCardPanActivity.getTelInput(owner)) {
			OnUserBindCardPanActivity.highlightInput(owner, 2);
		}
	}
}
