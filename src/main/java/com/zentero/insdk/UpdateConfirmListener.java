/*
 * Confirm handler for the update prompt: it posts state 3 through the activity's handler and
 * starts a ConfigCheckThread, handing the thread this listener.
 */
package com.zentero.insdk;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final ContainerActivity activity;
    final MessageHandler handler;

    UpdateConfirmListener(MessageHandler handler,
                          ContainerActivity containerActivity) {
        this.handler = handler;
        this.activity = containerActivity;
    }

    public final void onClick(DialogInterface dialog,
                              int which) {
        // Posted rather than called directly, so the state change is handled from the message
        // queue after this click returns.
        this.activity.handler.sendEmptyMessage(3);
        new ConfigCheckThread(this).start();
    }
}
