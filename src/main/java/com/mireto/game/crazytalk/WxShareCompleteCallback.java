/*
 * Share callback that reports completion to NativeUtils.onShareComplete, always passing false.
 */
package com.mireto.game.crazytalk;

import com.mireto.game.thirdpart.wxsdk.ShareCallback;

final class WxShareCompleteCallback
    implements ShareCallback
    {
        @Override
        public final void onComplete()
            {
                NativeUtils.onShareComplete(false);
            }
    }
