/*
 * A dialog key listener for InitialAct that consumes the search key and returns false for every
 * other key, so those keys go on as usual.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class InitialSearchKeyListener implements DialogInterface.OnKeyListener {
  final InitialAct activity;

  InitialSearchKeyListener(InitialAct act) {
    this.activity = act;
  }

  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
	  if ((keyCode == KeyEvent.KEYCODE_SEARCH))
      return true;
    return false;
  }
}
