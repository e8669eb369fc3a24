/*
 * Runs a sync on the shared NativeUtils.feedbackAgent when executed.
 */
package com.mireto.game.crazytalk;

final class FeedbackSyncRunnable
    implements Runnable
    {
        public final void run() {
                NativeUtils.feedbackAgent.sync();
            }
    }
