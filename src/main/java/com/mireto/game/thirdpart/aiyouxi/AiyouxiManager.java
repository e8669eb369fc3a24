/*
 * Keeps a static map from product id to OrderInfo. In doPay, it passes the chosen order's id,
 * price, name and description to SMS.a, with a callback that reports success or cancellation to an
 * AiyouxiListener.
 */
package com.mireto.game.thirdpart.aiyouxi;

import android.app.Activity;
import android.util.Log;

import cn.game189.sms.SMS;
import cn.game189.sms.f;

import com.mireto.game.thirdpart.aiyouxi.model.OrderInfo;

import java.util.HashMap;

import junit.framework.Assert;

public class AiyouxiManager {
	
	private static HashMap<Integer, OrderInfo> products = new HashMap<Integer, OrderInfo>();
	
	public static void addProduct(int productId, OrderInfo orderInfo) {
		products.put(productId, orderInfo);
	}
	
	public static void doPay(final AiyouxiListener listener, Activity activity, int type, final int productId) {
		OrderInfo orderInfo = products.get(productId);
    	// Fails when productId was never passed to addProduct.
    	Assert.assertNotNull(orderInfo);
    	// Type 1 appends the current time in milliseconds to the stored order's id, and that
    	// change stays on the shared OrderInfo for later calls. Type 0 keeps the id as it is, and
    	// any other type logs and fails the assertion.
    	if (type == 1) {
    		orderInfo.orderId += System.currentTimeMillis();
    	} else if (type != 0) {
    		Log.e("GamePlugin_Aiyouxi", "type error");
    		Assert.assertFalse(true);
    	}
    	SMS.a(orderInfo.orderId, 
    			activity, 
    			new f() {

					@Override
					public void smsCancel(String result, int errorID) {
						listener.onPayFinish(false, productId);
					}

					@Override
					public void smsFail(String result, int errorID) {
					}

					@Override
					public void smsOK(String result) {
						listener.onPayFinish(true, productId);
					}
        	
        }, orderInfo.price, orderInfo.productName, orderInfo.description);
	}

}
