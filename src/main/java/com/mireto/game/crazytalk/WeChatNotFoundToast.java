/*
 * Shows a short toast on NativeUtils.mActivity telling the user WeChat was not found on the phone.
 */
package com.mireto.game.crazytalk;

import android.widget.Toast;

final class WeChatNotFoundToast
    implements Runnable
    {
        public final void run() {
                Toast.makeText(NativeUtils.mActivity, "未在您手机上发现微信，请检查是否安装了微信", Toast.LENGTH_SHORT).show();
            }
    }
