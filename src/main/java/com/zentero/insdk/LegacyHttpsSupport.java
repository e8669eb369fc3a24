package com.zentero.insdk;

/**
 * HTTPS defaults for Android before 2.2 (SDK_INT < 8), which HttpLoader installs before a request.
 */
final class LegacyHttpsSupport {
	static void installPlatformTrust() {
		PlatformTrustManager.installPlatformTrust();
	}
}
