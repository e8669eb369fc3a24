/*
 * Keeps the app credentials and a map from pay type to pay code, and places orders through a
 * shared Purchase instance. init should run before the first addPayCode or doPay, because
 * whichever of those runs first creates the Purchase and sets its app info from the stored
 * credentials. doPay looks up the code for the pay type and logs an error when none was added;
 * otherwise it places the order with a listener that reports back with that pay type.
 */
package com.mireto.game.thirdpart.yidongmm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

@SuppressLint("UseSparseArrays")
public class YidongmmManager {

	protected static final String TAG = YidongmmManager.class.getName();

	private static String appId;
	private static String appKey;
	
	private static Purchase purchase;
	
	private static HashMap payCodeMap = new HashMap();
	
	private static void initPurchase() {
		purchase = Purchase.getInstance();
		purchase.setAppInfo(appId, appKey);
	}
	
	public static void addPayCode(int payType,String payCode){
		if(purchase == null) initPurchase();
		payCodeMap.put(payType, payCode);
	}
	
	public static void doPay(YidongmmPayListener listener,Activity activity,int payFlag,int payType){
		if(purchase == null) initPurchase();
		String payCode = (String)payCodeMap.get(payType);
		if(payCode == null){
			Log.e("GamePlugin_Android_YidongMM", "not init the payCodeMap");
		}else{
			purchase.order(activity,payCode,new MyOnPurchaseListener(listener,payType));
		}
	}

	public static void init(String appId, String appKey) {
		YidongmmManager.appId = appId;
		YidongmmManager.appKey = appKey;

	}

}
