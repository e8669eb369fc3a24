/*
 * Retry button handler: dismisses the dialog, shows state 0 directly and restarts the check.
 */
package com.zentero.insdk;

import android.content.DialogInterface;

final class RetryListener implements DialogInterface.OnClickListener {

    final ContainerActivity activity;

    RetryListener(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    public final void onClick(DialogInterface dialog,
                              int which) {
        dialog.dismiss();
        // Shows state 0 before startCheck runs, so the display changes first.
        this.activity.showState(0);
        this.activity.startCheck();
    }
}
