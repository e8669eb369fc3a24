/*
 * Off the main thread, reads the temporary config file from the download folder, passes it to the
 * activity's applyUpdate with its current update info and mode, and sends the activity handler
 * message 4 on success, otherwise 2.
 */
package com.zentero.insdk;

final class ConfigCheckThread extends Thread {
    final UpdateConfirmListener owner;

    ConfigCheckThread(UpdateConfirmListener listener) {
        this.owner = listener;
    }

    public final void run() {
        VersionInfo versionInfo = FileUtils.readVersionInfo(PathConfig.baseFolderDownload + "cfg_temp" + ".ini");
        if (this.owner.activity.applyUpdate(versionInfo, this.owner.activity.updateInfo,
                SdkSettings.mode)) {
            this.owner.activity.handler.sendEmptyMessage(4);
            return;
        }
        this.owner.activity.handler.sendEmptyMessage(2);
    }
}
