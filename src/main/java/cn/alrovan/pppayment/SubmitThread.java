/*
 * Runs the submit step's checks off the UI thread. Once validateFields passes, the first stage
 * stores the phone number and requests a code if the phone is locked or checkPhone accepts it.
 * When codeStage is set, checkCode has to pass before submitPayment runs.
 */
package cn.alrovan.pppayment;

final class SubmitThread extends Thread {

	final UserMessageAct owner;

	SubmitThread(UserMessageAct userMessageAct) {
		super();
		owner = userMessageAct;
	}

	@Override
	public final void run() {
		super.run();
		
		if(owner.validateFields())
		{
			if(!owner.codeStage)
			{
				owner.requestMessage.setPhone(owner.phoneNumber);   		
      				
				// The check short-circuits, so checkPhone is not called when the phone is locked.
				if(owner.phoneLocked||owner.checkPhone())
				{
					owner.requestCode();				
				}          			
			}
			else
			{
				if(owner.checkCode())
				{						
					owner.submitPayment();
				}
			}                			
		}
	}
}
