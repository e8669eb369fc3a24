/*
 * Click handler that dismisses the shared BrowserViews dialog, which must already be set.
 */
package com.mireto.game.crazytalk.webview;

import android.view.View;

public final  class DialogDismissListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View v) {
	    BrowserViews.dialog.dismiss();
	}

}
