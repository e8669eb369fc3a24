/*
 * After every edit, hands the edited text and inputConfig to UserMessageAct.checkInput; the other
 * two callbacks do nothing.
 */
package cn.alrovan.pppayment;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
  final UserMessageAct activity;

  InputTextWatcher(UserMessageAct act) {
    this.activity = act;
  }

  public final void afterTextChanged(Editable editable)
  {
    // The field passed is always phoneEdit, whichever field this watcher is attached to.
    this.activity.checkInput(this.activity.phoneEdit, editable, 
      this.activity.inputConfig);
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
