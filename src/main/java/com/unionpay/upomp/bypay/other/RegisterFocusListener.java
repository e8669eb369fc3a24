/*
 * Moves Register2's highlight to the welcome or result edit when one of them gains focus.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.view.Register2;
/** The focused field of registration step 2 gets the highlighted background. */
public class RegisterFocusListener implements View.OnFocusChangeListener {
	private final Register2 owner;

	public RegisterFocusListener(Register2 owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the view that gains focus sets the highlight instead.
		if (!hasFocus) {
			return;
		}
		// The welcome edit maps to highlight 0 and the result edit to 2; any other view leaves the
		// highlight as it is.
		if (v == Register2.getWelcomeEdit(owner)) {
			Register2.highlight(owner, 0);
		} else if (v == Register2.getResultEdit(owner)) {
			Register2.highlight(owner, 2);
		}
	}
}
