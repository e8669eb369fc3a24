/*
 * Checks the phone number and submits it off the UI thread. An empty or badly formatted number
 * raises an alert through sendAlert. A valid number is stored in the request and sent by resubmit
 * when the last response's auth flag is "1", and by helper.submit otherwise. Success sends 110002
 * to the handler, and failures go to the owner's failure callbacks.
 */
package cn.alrovan.pppayment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class PhoneNumberCheckThread extends Thread {

	final UserMessageAct owner;

	PhoneNumberCheckThread(UserMessageAct activity) {
		super();
		owner = activity;
	}
	
	@Override
	public final void run() {
		super.run();
		final Handler handler = owner.handler;
		
		Message m=handler.obtainMessage();
		Bundle b=new Bundle();
		
		// The alert message id is set here, before either sendAlert call uses m.
		m.what=110004;
		
		// Reads the edit text on this worker thread and stores it on the owner for the steps that
		// follow.
		owner.phoneNumber=owner.phoneEdit.getText().toString();
		
		if (owner.phoneNumber.equals(""))
		{
			owner.sendAlert(b, m, "手机号不能为空", "请输入手机号码！",
					4);
		}   				   				
		else if(owner.helper.checkFormat(owner.phoneNumber, 1)!=0)
		{
			owner.sendAlert(b, m, "无效手机号码", "手机号码不正确，请检查！",
					4);
		}   				
		else  
		{
			owner.requestMessage.setPhone(owner.phoneNumber);
			
			if(owner.responseMessage.getAuthFlag().equals("1"))
			{   		
				// The auth code is cleared before resubmitting.
				owner.requestMessage.setAuthCode("");
				final int submitResult=owner.resubmit("1");
				if(submitResult==0)
				{
					handler.sendEmptyMessage(110002);
				}
				else
				{
					owner.onSubmitFailed(submitResult);
				}
			}
			else
			{   		
				// Extra info from the last response is copied into the request before it is
				// submitted.
				owner.requestMessage.setExtraInfo(owner.responseMessage.getExtraInfo());
				final int ret=owner.helper.submit(owner, owner.requestMessage, owner.responseMessage, owner.codeEdit);
				
				if(ret==0)
				{
					handler.sendEmptyMessage(110002);
				}
				else
				{
					owner.onRequestFailed(ret,false);
				}
			}				
		}
	}
}
