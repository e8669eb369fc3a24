/*
 * Timer task that moves creation of the web page dialog onto the UI thread, since WebDialogShower
 * builds views and a dialog.
 */
package com.mireto.game.crazytalk;

import java.util.TimerTask;

final class WebDialogTask
    extends TimerTask
    {
        private final String url;

        WebDialogTask(String url) {
                this.url = url;
            }

        public final void run() {
                // 加载网页
                NativeUtils.mActivity.runOnUiThread(new WebDialogShower(this, url));
            }
    }
