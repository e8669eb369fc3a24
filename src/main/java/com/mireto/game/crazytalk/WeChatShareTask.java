/*
 * Shares a music item to WeChat when the timer fires: the title, description, music url, data url
 * and thumbnail path go to WXSDKManager.shareSound2Select together with
 * NativeUtils.sharedResultListener. If the app is not installed, the listener's onComplete is
 * called at once so the waiting side still gets an answer, and the not-installed toast is posted
 * to the UI thread.
 */
package com.mireto.game.crazytalk;

import com.mireto.game.thirdpart.wxsdk.WXSDKManager;

import java.util.TimerTask;

final class WeChatShareTask
    extends TimerTask
    {
        private final String title;

        private final String description;

        private final String musicUrl;

        private final String dataUrl;

        private final String thumbPath;

        WeChatShareTask(String title, String description, String musicUrl, String dataUrl, String thumbPath) {
                this.title = title;
                this.description = description;
                this.musicUrl = musicUrl;
                this.dataUrl = dataUrl;
                this.thumbPath = thumbPath;
            }

        public final void run() {
                if (!NativeUtils.checkIsInstall(NativeUtils.mActivity, "com.tencent.mm")) {
                        NativeUtils.sharedResultListener.onComplete();

                        NativeUtils.mActivity.runOnUiThread(new WeChatNotInstalledToast(this));
                    } else {
                        WXSDKManager.shareSound2Select(title, description, musicUrl, dataUrl, thumbPath,
                                NativeUtils.sharedResultListener);
                    }
            }
    }
