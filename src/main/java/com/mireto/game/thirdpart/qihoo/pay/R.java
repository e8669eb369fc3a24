package com.mireto.game.thirdpart.qihoo.pay;

public final class R {
}
