/*
 * Keeps the payment plugin's shared state resettable and readable from one place. init overwrites
 * a long list of AppState fields and payResult with defaults, and getPayResult reads back the
 * result message that init clears. AppState's fields and payResult are static, so values from one
 * payment flow stay until init overwrites them. Anything set before an init call is lost, and code
 * that needs a context, an activity or views must assign them again afterwards.
 */
package com.unionpay.upomp.bypay.util;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.PayData;

public class UPOMP {
    
    /**
     * Static, so one flag is shared by all callers; init puts it back to false.
     */
    public static boolean payResult = false;

    /**
     * Turns an empty message into null, so callers get null right after init stores the empty
     * string. It calls equals on the field, so payResultMessage has to be non-null, which init
     * ensures by assigning the empty string.
     */
    public static String getPayResult(){
        String result = AppState.payResultMessage;
        if(result.equals("")){
            return null;
        }else{
            return result;
        }
    }
    
    // Resets the shared plugin state to its default values
    public static void init() {
        // Every field is overwritten in place. Context, activity, handler and all view references
        // end up null, so code that dereferences AppState.currentContext or AppState.activity, such as
        // About.onClick, must not run until those are assigned again.
        AppState.merchantId = "";
        AppState.merchantOrderId = "";
        AppState.loggedIn = false;
        AppState.firstLaunch = true;
        AppState.bound = false;
        AppState.selectedCardIndex = 0;
        AppState.cardListLoaded = false;
        AppState.selectedBankIndex = -1;
        AppState.selectedCardTypeIndex = -1;
        AppState.cardNumber = "";
        AppState.cardHolderName = "";
        AppState.cardList = null;
        AppState.quickPay = false;
        AppState.bankList = null;
        AppState.bankName = "";
        AppState.cardCount = 0;
        AppState.mobileNumber = "";
        AppState.smsCode = "";
        AppState.imageCode = "";
        AppState.smsSent = false;
        AppState.imageCodeShown = false;
        AppState.password = "";
        AppState.passwordErrorCount = 0;
        AppState.userName = "";
        // A fresh PayData replaces the old instance instead of clearing it, so any reference still
        // held to the previous object keeps its old contents.
        AppState.payData = new PayData();
        AppState.loginName = "";
        AppState.rememberUser = true;
        AppState.passwordChanged = false;
        AppState.email = "";
        AppState.idNumber = "";
        AppState.sessionId = "";
        // Not every field is emptied: this one and several below, such as launchMode, appType and
        // the preference file names, get fixed non-empty defaults that hold after each init.
        AppState.channelCode = "X7fyntm7";
        AppState.orderTime = "";
        AppState.orderAmount = "";
        AppState.orderCurrency = "";
        AppState.orderDescription = "";
        AppState.merchantName = "";
        AppState.transactionId = "";
        AppState.signature = "";
        AppState.certificate = "";
        AppState.respCode = "";
        AppState.launchMode = "1";
        AppState.userPrefsName = "useronuser";
        AppState.configPrefsName = "config";
        AppState.telPrefsName = "telnormal";
        AppState.panPrefsName = "pannormal";
        AppState.respDescription = "";
        AppState.paySucceeded = false;
        AppState.payResultMessage = "";
        AppState.appType = "1";
        AppState.validateCode = "";
        AppState.requestXml = "";
        AppState.responseXml = "";
        AppState.requestBody = "";
        AppState.responseXml = "";
        AppState.terminalId = "";
        AppState.terminalModel = "";
        AppState.osVersion = "";
        AppState.imei = "";
        AppState.imsi = "";
        AppState.macAddress = "";
        AppState.screenSize = "";
        AppState.networkType = "";
        AppState.initRequestName = "PluginInit.Req";
        AppState.pluginVersion = "1.1.0";
        AppState.serverVersion = "";
        AppState.downloadUrl = "";
        AppState.updateDescription = "";
        AppState.updateFlag = "";
        AppState.serverTime = "";
        AppState.sessionKey = "";
        AppState.publicKey = "";
        AppState.protocolVersion = "1";
        AppState.terminalType = "2";
        // terminalVersion ends with the same version text as pluginVersion above, so changing the
        // plugin version means updating both strings.
        AppState.terminalVersion = "02-02-1.1.0";
        AppState.cardTypeName = "";
        AppState.payChannel = "3";
        AppState.currencyType = "1";
        AppState.cvn2 = "";
        AppState.expiryDate = "";
        AppState.bankCode = "";
        AppState.bankCardType = "";
        AppState.panBank = "";
        AppState.panType = "";
        AppState.boundCardId = "";
        AppState.defaultCardNumber = "";
        AppState.secureQuestion = "";
        AppState.secureAnswer = "";
        AppState.welcomeMessage = "";
        AppState.newPassword = "";
        AppState.oldPassword = "";
        AppState.newMobileNumber = "";
        AppState.newEmail = "";
        AppState.newUserName = "";
        AppState.lastLoginTime = "";
        AppState.userLevel = "";
        AppState.accountBalance = "";
        AppState.pointBalance = "";
        AppState.realName = "";
        AppState.idType = "1";
        AppState.payAmount = "";
        AppState.discountAmount = "";
        AppState.defaultCode = "88888888";
        AppState.fee = "";
        AppState.retryCount = 0;
        AppState.orderDate = "";
        AppState.smsType = "1";
        AppState.bindType = "1";
        AppState.activityId = "";
        AppState.defaultCardFlag = "1";
        AppState.activityTitle = "";
        AppState.activityUrl = "";
        AppState.activityShown = false;
        AppState.payType = "1";
        AppState.couponId = "";
        AppState.couponAmount = "";
        AppState.resultCode = "";
        AppState.resultDescription = "";
        AppState.cardInfo = null;
        AppState.cvn2Required = false;
        AppState.expiryRequired = false;
        AppState.passwordRequired = false;
        AppState.smsRequired = false;
        AppState.userInfo = null;
        AppState.userId = "";
        AppState.currentPage = "1";
        AppState.lastCard = "";
        AppState.lastBank = "";
        AppState.lastMobile = "";
        AppState.lastUserName = "";
        AppState.token = "";
        AppState.captchaId = "";
        AppState.loginErrorCount = 0;
        AppState.smsErrorCount = 0;
        AppState.mainView = null;
        AppState.loginView = null;
        AppState.registerView = null;
        AppState.payView = null;
        AppState.cardView = null;
        AppState.smsView = null;
        AppState.resultView = null;
        AppState.aboutView = null;
        AppState.bindView = null;
        AppState.accountView = null;
        AppState.settingView = null;
        AppState.question = "";
        AppState.answer = "";
        AppState.detailView = null;
        AppState.progressDialog = null;
        AppState.registering = false;
        AppState.canGoBack = true;
        AppState.loginCount = 0;
        AppState.registerCount = 0;
        AppState.validateCodeCount = 0;
        // -1 means no question is chosen. Register2.onClick skips the question check for it, and
        // Register2.initView replaces it with 1 when it first finds the question button.
        AppState.questionIndex = -1;
        AppState.modifyUserNameCount = 0;
        AppState.updatePluginCount = 0;
        AppState.modifyPasswordCount = -1;
        AppState.bindMobileCodeCount = 0;
        AppState.securitySettingCount = 0;
        AppState.currentContext = null;
        AppState.activity = null;
        AppState.running = false;
        AppState.deviceId = "";
        AppState.appVersion = "";
        AppState.appName = "";
        // Register2.initView calls questionList.get, so this list must be assigned again before a
        // Register2 dialog is set up after init.
        AppState.questionList = null;
        AppState.cardTypeList = null;
        AppState.requestCount = 0;
        AppState.responseCount = 0;
        AppState.handler = null;
        // 20000 ms is 20 seconds.
        AppState.timeoutMillis = 20000;
        AppState.sessionCookie = null;
        AppState.lastResponse = null;
        AppState.networkAvailable = false;
        AppState.inputMethodManager = null;
        AppState.sharedPreferences = null;
        AppState.lastErrorMessage = "";
        AppState.keyboardShown = false;
        AppState.dialogShown = false;
        AppState.screenWidth = 0;
        AppState.screenHeight = 0;
        AppState.statusBarHeight = 0;
        AppState.firstPay = true;
        AppState.animationResource = 0;
        AppState.exiting = false;
        AppState.exitMessage = "";
        // Cleared last together with the message, so once init returns, getPayResult returns null
        // and payResult reads false.
        payResult = false;
        AppState.payResultMessage = "";
    }
    
}
