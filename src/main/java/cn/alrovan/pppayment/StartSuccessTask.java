/*
 * Opens SuccessAct from PaymentThread's owner with the intent that PaymentThread holds, then
 * closes the owner's progress dialog if it is showing.
 */
package cn.alrovan.pppayment;

final class StartSuccessTask implements Runnable {
  final PaymentThread task;

  StartSuccessTask(PaymentThread task) {
	  this.task = task;
  }

  public final void run()
  {
	  task.intent.setClass(task.owner, 
      SuccessAct.class);
	  task.owner.startActivityForResult(task.intent, 0);
    if ((task.owner.progressDialog != null) && (task.owner.progressDialog.isShowing()))
    	task.owner.progressDialog.dismiss();
  }
}
