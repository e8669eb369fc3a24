/*
 * Posted from InitThread to the UI handler. It closes the wait dialog if one is showing. It then
 * shows the init dialog and sets its content to the thread's resultCode, used as a layout resource
 * id.
 */
package cn.alrovan.pppayment;

final class InitDoneRunnable implements Runnable {
	final InitThread thread;
	InitDoneRunnable(InitThread initThread) 
	{
		thread=initThread;
	}
	@Override
	public final void run() 
	{
		if (thread.owner.waitDialog!=null&&thread.owner.waitDialog.isShowing()) 
		{
			thread.owner.waitDialog.dismiss();
		}
		
		thread.owner.initDialog.show();
		thread.owner.initDialog.setContentView(thread.resultCode);
	}
}
