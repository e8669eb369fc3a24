package com.mireto.game.thirdpart.qihoo.pay;

public final class R$raw {
    /**
     * Type byte 0x05 marks a raw resource, which is read as an unprocessed stream. Its entry index
     * is 1.
     */
    public static final int upomp_bypay_click = 0x7f050001;
}
