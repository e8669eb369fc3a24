/*
 * Opens the feedback screen through the shared NativeUtils.feedbackAgent when a timer runs this
 * task.
 */
package com.mireto.game.crazytalk;

import java.util.TimerTask;

final class FeedbackOpenTask
    extends TimerTask
    {
        public final void run() {
                NativeUtils.feedbackAgent.startFeedbackActivity();
            }
    }
