package com.mireto.game.crazytalk;

public final class R {
}
