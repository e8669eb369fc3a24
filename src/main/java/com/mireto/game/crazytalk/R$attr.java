package com.mireto.game.crazytalk;

/**
 * No attribute ids are declared, so nothing can be referenced through this class.
 */
public final class R$attr {
}
