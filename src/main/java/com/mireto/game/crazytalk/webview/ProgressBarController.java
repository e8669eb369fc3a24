/*
 * Shows the shared BrowserViews progress bar while a page loads and hides it at 100 or above. For
 * example, 40 shows it and 100 hides it.
 */
package com.mireto.game.crazytalk.webview;

import android.view.View;

public final  class ProgressBarController implements ProgressCallback {

	public final void onProgress(int progress) {
	    if(progress >= 100) {
	    	BrowserViews.progressBar.setVisibility(View.INVISIBLE);
	    } else {
	    	BrowserViews.progressBar.setVisibility(View.VISIBLE);
	    }
	}
	
}
