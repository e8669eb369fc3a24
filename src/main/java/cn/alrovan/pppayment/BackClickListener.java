/*
 * Finishes the agreement screen when its back view is clicked, which returns to the activity that
 * started it.
 */
package cn.alrovan.pppayment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    
	final BankcardAgreement owner;
	
	BackClickListener(BankcardAgreement bankcardAgreement) {

		owner=bankcardAgreement;
	}
	
	@Override
	public final void onClick(View v) {
		
		owner.finish();
	}
}
