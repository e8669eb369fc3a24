/*
 * Removes one ad banner when run: the type code fixed at construction picks which ad provider's
 * banner SdkManager.destroyBanner takes down.
 */
package com.mireto.game.crazytalk;

import com.mireto.game.thirdpart.AdsProvider;
import com.mireto.game.thirdpart.SdkManager;

final class AdsHideRunnable
    implements Runnable
    {
        private final int adType;

        AdsHideRunnable(int adType) {
                this.adType = adType;
            }

        public final void run() {
                // Codes 1 to 3 each map to one provider; any other value does nothing.
                switch (this.adType)
                    {
                    case 1:
                        SdkManager.destroyBanner(AdsProvider.Ads_PunchBox);
                        break;
                    case 2:
                        SdkManager.destroyBanner(AdsProvider.Ads_Domob);
                        break;
                    case 3:
                        SdkManager.destroyBanner(AdsProvider.Ads_Adsage);
                        break;
                    }
            }
    }
