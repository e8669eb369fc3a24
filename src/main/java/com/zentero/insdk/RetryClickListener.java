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
     * The dialog is dismissed first. Then access$1300 is called with 1, followed by access$1700,
     * on the same activity.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ContainerActivity.access$1300(this.activity, 1);
        ContainerActivity.access$1700(this.activity);
    }
}
