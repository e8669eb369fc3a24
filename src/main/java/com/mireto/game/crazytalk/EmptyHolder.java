/*
 * Declares a package-private final class with no members or behavior.
 */
package com.mireto.game.crazytalk;

final class EmptyHolder
    {
    }
