/*
 * Dialog key listener for the user information screen that consumes the search key, so it has no
 * effect while the dialog is showing. Every other key returns false and gets the default handling.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UserMessageKeyListener implements DialogInterface.OnKeyListener {

	final UserMessageAct owner;
	
	UserMessageKeyListener(UserMessageAct userMessageAct) {
		owner=userMessageAct;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_SEARCH)
		{
			return true;
		}
		return false;
	}
}
