/*
 * Analytics providers, selected through ThirdPartConfig and mapped to numbers by SdkManager.
 */
package com.mireto.game.thirdpart;

public enum AnalysisProvider {
    Analysis_Baidu,
    Analysis_YouMeng,
    Analysis_None
}
