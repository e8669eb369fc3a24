package com.mireto.game.thirdpart.qihoo.pay;

public final class R$anim {
    /**
     * Type byte 0x04 marks an animation resource, and the entry index is 5.
     */
    public static final int zsht_loading = 0x7f040005;
}
