/*
 * Dialog button handler that dismisses the dialog, sets RESULT_FAILED on the container activity
 * and finishes it.
 */
package com.zentero.insdk;

import android.content.DialogInterface;

import com.zentero.common.ProtocolConfigs;

final class ActivityCloseListener implements DialogInterface.OnClickListener {

    final ContainerActivity activity;

    ActivityCloseListener(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    public final void onClick(DialogInterface dialog,
                              int which) {
        dialog.dismiss();
        // The result is set before finish so that the caller receives the failure code.
        this.activity.setResult(ProtocolConfigs.RESULT_FAILED);
        this.activity.finish();
    }
}
