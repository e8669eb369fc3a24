/*
 * Handles the end of a package download on the activity's handler. It always cancels the download
 * dialog first. A successful download is installed only if the activity judges the archive valid.
 * A failed one shows a dialog saying payment goes on with the local version.
 */
package cn.alrovan.pppayment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class ApkDownloadCallback implements Runnable {

	private final boolean downloadSucceeded;
	private final String apkPath;
	final InitialAct owner;
	
	ApkDownloadCallback(InitialAct activity, boolean downloadSuccess, String apkFilePath) {
		
		owner=activity;
		downloadSucceeded=downloadSuccess;
		apkPath=apkFilePath;
	}

	@Override
	public final void run() {
		
		owner.downloadDialog.cancel();
		
		if(downloadSucceeded)
		{						
			final PackageManager pm=owner.getPackageManager();
			final PackageInfo info = pm.getPackageArchiveInfo(
					apkPath, PackageManager.GET_META_DATA);
			// When the validity check fails, this callback does nothing more.
			if(owner.isValidApk(apkPath,info))
			{
				owner.installApk(apkPath);
			}
		}
		else
		{
			owner.showFailDialog(apkPath, "下载失败", "由于本次下载新版本失败，您将使用"+owner.localVersion.getVersion()
			+"版本继续支付！");
		}
	}
}
