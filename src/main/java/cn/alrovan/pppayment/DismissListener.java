/*
 * Makes the pay button clickable again whenever the dialog this listener is attached to closes,
 * however it closes.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
	
	final BankcardPayAct owner;
	
	DismissListener(BankcardPayAct bankcardPayAct) {
		owner=bankcardPayAct;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		owner.payButton.setClickable(true);
	}
}
