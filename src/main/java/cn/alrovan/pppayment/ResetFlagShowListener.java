/*
 * Clears InitialAct.pendingShow once a dialog is shown; ResultHandler sets that flag after it
 * starts UserMessageAct.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class ResetFlagShowListener implements DialogInterface.OnShowListener {
  final InitialAct activity;

  ResetFlagShowListener(InitialAct act) {
    this.activity = act;
  }

  public final void onShow(DialogInterface dialog)
  {
    if (this.activity.pendingShow)
      this.activity.pendingShow = false;
  }
}
