/*
 * Runs the first initialisation step off the UI thread. It reads an optional "channel" value from
 * the app's manifest meta-data, fills the three static PathConfig folders, and only then calls the
 * activity's startLoadResources. Later steps such as LoadResourcesThread and MessageHandler read
 * those static paths, so they must be set before that call.
 */
package com.zentero.insdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zentero.framework.LogUtil;
import com.zentero.framework.MD5;

import java.io.File;

final class InitThread extends Thread {

    final ContainerActivity activity;

    InitThread(ContainerActivity containerActivity) {
        this.activity = containerActivity;
    }

    public final void run() {
        String channel = null;

        try {
            ApplicationInfo appInfo = this.activity
                    .getPackageManager().getApplicationInfo(
                            this.activity.getPackageName(), PackageManager.GET_META_DATA);

            // metaData is null when the manifest declares none, which lands in the catch and
            // leaves channel null. A null or empty channel keeps the activity's existing value.
            channel = appInfo.metaData.getString("channel");

        } catch (Exception e) {
            LogUtil.w("ContainerActivity", "Exception", e);
        }

        this.activity.channel = (TextUtils.isEmpty(channel) ? this.activity.channel : channel);
        PathConfig.baseFolder = this.activity.getFilesDir().getAbsolutePath();

        String strMD5 = MD5.getMD5("qihooppsdk."
                + this.activity.getPackageName());
        LogUtil.d("ContainerActivity", "folderName = " + strMD5);

        // With filesDir /f, this gives /f/<hash>/ and downloads under /f/<hash>/download/, while
        // the load folder is /f/load/, outside the hashed folder.
        PathConfig.baseFolder = (PathConfig.baseFolder + File.separator
                + strMD5 + File.separator);


        PathConfig.baseFolderDownload = (PathConfig.baseFolder + "download"
                + File.separator);

        PathConfig.baseFolderLoad = (this.activity.getFilesDir()
                .getAbsolutePath()
                + File.separator + "load" + File.separator);

        LogUtil.d("ContainerActivity", "BASE_FOLDER：" + PathConfig.baseFolder);
        LogUtil.d("ContainerActivity", "BASE_FOLDER_LOAD："
                + PathConfig.baseFolderLoad);
        LogUtil.d("ContainerActivity", "初始化-1完成");

        this.activity.startLoadResources();
    }
}
