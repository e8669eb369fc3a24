/*
 * Checks the card or password input of BankcardPayAct and fills the request for transaction
 * "570004". It then runs helper.pay on this thread and posts the result as message 110006 under
 * "iResult".
 */
package cn.alrovan.pppayment;

import android.os.Bundle;
import android.os.Message;

final class PayThread extends Thread {
  final BankcardPayAct activity;

  PayThread(BankcardPayAct act) {
	this.activity = act;
  }

  public final void run() {
    super.run();
    Message message = activity.handler.obtainMessage();
    Bundle resultData = new Bundle();
    // what starts as 110004, so an early validation failure reaches BankcardPayHandler as an error
    // dialog.
    message.what = 110004;
    String payMode = "";
    byte[] password = null;
    String carID = activity.cardNumberEdit.getText().toString();
    String name = activity.holderNameEdit.getText().toString();
    // With verify type "1", the card number and holder name are checked and sent encrypted, while
    // the password stays null and the remember flag empty; otherwise the plain card fields go with
    // the password.
    if(activity.responseMessage.getVerifyType().equals("1")){
    	if(!BankcardPayAct.checkCardInput(activity, carID, name, resultData, message)){
    		return;
    	}
    	else{
    		carID = activity.helper.encrypt(carID);
    		name = activity.helper.encrypt(name);
    	}
    }else{
        if (activity.passwordEdit.getText().toString().equals("")) {
            BankcardPayAct.sendError(activity,resultData, message, "支付密码不能为空", "请输入支付密码！");
            return;
          }
        // Fewer than 6 digits typed on the password keyboard is rejected.
        if (activity.passwordKeyboard.digits.size() < 6) {
        	BankcardPayAct.sendError(activity,resultData, message, "支付密码位数不正确", "请输入6位支付密码！");
            return;
          }
        password = activity.passwordKeyboard.getPasswordBytes();
      	// The remember flag is "1" when the check box is ticked, otherwise "0".
      	if (activity.rememberCheckBox.isChecked()){
      		payMode = "1";
      	}else{
      		payMode = "0";
      	}
    }
    this.activity.requestMessage.setTransCode("570004");
    this.activity.requestMessage.setPassword(password);
    this.activity.requestMessage.setRememberFlag(payMode);
    this.activity.requestMessage.setHolderName(name);
    this.activity.requestMessage.setCardNumber(carID);
    int i = activity.helper.pay(this.activity, this.activity.requestMessage,activity.responseMessage);
    //准备通知回传结果i
    resultData.putInt("iResult", i);
    message.setData(resultData);
    message.what = 110006;
    this.activity.handler.sendMessage(message);
  }
}
