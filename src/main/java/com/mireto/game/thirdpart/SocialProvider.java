/*
 * Social providers. ThirdPartConfig holds one as socialType, which defaults to Social_None.
 */
package com.mireto.game.thirdpart;

public enum SocialProvider {
    Social_Qihoo,
    Social_Tencent_Weibo,
    Social_None
}
