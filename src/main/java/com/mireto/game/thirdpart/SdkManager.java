/*
 * Holds the application context and lazily built lookup tables that give each ad, pay and
 * analytics provider a fixed number. Each table is an int array indexed by the enum constant's
 * ordinal, so getPayIds()[PayProvider.Pay_Cmcc.ordinal()] is 2. The banner and full-screen methods
 * log the provider and make sure the ad table exists.
 */
package com.mireto.game.thirdpart;

import android.content.Context;
import android.util.Log;

public final class SdkManager {
	public static Context appContext;

	// only the provider lookup is done; no provider-specific handling follows
	public static void showBanner(AdsProvider adType) {
		Log.i("GamePlugin_Android", "show banner: " + adType);
		getAdIds();
		adType.ordinal();
	}
	
	public static void destroyBanner(AdsProvider adType) {
		Log.i("GamePlugin_Android", "destroy banner: " + adType);
		getAdIds();
		adType.ordinal();
	}
	
	public static void showFullScreen(AdsProvider adType) {
		Log.i("GamePlugin_Android", "show full: " + adType);
		getAdIds();
		adType.ordinal();
	}
	private static int[] adIds = null;
	/**
	 * Entries are assigned by constant name, so reordering AdsProvider keeps each provider's
	 * number. A newly added constant reads 0 until it gets its own line here.
	 */
	private static int[] getAdIds() {
		if (adIds == null) {
			adIds = new int[AdsProvider.values().length];
			adIds[AdsProvider.Ads_Adsage.ordinal()] = 3;
			adIds[AdsProvider.Ads_Domob.ordinal()] = 2;
			adIds[AdsProvider.Ads_Mogo.ordinal()] = 4;
			adIds[AdsProvider.Ads_None.ordinal()] = 5;
			adIds[AdsProvider.Ads_PunchBox.ordinal()] = 1;
		}
		return adIds;
	}
	
	private static int[] payIds = null;
	/**
	 * Returns the cached array itself, so any write a caller makes into it changes the values for
	 * every later caller.
	 */
	public static int[] getPayIds() {
		if (payIds == null) {
			payIds = new int[PayProvider.values().length];
			payIds[PayProvider.Pay_Aiyouxi.ordinal()] = 1;
			payIds[PayProvider.Pay_Auto.ordinal()] = 7;
			payIds[PayProvider.Pay_Cmcc.ordinal()] = 2;
			payIds[PayProvider.Pay_Iapppay.ordinal()] = 3;
			payIds[PayProvider.Pay_Maopao.ordinal()] = 6;
			payIds[PayProvider.Pay_Mumayi.ordinal()] = 4;
			payIds[PayProvider.Pay_None.ordinal()] = 9;
			payIds[PayProvider.Pay_QihooPay.ordinal()] = 8;
			payIds[PayProvider.Pay_YidongMM.ordinal()] = 5;
		}
		return payIds;
	}
	
	private static int[] analysisIds = null;
	public static int[] getAnalysisIds() {
		if (analysisIds == null) {
			analysisIds = new int[AnalysisProvider.values().length];
			analysisIds[AnalysisProvider.Analysis_Baidu.ordinal()] = 1;
			analysisIds[AnalysisProvider.Analysis_None.ordinal()] = 3;
			analysisIds[AnalysisProvider.Analysis_YouMeng.ordinal()] = 2;
		}
		return analysisIds;
	}
}
