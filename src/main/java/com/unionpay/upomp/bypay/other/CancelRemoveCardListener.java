/*
 * Only dismisses the confirmation dialog, whatever the button index. No removal request is sent
 * and the card list stays as shown.
 */
package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
/** Cancels removing a card: the dialog closes. */
public class CancelRemoveCardListener implements DialogInterface.OnClickListener {
	public CancelRemoveCardListener(OnUserCardManageActivity owner) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
