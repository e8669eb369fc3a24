/*
 * Passes each finished edit of the third input field to updateInput, along with that field and its
 * field info. The before-change and on-change callbacks are left empty because only the final text
 * is used.
 */
package cn.alrovan.pppayment;

import android.text.Editable;
import android.text.TextWatcher;

final class ThirdFieldTextWatcher implements TextWatcher {
	
	final UserMessageAct owner;

	ThirdFieldTextWatcher(UserMessageAct userMessageAct) {
		owner=userMessageAct;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		owner.updateInput(owner.thirdInput,s,owner.thirdFieldInfo);		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
