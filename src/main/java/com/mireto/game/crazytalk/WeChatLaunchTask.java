/*
 * Launches WeChat's main screen when the timer fires, using an intent with the given action aimed
 * at the app's launcher activity. If starting it throws, for example because the app is absent,
 * the stack trace is printed and a short toast says WeChat was not found.
 */
package com.mireto.game.crazytalk;

import android.content.Intent;
import android.widget.Toast;

import java.util.TimerTask;

final class WeChatLaunchTask
    extends TimerTask
    {
        private final String action;

        WeChatLaunchTask(String action) {
                this.action = action;
            }

        public final void run() {
                try {
                        Intent intent = new Intent(action);
                        // NEW_TASK lets the external app start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.putExtra("LauncherUI_From_Biz_Shortcut", true);
                        NativeUtils.mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();

                        Toast.makeText(NativeUtils.mActivity, "未在您手机上发现微信，请检查是否安装了微信", Toast.LENGTH_SHORT).show();
                    }
            }
    }
