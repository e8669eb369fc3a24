package com.mireto.game.crazytalk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
