package com.zentero.insdk;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ContainerActivity activity;

    FinishOnClickListener(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
        paramAnonymousDialogInterface.dismiss();
        // 200 equals ProtocolConfigs.RESULT_FAILED, so the caller sees a failed result.
        this.activity.setResult(200);
        this.activity.finish();
    }
}
