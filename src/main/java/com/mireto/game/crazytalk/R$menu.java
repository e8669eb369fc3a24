package com.mireto.game.crazytalk;

/**
 * Menu ids use type byte 0x0b; main is entry 0 and the only menu.
 */
public final class R$menu {
    public static final int main=0x7f0b0000;
}
