package com.mireto.game.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class for generating upper-case hex md5s of Strings
 * 
 */
public final class Md5Util {

	/**
	 * List of hex digits, which are used to create hex strings from computed
	 * md5s
	 */
	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * Thread local used to store MessageDigest objects in general.
	 */
	private static final ThreadLocal digestHolder = new ThreadLocal();

	/**
	 * Generate a md5 of a String. The md5 is created from the String's bytes
	 * in the platform's default charset.
	 * 
	 * @param item
	 *            - a string to create a md5 with
	 * @return an MD5 string
	 */
	public static String md5(final String item) {
		return md5(item.getBytes());
	}

	/**
	 * Generate a md5 of a byte array.
	 * 
	 * @param bytes
	 *            - a byte array to create a md5 with
	 * @return an MD5 string
	 */
	private static String md5(final byte[] bytes) {

		MessageDigest digest = (MessageDigest) digestHolder.get();

		if (digest == null) {
			try {
				digest = MessageDigest.getInstance("MD5");
				digestHolder.set(digest);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}

		digest.update(bytes);
		byte[] chars = digest.digest();

		int count = chars.length;
		int start = 0;
		// build a string from the hex digits
		StringBuilder md5 = new StringBuilder();
		for (int i = start; i < start + count; i++) {
			md5.append(HEX_DIGITS[(chars[i] & 0xf0) >> 4]).append(
					HEX_DIGITS[(chars[i] & 0xf)]);
		}

		return md5.toString();
	}

}
