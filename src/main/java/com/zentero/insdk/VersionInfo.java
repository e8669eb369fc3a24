/*
 * Three version strings that start empty, so fields a reader leaves unset read as "" rather than
 * null.
 */
package com.zentero.insdk;

public final class VersionInfo {
	public String insdkVersion = "";
	public String outsdkVersion = "";
	public String resVersion = "";
}
