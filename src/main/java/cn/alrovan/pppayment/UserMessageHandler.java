/*
 * Main-thread handler of UserMessageAct that reacts to its background work by message code. 110018
 * dispatches the payment by pay mode, 110002 reports that a verification code was sent, 110003
 * passes a result to handleResult, 110004 shows an input error and focuses a field, and 110009
 * closes the progress dialog. Unknown codes show a generic plugin error.
 */
package cn.alrovan.pppayment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class UserMessageHandler extends Handler {
  final UserMessageAct activity;

  UserMessageHandler(UserMessageAct act) {
    this.activity = act;
  }

  public final void handleMessage(Message msg) {
    int i;
    super.handleMessage(msg);
    switch (msg.what) {
    case 110018:
    	Bundle data = msg.getData();
    	String showPayCard = data.getString("show_pay_card");
    	String showCardholderName = data.getString("show_cardholedr_name");
    	Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("bundle_check_phone_requestMessage", this.activity.requestMessage);
        extras.putSerializable("bundle_check_phone_responseMessage", this.activity.responseMessage);
        extras.putSerializable("bundle_myAlrovan_errorMessageList", activity.errorMessageList);
        extras.putString("cardindex",activity.responseMessage.getCardIndex());
        extras.putString("show_pay_card",showPayCard);
        extras.putString("show_cardholedr_name", showCardholderName);
        intent.putExtras(extras);
        // The pay mode must be numeric. Mode 2 pays at once through PaymentThread, 1 asks for
        // confirmation with the amount in the text, and 3 and 4 open BankcardPayAct with the same
        // extras.
        Integer payMode = Integer.valueOf(activity.responseMessage.getPayMode());
        switch (payMode) {
        case 2:
        	new PaymentThread(activity,intent).start();
            break;
        case 1:
        	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // "确定" (confirm) sits on the negative button with ConfirmPayClickListener, and "取消"
            // (cancel) sits on the positive button with EmptyClickListener.
            builder.setTitle("提示").setMessage("您即将支付 " + activity.responseMessage.getAmount() + " 元,是否确认支付？").setNegativeButton("确定", new ConfirmPayClickListener(this, intent)).setPositiveButton("取消", new EmptyClickListener(this));
          UserMessageAct.showConfirmDialog(this.activity, builder);
          break;
        case 3:
        case 4:
        	intent.setClass(this.activity, BankcardPayAct.class);
            activity.startActivityForResult(intent, 0);
        	break;
        default:
            this.activity.helper.showDialog(this.activity, activity.alertDialog, "错误", "插件异常！", true);
        }
        // Runs for every pay mode, closing the progress dialog one second after dispatch through
        // case 110009.
        this.activity.handler.sendEmptyMessageDelayed(110009, 1000L);
        break;
      case 110002:
    	this.activity.codeLayout.setVisibility(View.VISIBLE);
        this.activity.progressDialog.dismiss();
        this.activity.codeEdit.requestFocus();
     	activity.onCodeSent();
     	String phone = activity.responseMessage.getSmsCode();
        // A code returned in the response fills the field with the cursor at its end; otherwise
        // prepareCodeInput gets the response's SMS number.
        if ((phone == null) || (phone.equals(""))) {
        	String phoneNum = activity.responseMessage.getSmsNumber();
        	UserMessageAct.prepareCodeInput(activity, phoneNum);
        } else {
            activity.codeEdit.setText(phone);
            activity.codeEdit.setSelection(phone.length());
        }
	    String tel = activity.responseMessage.getPhone();
	    String view = activity.responseMessage.getPhoneMaskFlag();
        // With mask flag "1", the shown number is rebuilt from the request's mobile, which needs
        // at least 11 characters: "13800001111" becomes "138****1111".
        if(view.equals("1")){
        	tel = String.valueOf(activity.requestMessage.getMobile().substring(
                    0, 3)) + "****"+ activity.requestMessage.getMobile().substring(7,11);
        }
        activity.helper.showDialog(this.activity, activity.alertDialog, "获取短信验证码成功", "已将验证码发送到"+ tel+ ",请注意查收！", false);
    break;
    case 110009:
  	  if ((activity.progressDialog != null) && (activity.progressDialog.isShowing()))
            this.activity.progressDialog.dismiss();
  	  break;
    default:
    	this.activity.helper.showDialog(this.activity, activity.alertDialog, "错误", "插件异常！", true);
    	this.activity.progressDialog.dismiss();
    	break;
   // Cases after default are still matched by value; default only takes codes that no case in this
   // switch lists.
   case 110003:
	    Bundle resultData = msg.getData();
	    i = resultData.getInt("iResult", -1);
	    // A missing "isShowAuth" reads as false and a missing "iResult" as -1.
	    boolean fail = resultData.getBoolean("isShowAuth", false);
	    this.activity.handleResult(i, fail);
    	break;
    case 110004:
	    Bundle errorData = msg.getData();
	    activity.errorTitle = errorData.getString("title");
	    activity.errorText = errorData.getString("text");
	    int requestFocus = errorData.getInt("requestFocus");
	    UserMessageAct.requestFieldFocus(activity, requestFocus);
	    this.activity.helper.showDialog(activity, activity.alertDialog, 
	      activity.errorTitle, activity.errorText, false);
	    activity.progressDialog.dismiss();
    	break;
    }
  }
}
