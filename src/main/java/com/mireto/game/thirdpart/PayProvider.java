/*
 * Payment providers. SdkManager.getPayIds maps each constant's ordinal to a fixed number.
 */
package com.mireto.game.thirdpart;

public enum PayProvider {
    Pay_Aiyouxi,
    Pay_Cmcc,
    Pay_Iapppay,
    Pay_Mumayi,
    Pay_YidongMM,
    Pay_Maopao,
    Pay_Auto,
    Pay_QihooPay,
    Pay_None
}
