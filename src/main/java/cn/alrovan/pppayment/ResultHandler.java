/*
 * Turns InitialAct's initialization result code into either the next screen or an error alert.
 */
package cn.alrovan.pppayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {
  /**
   * Title and message persist between messages; case 0 leaves them as they were.
   */
  String title = "错误";
  String message = "请重新支付！";
  final InitialAct activity;

  ResultHandler(InitialAct act) {
	this.activity = act;
  }

  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what) {
    // Unknown codes set the generic texts, then fall through to the break of case 0.
    default:
    	title = "错误";
    	this.message = "请重新支付！";
    case 0:
      break;
    case -2:
    	title = "错误";
    	this.message = this.activity.responseMessage.getMessage();
      break;
    case -3:
    	title = "订单获取失败";
    	this.message = this.activity.responseMessage.getMessage();
      break;
    case -6:
    	title = "插件异常";
    	this.message = "PP支付插件异常，请重新安装！";
      break;
    case -10:
    	title = "网络异常";
    	this.message = "网络异常，请稍后再试。";
      break;
    case -11:
    	title = "错误";
    	this.message = "数据解析失败！";
      break;
    case -12:
    	title = "网络异常";
    	this.message = "网络未连接，请设置网络连接后重试。";
    }
    // Nothing happens unless the progress dialog is still up and the activity is not finishing, so
    // a message arriving after that is ignored.
    if ((this.activity.progressDialog.isShowing()) && (!this.activity.isFinishing())) {
      this.activity.progressDialog.dismiss();
      // On 0 with the activity still active, UserMessageAct opens with the shared extras, and
      // active is cleared so a later 0 cannot open it twice; every other case shows the alert with
      // FailedResultClickListener.
      if ((this.activity.active) && (message.what == 0)) {
          Intent intent = new Intent();
          Bundle extras = new Bundle();
          intent.setClass(this.activity, UserMessageAct.class);
          extras.putSerializable("bundle_check_phone_requestMessage", this.activity.requestMessage);
          extras.putSerializable("bundle_check_phone_responseMessage", this.activity.responseMessage);
          extras.putSerializable("bundle_myAlrovan_errorMessageList", this.activity.errorMessageList);
          intent.putExtras(extras);
          this.activity.startActivityForResult(intent, 0);
          this.activity.pendingShow = true;
          this.activity.active = false;
          return;
      }
      this.activity.createAlertDialog();
      this.activity.alertDialog.setButton("确定", new FailedResultClickListener(this));
      this.activity.showAlert(title, this.message);
    }
  }
}
