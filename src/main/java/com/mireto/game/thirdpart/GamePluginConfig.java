/*
 * Holds the process-wide analytics and social provider choices that GamePlugin reads on each
 * dispatch, plus enums for pay and ads providers; both stored choices start as none.
 */
package com.mireto.game.thirdpart;

public class GamePluginConfig {
	public enum AnalysisType {
		Analysis_Baidu, Analysis_YouMeng, Analysis_None
	}

	public enum SocialType {
		Social_Qihoo, Social_Tencent_Weibo, Social_None
	}

	public enum PayType {
		Pay_Aiyouxi, Pay_Cmcc, Pay_Iapppay, Pay_Mumayi, Pay_YidongMM, Pay_Maopao, Pay_Auto, Pay_QihooPay, Pay_None
	}

	public enum AdsType {
		Ads_PunchBox, Ads_None
	}

	/**
	 * With these defaults, analytics and social calls only log until a setter runs; a null passed
	 * to a setter makes GamePlugin's switches throw.
	 */
	private static AnalysisType analysisType = AnalysisType.Analysis_None;
	private static SocialType socialType = SocialType.Social_None;

	public static AnalysisType getAnalysisType() {
		return analysisType;
	}

	public static void setAnalysisType(AnalysisType at) {
		analysisType = at;
	}

	public static SocialType getSocialType() {
		return socialType;
	}

	public static void setSocialType(SocialType st) {
		socialType = st;
	}
}
