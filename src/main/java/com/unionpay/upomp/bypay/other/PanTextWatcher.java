/*
 * Reformats the card-number field after each edit. It drops all spaces, inserts one after every
 * four characters, and writes the result back only when it differs from what is shown.
 */
package com.unionpay.upomp.bypay.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.unionpay.upomp.bypay.activity.OnUserBindCardPanActivity;

/** Groups the card number in fours as it is typed; the spaces are stripped before the check. */
public class PanTextWatcher implements TextWatcher {
	private final OnUserBindCardPanActivity owner;

	public PanTextWatcher(OnUserBindCardPanActivity owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = s.toString().replace(" ", "");
		// The lookahead (?=.) stops a space being added at the very end: sixteen digits become
		// four groups of four, and eight digits become "1234 5678" with no space after.
		String grouped = digits.replaceAll("(.{4})(?=.)", "$1 ");
		// setText triggers this watcher again; on that second pass the text is already grouped, so
		// it stops here instead of recursing.
		if (!grouped.equals(s.toString())) {
			EditText input = OnUserBindCardPanActivity.getPanInput(owner);
			input.setText(grouped);
			// Puts the cursor back at the end after the text is replaced.
			input.setSelection(grouped.length());
		}
	}
}
