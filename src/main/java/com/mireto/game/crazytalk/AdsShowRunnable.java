/*
 * Shows an ad banner when run: the type code fixed at construction chooses which ad provider's
 * banner SdkManager.showBanner displays. It uses the same codes 1 to 3 for the same providers as
 * AdsHideRunnable.
 */
package com.mireto.game.crazytalk;

import android.app.Activity;

import com.mireto.game.thirdpart.AdsProvider;
import com.mireto.game.thirdpart.SdkManager;

final class AdsShowRunnable
    implements Runnable
    {
        private final int adType;

        AdsShowRunnable(int adType) {
                this.adType = adType;
            }

        public final void run() {
                // Codes 1 to 4 each select one provider, the fourth having no counterpart in
                // AdsHideRunnable; any other value shows nothing.
                switch (this.adType)
                    {
                    case 1: {
                        Activity activity = NativeUtils.mActivity;
                        SdkManager.showBanner(AdsProvider.Ads_PunchBox);
                        break;
                    }
                    case 2: {
                        Activity activity = NativeUtils.mActivity;
                        SdkManager.showBanner(AdsProvider.Ads_Domob);
                        break;
                    }
                    case 3: {
                        Activity activity = NativeUtils.mActivity;
                        SdkManager.showBanner(AdsProvider.Ads_Adsage);
                        break;
                    }
                    case 4: {
                        Activity activity = NativeUtils.mActivity;
                        SdkManager.showBanner(AdsProvider.Ads_Mogo);
                        break;
                    }
                    }
            }
    }
