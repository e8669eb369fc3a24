/*
 * When its button is clicked, sends the success result through the success page's own method, the
 * same path the back key uses.
 */
package cn.alrovan.pppayment;

import android.view.View;

final class SuccessClickListener implements View.OnClickListener {
    
	final SuccessAct owner;
	
	SuccessClickListener(SuccessAct successAct) {
	
		owner=successAct;
	}
	
	@Override
	public final void onClick(View view) {
		
		owner.sendSuccessResult();
	}	
}
