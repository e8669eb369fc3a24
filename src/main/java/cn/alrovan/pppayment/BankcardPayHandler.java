/*
 * Runs on the thread that owns it and turns the messages PayThread posts into screen changes for
 * BankcardPayAct. Message 110006 carries the payment result under "iResult": zero opens
 * SuccessAct, and any other value builds a non-cancelable alert whose title and text depend on the
 * result code. Message 110004 shows a validation error from its bundle, and any other message
 * shows a generic plugin error. Each branch also closes the progress dialog.
 */
package cn.alrovan.pppayment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class BankcardPayHandler extends Handler {
  final BankcardPayAct activity;

  BankcardPayHandler(BankcardPayAct act) {
    this.activity = act;
  }

  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    int i = -1;
    switch (msg.what) {
    case 110006:
    	// A missing "iResult" reads as -1, which takes the error-matching branch below.
    	i = msg.getData().getInt("iResult", -1);
        if (i == 0) {
            Intent successIntent = new Intent();
            Bundle extras = new Bundle();
            // ResultHandler and UserMessageHandler pass the request, response and error list to
            // the next screen under these same three keys.
            extras.putSerializable("bundle_check_phone_requestMessage", 
              this.activity.requestMessage);
            extras.putSerializable("bundle_check_phone_responseMessage", 
              this.activity.responseMessage);
            extras.putSerializable("bundle_myAlrovan_errorMessageList", 
              this.activity.errorMessageList);
            successIntent.putExtras(extras);
            successIntent.setClass(activity, 
              SuccessAct.class);
            this.activity.startActivityForResult(successIntent, 0);
            if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()))
              this.activity.progressDialog.dismiss();
            break;
          }
          this.activity.responseMessage.getMessage();
          String dialogTitle;
          String dialogText;
          String code = "-1";
          if (i == 0) {
            dialogTitle = "安全支付";
            dialogText = "支付成功！";
            code = "-1";
          }
          else if (i == -1) {
            // For -1, helper.matchError decides whether the response code matches an entry of
            // errorMessageList; on a match the response's errorTitle, errorText and errorCode are
            // used, and an empty errorText falls back to the server message.
            if (this.activity.helper.matchError(this.activity,  this.activity.responseMessage.getCode(), 
              this.activity.errorMessageList, this.activity.responseMessage)) {
              dialogTitle = this.activity.responseMessage.errorTitle;
              dialogText = this.activity.responseMessage.errorText;
              if ((dialogText == null) || (dialogText.equals("")))
                dialogText = this.activity.responseMessage.getMessage();
              code = this.activity.responseMessage.errorCode;
            }
            else {
              dialogTitle = "错误";
              dialogText = this.activity.responseMessage.getMessage();
              code = "-1";
            }
          }else if (i == -10) {
            dialogTitle = "网络异常，请稍后再试。";
            dialogText = "网络异常，请稍后再试。";
          } else if (i == -11) {
            dialogTitle = "错误";
            dialogText = "数据解析失败！";
          } else {
            dialogTitle = "错误";
            dialogText = "请重新支付！";
          }
          AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
          builder.setCancelable(false);
          builder.setOnKeyListener(new SearchKeyListener(this));
          builder.setTitle(dialogTitle);
          builder.setMessage(dialogText);
          builder.setNeutralButton("确定", new PaymentResultClickListener(this, 
            code, 
            dialogText, dialogTitle));
          // The previous alert is closed before the field is replaced, so one result dialog is on
          // screen at a time.
          if ((this.activity.alertDialog != null) && (this.activity.alertDialog.isShowing()))
            this.activity.alertDialog.dismiss();
          this.activity.alertDialog = builder.create();
          if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
            activity.progressDialog.dismiss();
          activity.alertDialog.show();
      
      return;
    case 110004:
    	// PayThread's validation failures arrive here, because its message keeps what 110004 until
    	// payment runs.
    	Bundle data = msg.getData();
    String title = data.getString("title");
    String text = data.getString("text");
    this.activity.helper.showDialog(activity, activity.alertDialog, 
      title, text, false);
    this.activity.progressDialog.dismiss();
    return;
    default:
    this.activity.helper.showDialog(this.activity, activity.alertDialog, "错误", "插件异常！", true);
    this.activity.progressDialog.dismiss();
    }
  }
}
