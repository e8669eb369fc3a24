/*
 * Key listener that returns true for every key, so a dialog using it consumes all keys, including
 * Back.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BlockKeyListener implements DialogInterface.OnKeyListener {
  final InitialAct activity;

  BlockKeyListener(InitialAct act) {
	this.activity = act;
  }

  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    return true;
  }
}
