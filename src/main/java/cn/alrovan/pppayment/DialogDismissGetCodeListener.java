/*
 * When a UserMessageAct dialog closes, re-enables the confirm button, and re-enables the get-code
 * button only when no countdown is running (its text is "获取"), the phone field is non-empty and
 * checkFormat in mode 1 returns 0.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.graphics.Color;

final class DialogDismissGetCodeListener implements DialogInterface.OnDismissListener {
  final UserMessageAct activity;

  DialogDismissGetCodeListener(UserMessageAct act) {
    this.activity = act;
  }

  public final void onDismiss(DialogInterface dialog) {
    this.activity.confirmButton.setClickable(true);
    if ((this.activity.getCodeButton.getText().toString().equals("获取")) && 
      (!this.activity.phoneEdit.getText().toString().equals("")))
    {
      int i = this.activity.helper.checkFormat(this.activity.phoneEdit.getText().toString(), 1);
      if (i == 0) {
        activity.getCodeButton.setClickable(true);
        activity.getCodeButton.setTextColor(Color.BLACK);
      }
    }
  }
}
