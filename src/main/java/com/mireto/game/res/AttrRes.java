/*
 * Declares no attribute constants; the class has no members at all.
 */
package com.mireto.game.res;

public final class AttrRes {
}
