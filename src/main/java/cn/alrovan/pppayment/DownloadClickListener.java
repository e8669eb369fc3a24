/*
 * Starts an update download when the user accepts the update prompt. It builds a new spinner-style
 * progress dialog on the activity, with a title and a message naming the new version. It then
 * calls startDownload with the package file name and the URL given at construction.
 */
package cn.alrovan.pppayment;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class DownloadClickListener implements DialogInterface.OnClickListener {
	
	final UpdatePromptHandler owner;
	private final String downloadUrl;

	DownloadClickListener(UpdatePromptHandler loadLibraryErrorListener, String string) {
		owner=loadLibraryErrorListener;
		downloadUrl=string;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// The dialog is only created here, not shown. ApkDownloadCallback later cancels this same
		// field, so it has to be assigned before the download starts.
		owner.activity.downloadDialog=new ProgressDialog(owner.activity);
		owner.activity.downloadDialog.setTitle("正在下载");
		owner.activity.downloadDialog.setMessage("正在下载"+owner.activity.updateInfo.getVersionName()+"版本，请稍候...");
		owner.activity.downloadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		owner.activity.startDownload(owner.activity.updateInfo.getApkName(),downloadUrl);
	}
}
