/*
 * Dialog key listener that consumes the search key, so it has no effect while the dialog is
 * showing. Every other key returns false and gets the default handling.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SearchKeyListener implements DialogInterface.OnKeyListener {
	final BankcardPayHandler owner;
	SearchKeyListener(BankcardPayHandler bankcardPayHandler) {
		this.owner=bankcardPayHandler;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {

		if(keyCode==KeyEvent.KEYCODE_SEARCH)
		{
			return true;
		}
		
		return false;
	}
}
