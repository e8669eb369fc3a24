/*
 * Plain holder for a key, label, value and count, with no logic.
 */
package com.zentero.insdk;

public final class SdkConfig {
	public String key;
	public String label;
	public String value;
	public int count;
}
