package com.zentero.insdk;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final MessageHandler parent;
    final ContainerActivity activity;

    RetryClickListener(MessageHandler handler, ContainerActivity containerActivity) {
        this.parent = handler;
        this.activity = containerActivity;
    }

    /**
     * The dialog is dismissed first. Then retryWithState is called with 1, followed by
     * logUpdateDeclined, on the same activity.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ContainerActivity.retryWithState(this.activity, 1);
        ContainerActivity.logUpdateDeclined(this.activity);
    }
}
