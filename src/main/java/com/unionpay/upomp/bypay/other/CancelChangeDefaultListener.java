/*
 * Only dismisses the dialog, whatever the button index. No request is sent, so the default card
 * stays as it was.
 */
package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
/** Cancels setting the default card: the dialog closes. */
public class CancelChangeDefaultListener implements DialogInterface.OnClickListener {
	public CancelChangeDefaultListener(OnUserCardManageActivity owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
