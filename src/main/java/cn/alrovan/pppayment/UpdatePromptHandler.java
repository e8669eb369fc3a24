/*
 * Turns InitialAct's update-check messages into dialogs. What 10 or 11 builds a fresh alert that
 * offers to download from the bundle's "path". Any other code shows a toast saying the check
 * failed, then resumes the payment through finishPayment.
 */
package cn.alrovan.pppayment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UpdatePromptHandler extends Handler {
  final InitialAct activity;

  UpdatePromptHandler(InitialAct act) {
    this.activity = act;
  }

  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    String updatePath;
    // default comes first, but the switch still sends 10 and 11 to their own cases; only other
    // codes reach it.
    switch (message.what) {
    default:
        Toast.makeText(activity, "检查更新失败，您将继续使用当前版本", Toast.LENGTH_SHORT).show();
        this.activity.finishPayment();
      break;
    case 10:
    	Bundle data = message.getData();
	    updatePath = data.getString("path");
	    this.activity.pendingShow = true;
	    this.activity.createAlertDialog();
	    this.activity.alertDialog.setButton3("确定", new DownloadClickListener(this, updatePath));
	    this.activity.alertDialog.setButton("取消", new DismissClickListener(this));
	    this.activity.showAlert("更新提示", "当前插件版本较低，是否下载更新？");
    break;
    case 11:
    	Bundle versionData = message.getData();
	    String path = versionData.getString("path");
	    this.activity.pendingShow = true;
	    this.activity.progressDialog.dismiss();
	    // Closes an earlier prompt, so only the new one is showing.
	    if ((activity.alertDialog != null) && (activity.alertDialog.isShowing()))
	    	activity.alertDialog.dismiss();
	    activity.createAlertDialog();
	    activity.alertDialog.setTitle("更新提示");
	    activity.alertDialog.setMessage("存在新版本，是否立即更新？");
	    // For its confirm button, case 11 uses ReportClickListener where case 10 uses
	    // DownloadClickListener; both get the path.
	    activity.alertDialog.setButton3("确定", new ReportClickListener(this, path));
	    activity.alertDialog.setButton("取消", new DismissClickListener(this));
        if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
          activity.progressDialog.dismiss();
        }
        activity.alertDialog.show();
      break;
    }
  }
}
