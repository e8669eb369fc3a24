/*
 * A timer task that, when it fires, moves the url opening onto the UI thread by posting an
 * OpenUrlRunnable to NativeUtils.mActivity.
 */
package com.mireto.game.crazytalk;

import java.util.TimerTask;

final class OpenUrlTask
    extends TimerTask
    {
        private final String url;

        OpenUrlTask(String url) {
            this.url=url;
        }

        public final void run() {
                NativeUtils.mActivity.runOnUiThread(new OpenUrlRunnable(this,this.url));
            }
    }
