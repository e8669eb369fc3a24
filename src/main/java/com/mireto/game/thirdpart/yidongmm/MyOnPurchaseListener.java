/*
 * Adapts the purchase SDK's listener to YidongmmPayListener for one order. Only onBillingFinish
 * acts: it reports success for result codes 102 or 104 and failure for any other code, always
 * passing along the payType it was built with. All other callbacks are empty.
 */
package com.mireto.game.thirdpart.yidongmm;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

class MyOnPurchaseListener implements OnPurchaseListener{

	private YidongmmPayListener listener;
	private int payType;
	
	public MyOnPurchaseListener(YidongmmPayListener listener,int payType){
		this.listener = listener;
		this.payType = payType;
	}
	
	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onBillingFinish(int resultCode, HashMap info) {
		if(resultCode == 102 || resultCode==104){
			listener.onPayFinish(true,payType);
		}else{
			listener.onPayFinish(false,payType);
		}
	}

	@Override
	public void onInitFinish(int code) {
		
	}

	@Override
	public void onQueryFinish(int code, HashMap info) {
		
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		
	}

}
