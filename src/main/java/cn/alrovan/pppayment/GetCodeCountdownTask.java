/*
 * One tick of the get-code countdown, which shows the remaining seconds as the button text.
 */
package cn.alrovan.pppayment;

import android.graphics.Color;

final class GetCodeCountdownTask implements Runnable {
  final UserMessageAct activity;

  GetCodeCountdownTask(UserMessageAct act) {
    this.activity = act;
  }

  public final void run() {
    // The button text must be a number here; "60" becomes 59, and the task posts itself again
    // after 1000 ms.
    int i = Integer.parseInt(this.activity.getCodeButton.getText().toString()) - 1;
    this.activity.getCodeButton.setText(String.valueOf(i));
    if (i > 0) {
      this.activity.handler.postDelayed(this.activity.countdownTask, 1000L);
    } else {
           // At 0 the button gets its "获取" label back and becomes clickable only if the phone
           // passes checkFormat in mode 1.
           int j = this.activity.helper.checkFormat(this.activity.phoneEdit.getText().toString(), 1);
           if (j == 0) {
            activity.getCodeButton.setClickable(true);
            activity.getCodeButton.setTextColor(Color.BLACK);
           }
      activity.getCodeButton.setText("获取");
      this.activity.handler.removeCallbacks(this.activity.countdownTask);
    }
  }
}
