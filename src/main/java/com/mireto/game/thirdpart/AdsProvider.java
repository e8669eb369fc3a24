/*
 * Ad providers the game can request. SdkManager maps each one to a fixed number.
 */
package com.mireto.game.thirdpart;

public enum AdsProvider {
    Ads_PunchBox,
    Ads_Domob,
    Ads_Adsage,
    Ads_Mogo,
    Ads_None
}
