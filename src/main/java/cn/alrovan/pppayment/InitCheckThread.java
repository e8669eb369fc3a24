/*
 * Runs InitialAct.initialize off the main thread, then either finishes the activity with result -2
 * if it is no longer active, or sends the result code to initHandler as an empty message's what.
 */
package cn.alrovan.pppayment;

import android.content.Intent;
import android.os.Bundle;

final class InitCheckThread extends Thread {
  final InitialAct activity;

  InitCheckThread(InitialAct act) {
    this.activity = act; 
  }

  public final void run() {
	  int iResult = activity.initialize();
    if (!this.activity.active) {
      Intent intent = new Intent();
      Bundle extras = new Bundle();
      extras.putString("zsht_failed", "请重新支付！");
      intent.putExtras(extras);
      this.activity.setResult(-2, intent);
      this.activity.finish();
    } else {
        this.activity.initHandler.sendEmptyMessage(iResult);
    }
  }
}
