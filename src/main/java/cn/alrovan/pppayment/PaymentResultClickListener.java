/*
 * Handles the button on a card payment result dialog. It first clears the password entry when the
 * response's clear flag is "0". Status "-1" then returns to InitialAct with a failure message.
 * Status "1" finishes this activity with result code 2 and a "back" value chosen from the response
 * code. Any other status only gets the password clearing.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class PaymentResultClickListener implements DialogInterface.OnClickListener {
    
	final BankcardPayHandler owner;
	private final String status;
	private final String message;
	private final String title;

	PaymentResultClickListener(BankcardPayHandler bankcardPayHandler,
			String payStatus, String messageString, String messageTitle) {
		
		owner=bankcardPayHandler;
		status=payStatus;
		message=messageString;
		title=messageTitle;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			final int which) {
		
		// The clear flag has to be non-null, since equals is called on it. A flag of "0" empties
		// both the visible password text and the keyboard's digit list, which keeps the two in
		// step.
		if(owner.activity.responseMessage.getClearFlag().equals("0"))
		{
			owner.activity.passwordEdit.setText("");
			owner.activity.passwordKeyboard.digits.clear();
		}
		
		if(status.equals("-1"))
		{
			final Intent i = new Intent("intent.action.result.failed");
			final Bundle b = new Bundle();
			b.putString("zsht_failed", message);
			i.putExtras(b);
			// The failure intent targets InitialAct, and result -2 is also set on this activity.
			// SINGLE_TOP with CLEAR_TOP brings back the existing InitialAct, closes the activities
			// above it, and delivers the intent to it as a new intent.
			i.setClass(owner.activity, InitialAct.class);
			owner.activity.setResult(-2, i);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dialog.dismiss();
			owner.activity.startActivity(i);
		}
		else if(status.equals("1"))
		{
			int backType=1;
			
			// The response code has to be non-null, since each comparison calls equals on it.
			String code=owner.activity.responseMessage.getCode();
			
			// These two codes send back 1, the same value as the default, but through their own
			// branch.
			if(code.equals("0P2016")||code.equals("0P1022"))
			{
				final Intent i = new Intent();
				final Bundle b = new Bundle();
				b.putInt("back", 1);
				b.putBoolean("authcode", false);
				b.putString("title", title);
				b.putString("message", message);
				i.putExtras(b);
				owner.activity.setResult(
						2, i);
				dialog.dismiss();
				owner.activity.finish();
			}
			else
			{
				// Traced mapping: "4B0064" gives back 3, "4B0063" gives 2, "0P1017" or "0P1034"
				// gives 4, and any other code keeps 1. The caller gets this value together with
				// authcode false and the title and message.
				if(code.equals("4B0064"))
				{
					backType=3;
				}
				else if(code.equals("4B0063"))
				{
					backType=2;
				}
				else if(code.equals("0P1017")||code.equals("0P1034"))
				{
					backType=4;
				}
				
				final Intent i = new Intent();
				final Bundle b = new Bundle();
				b.putInt("back", backType);
				b.putBoolean("authcode", false);
				b.putString("title", title);
				b.putString("message", message);
				i.putExtras(b);
				owner.activity.setResult(
						2, i);
				dialog.dismiss();
				owner.activity.finish();
			}
		}
	}
}
