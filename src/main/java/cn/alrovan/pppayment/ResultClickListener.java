/*
 * Handles the button on a result dialog of the user information screen. Status "-1" sends a
 * failure back to InitialAct. Any other status moves input focus to the field that the response
 * code is matched to.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class ResultClickListener implements DialogInterface.OnClickListener {
	
	final UserMessageAct owner;
	
	private final String status;
	private final String message;

	ResultClickListener(UserMessageAct userMessageAct, String payStatus,
			String messageString) {

		owner=userMessageAct;
		status=payStatus;
		message=messageString;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			final int which) {
		if(status.equals("-1"))
		{
			// Same return path as the card payment result dialog. Result -2 is set, and the
			// existing InitialAct is brought back with the activities above it cleared.
			final Intent i = new Intent("intent.action.result.failed");
			final Bundle b = new Bundle();
			b.putString("zsht_failed", message);
			i.putExtras(b);
			i.setClass(owner, InitialAct.class);
			owner.setResult(-2, i);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dialog.dismiss();
			owner.startActivity(i);
		}
		else
		{
			// errorCode has to be non-null, because every branch calls equals on it. Codes are
			// matched as exact strings.
			String errorCode=owner.responseMessage.getCode();
			if(errorCode.equals("2P5002")||errorCode.equals("2P5001")||
					errorCode.equals("2P5028"))
			{
				owner.codeEdit.requestFocus();
			}
			else if(errorCode.equals("2P5020")||errorCode.equals("0P1017")||
					errorCode.equals("0P1034")||errorCode.equals("2P5014")||
					errorCode.equals("2P5031"))
			{
				// While the phone is locked, the phone field is not focused; only refocusPending
				// is set.
				if(owner.phoneLocked)
				{
					owner.refocusPending=true;
				}
				else
				{
					owner.phoneEdit.requestFocus();
				}
			}
			else if(errorCode.equals("0P2012")||
					errorCode.equals("0P2011")||errorCode.equals("0P2001")||
					errorCode.equals("0P2009")||errorCode.equals("2P2016")||
					errorCode.equals("0P2017")||
					errorCode.equals("0P2016")||errorCode.equals("2P5027"))
			{
				owner.firstInput.requestFocus();
			}
			else
			{
				if(errorCode.equals("0S8303"))
				{
					owner.secondInput.requestFocus();
				}
				else if(errorCode.equals("2P5025"))
				{
					// The error flags are read one character per field: index 0 is the first
					// input, 1 the second, 2 the third, 3 the phone, and any later index goes to
					// the first input. For example, flags "0010" focus the third input. With no
					// '1' at all, focus does not change, but refocusPending stays set.
					owner.refocusPending=true;
					String errorString=owner.responseMessage.getErrorFlags();
					int len=errorString.length();
					
					// The first flagged field gets the focus
					for(int index=0;index<len;index++)
					{
						char flag=errorString.charAt(index);
						if(flag=='1')
						{
							switch(index)
							{
							case 0:
								owner.firstInput.requestFocus();
								break;
							case 1:
								owner.secondInput.requestFocus();
								break;
							case 2:
								owner.thirdInput.requestFocus();
								break;
							case 3:
								owner.phoneEdit.requestFocus();
								break;
							default:
								owner.firstInput.requestFocus();
								break;
							}
							// This break leaves the loop, not just the switch, so any later flags
							// are ignored.
							break;
						}
					}
				}
				else
				{
					owner.firstInput.requestFocus();
				}
			}
		}
	}
}
