package com.mireto.game.crazytalk;

/**
 * Array ids use type byte 0x09; send_img_item at entry 0 is the only array here.
 */
public final class R$array {
    public static final int send_img_item=0x7f090000;
}
