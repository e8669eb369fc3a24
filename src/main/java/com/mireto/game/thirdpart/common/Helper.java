/*
 * Declares a final class with no members.
 */
package com.mireto.game.thirdpart.common;

public final class Helper {
}
