package com.mireto.game.crazytalk;

import com.mireto.game.thirdpart.listener.PayResultListener;

/**
 * Forwards the plugin's payCode and success flag to NativeUtils.onPayFinish.
 */
final class PayCallback
    implements PayResultListener
    {
        final PayTask task;

        PayCallback(PayTask task) {
                this.task = task;
            }

        @Override
        public final void onResult(boolean isSuccess, int payCode) {
                String s = payCode + "";

                NativeUtils.onPayFinish(payCode, isSuccess);
            }
    }
