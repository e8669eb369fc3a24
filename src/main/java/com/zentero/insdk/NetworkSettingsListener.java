/*
 * Dialog button handler that sets a failed result on the container activity, opens the system APN
 * settings screen and finishes the activity.
 */
package com.zentero.insdk;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentero.common.ProtocolConfigs;

final class NetworkSettingsListener implements DialogInterface.OnClickListener {

    final ContainerActivity activity;

    NetworkSettingsListener(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    public final void onClick(DialogInterface dialog,
                              int which) {
        dialog.dismiss();
        this.activity.setResult(ProtocolConfigs.RESULT_FAILED);
        Intent intent = new Intent(
                "android.settings.APN_SETTINGS");
        // The settings screen is launched before finish, and the failed result set above stays in
        // place either way.
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
