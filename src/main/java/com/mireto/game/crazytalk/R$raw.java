package com.mireto.game.crazytalk;

/**
 * Raw ids use type byte 0x05; crazytalk is entry 0 and upomp_bypay_click entry 1. Each is read
 * back as an uncompiled byte stream.
 */
public final class R$raw {
    public static final int crazytalk=0x7f050000;
    public static final int upomp_bypay_click=0x7f050001;
}
