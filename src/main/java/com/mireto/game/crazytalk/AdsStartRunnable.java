/*
 * Shows a full-screen ad when run, using the same type codes as the banner runnables: 1, 2 and 3
 * each select one ad provider, and SdkManager.showFullScreen is called for it.
 */
package com.mireto.game.crazytalk;

import android.app.Activity;

import com.mireto.game.thirdpart.AdsProvider;
import com.mireto.game.thirdpart.SdkManager;

final class AdsStartRunnable
    implements Runnable
    {
        private final int adType;

        AdsStartRunnable(int adType) {
                this.adType = adType;
            }

        public final void run() {
                // Code 4, which AdsShowRunnable accepts for banners, is not handled here, and
                // neither is any other value; those runs do nothing.
                switch (this.adType)
                    {
                    case 1: {
                        Activity activity = NativeUtils.mActivity;
                        SdkManager.showFullScreen(AdsProvider.Ads_PunchBox);
                        break;
                    }
                    case 2: {
                        Activity activity = NativeUtils.mActivity;
                        SdkManager.showFullScreen(AdsProvider.Ads_Domob);
                        break;
                    }
                    case 3: {
                        Activity activity = NativeUtils.mActivity;
                        SdkManager.showFullScreen(AdsProvider.Ads_Adsage);
                        break;
                    }
                    }
            }
    }
