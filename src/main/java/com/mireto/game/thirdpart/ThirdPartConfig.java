/*
 * Static holder for the selected analytics provider, which is Analysis_None until set, and for a
 * social provider fixed at Social_None.
 */
package com.mireto.game.thirdpart;

public final class ThirdPartConfig {
    public static AnalysisProvider getAnalysisType() {
        return analysisType;
    }

    public static void setAnalysisType( AnalysisProvider analysisType) {
        ThirdPartConfig.analysisType = analysisType;
    }

    private static AnalysisProvider analysisType = AnalysisProvider.Analysis_None;
    private static SocialProvider socialType = SocialProvider.Social_None;
}
