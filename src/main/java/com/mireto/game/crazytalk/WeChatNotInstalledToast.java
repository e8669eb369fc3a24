/*
 * Shows the same short not-found toast as WeChatNotFoundToast; WeChatShareTask posts it to the UI
 * thread when WeChat is missing.
 */
package com.mireto.game.crazytalk;

import android.widget.Toast;

final class WeChatNotInstalledToast
    implements Runnable
    {
        final WeChatShareTask task;

        WeChatNotInstalledToast(WeChatShareTask task) {
                this.task = task;
            }

        public final void run() {
                Toast.makeText(NativeUtils.mActivity, "未在您手机上发现微信，请检查是否安装了微信", Toast.LENGTH_SHORT).show();
            }
    }
