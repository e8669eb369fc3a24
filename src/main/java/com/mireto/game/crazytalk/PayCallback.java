/*
 * Receives a payment plugin's result and forwards it to NativeUtils.onPayFinish, with the pay code
 * first and the success flag second.
 */
package com.mireto.game.crazytalk;

final class PayCallback
    implements com.mireto.game.thirdpart.callback.PayCallback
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
