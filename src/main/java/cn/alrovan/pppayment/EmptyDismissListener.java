/*
 * Dismiss listener for InitialAct dialogs that takes no action when the dialog closes.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnDismissListener {
  final InitialAct activity;

  EmptyDismissListener(InitialAct act) {
    this.activity = act;
  }

  public final void onDismiss(DialogInterface dialog)
  {
  }
}
