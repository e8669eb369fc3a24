/*
 * Runs resource loading off the UI thread. It syncs resources and asks PluginController to reload
 * the dispatcher. If that yields none, it wipes the download and load folders, reinstalls the
 * bundled pro.jar, cfg.ini and res.zip into the load folder, unpacks res.zip there and asks for
 * the dispatcher again.
 */
package com.zentero.insdk;

import com.zentero.framework.LogUtil;

final class LoadResourcesThread extends Thread {

    final ContainerActivity activity;

    LoadResourcesThread(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    public final void run() {
        try {
            SourcesController.syncResources(this.activity);
            this.activity.extra = PluginController.getInstance(
                    this.activity).reloadDispatcher();

            if (this.activity.extra == null) {
                SourcesController.deleteRecursively(PathConfig.baseFolderDownload);
                SourcesController.deleteRecursively(PathConfig.baseFolderLoad);

                FileUtils.copyAssetToFile(this.activity, "pro.jar",
                        PathConfig.baseFolderLoad, "pro.jar");
                FileUtils.copyAssetToFile(this.activity, "cfg.ini",
                        PathConfig.baseFolderLoad, "cfg.ini");
                FileUtils.copyAssetToFile(this.activity, "res.zip",
                        PathConfig.baseFolderLoad, "res.zip");

                FileUtils.unzip(PathConfig.baseFolderLoad + "res.zip",
                        PathConfig.baseFolderLoad);

                this.activity.extra = PluginController.getInstance(
                        this.activity).getDispatcher();

            }

        } catch (Exception e) {
            LogUtil.e("ContainerActivity", "Exception", e);
        }
        // Message 100 is sent whether loading succeeded or threw, so MessageHandler always runs
        // its final step and detects failure by a null extra.
        this.activity.handler.sendEmptyMessage(100);
    }
}
