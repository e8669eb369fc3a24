/*
 * Starts a payment for one pay code when a timer fires. A provider is picked from the operator
 * code that NativeUtils.getOperatorName returns, then overridden for pay codes from 21004 up. That
 * provider's slot in SdkManager.getPayIds() chooses which payment plugin PluginInvoker is given by
 * class name. Results come back through the PayCallback built here, which forwards them to
 * NativeUtils.onPayFinish.
 */
package com.mireto.game.crazytalk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mireto.game.thirdpart.PayProvider;
import com.mireto.game.thirdpart.PluginInvoker;
import com.mireto.game.thirdpart.SdkManager;

import java.util.TimerTask;

final class PayTask
    extends TimerTask
    {
        /**
         * Passed unchanged to the chosen plugin, and also decides the provider override below.
         */
        private final int payCode;

        PayTask(int payCode) {
                this.payCode = payCode;
            }

        public final void run() {
                PayProvider defaultPayProvider;

                // Operator codes 1, 2 and 3 each get their own provider; any other value gets the
                // same one as code 3.
                switch (NativeUtils.getOperatorName()) {
                case 1:
                        defaultPayProvider = PayProvider.Pay_Aiyouxi;
                        break;
                case 2:
                        defaultPayProvider = PayProvider.Pay_YidongMM;
                        break;
                case 3:
                        defaultPayProvider = PayProvider.Pay_QihooPay;
                        break;
                default:
                        defaultPayProvider = PayProvider.Pay_QihooPay;
                        break;
                }
                String defaultPayTag = defaultPayProvider + "," + payCode;

                PayCallback callback = new PayCallback(this);
                Activity activity = NativeUtils.mActivity;

                PayProvider payProvider;

                // Example: pay code 21004 takes this provider even under operator code 1, while
                // 21003 under operator code 2 keeps the one chosen above.
                if (this.payCode >= 21004) {
                        payProvider = PayProvider.Pay_QihooPay;
                    } else {
                        payProvider = defaultPayProvider;
                    }

                // The value stored at the provider's ordinal, not the provider itself, picks the
                // plugin; values outside 1 to 9 match no case, so nothing is invoked and the
                // callback never fires.
                switch (SdkManager.getPayIds()[payProvider.ordinal()]) {
                case 1:
                        // Each call passes the manager class name, the listener interface name,
                        // the method name doPay, the callback, a tag string and the pay code.
                        PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.aiyouxi.AiyouxiManager",
                                "com.mireto.game.thirdpart.aiyouxi.AiyouxiListener", "doPay", callback, "3", payCode);
                        break;
                case 2:
                        PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.cmcc.CmccManager",
                                "com.mireto.game.thirdpart.cmcc.CmccPayListener", "doPay", callback, "1", payCode);
                        break;
                case 3:
                        PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.iapppay.IAppPayManager",
                                "com.mireto.game.thirdpart.iapppay.IApppayListener", "doPay", callback, "2", payCode);
                        break;
                case 4:
                        PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.mumayi.MumayiManager",
                                "com.mireto.game.thirdpart.mumayi.MmyPayListener", "doPay", callback, "4", payCode);
                        break;
                case 5:
                        PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.yidongmm.YidongmmManager",
                                "com.mireto.game.thirdpart.yidongmm.YidongmmPayListener", "doPay", callback, "5", payCode);
                        break;
                case 6:
                        PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.maopao.MaopaoManager",
                                "com.mireto.game.thirdpart.maopao.MaopaoPayListener", "doPay", callback, "6", payCode);
                        break;
                case 7:
                        // Slot 7 splits on the SIM operator code: exactly 46000 or 46002 uses the
                        // plugin of slot 2, and anything else uses the plugin of slot 3.
                        TelephonyManager tm = (TelephonyManager)SdkManager.appContext.getSystemService(Context.TELEPHONY_SERVICE);
                        String IMSI = tm.getSimOperator();
                        if (!"46000".equals(IMSI) && !"46002".equals(IMSI)) {
                                PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.iapppay.IAppPayManager",
                                        "com.mireto.game.thirdpart.iapppay.IApppayListener", "doPay", callback, "2", payCode);
                            } else {
                                PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.cmcc.CmccManager",
                                        "com.mireto.game.thirdpart.cmcc.CmccPayListener", "doPay", callback, "1", payCode);
                            }
                        break;
                case 8:
                        PluginInvoker.invokeOnUiThread(activity, "com.mireto.game.thirdpart.qihoo.pay.QihooPayManager",
                                "com.mireto.game.thirdpart.qihoo.pay.QihooPayListener", "doPay", callback, "1", payCode);
                        break;
                case 9:
                        // Slot 9 only logs an error, so onPayFinish is never reached for this
                        // payment.
                        Log.e("GamePlugin_Android", "with no pay");
                        break;
                }
            }
    }
