package com.zentero.insdk;

import android.content.DialogInterface;

import com.zentero.common.ProtocolConfigs;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final MessageHandler parent;
    final ContainerActivity activity;

    CancelClickListener(MessageHandler handler, ContainerActivity containerActivity) {
        this.parent = handler;
        this.activity = containerActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The result code is set before finish() so that the caller receives it when this
        // activity closes.
        this.activity.setResult(ProtocolConfigs.RESULT_FAILED);
        this.activity.finish();
    }
}
