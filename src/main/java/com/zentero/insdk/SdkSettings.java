package com.zentero.insdk;

/**
 * Settings of this in-SDK build. mode is the update mode that applyUpdate is given.
 */
final class SdkSettings {
	static int mode = 0;
}
