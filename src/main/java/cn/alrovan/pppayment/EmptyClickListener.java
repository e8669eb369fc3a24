/*
 * Dialog button handler with an empty body, so pressing the button only closes the dialog in the
 * platform's usual way.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
	final UserMessageHandler owner;

	EmptyClickListener(UserMessageHandler userMessageHandler) {
		owner=userMessageHandler;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			final int which) {
	}
}
