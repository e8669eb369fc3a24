/*
 * Shared protocol constants: a version number, activity result codes and the pay function code.
 */
package com.zentero.common;

public class ProtocolConfigs {

	public static final int SELF_PROTOCOL_VERSION = 1;

	public static final int RESULT_SUCCESS = 100;

	public static final int RESULT_FAILED = 200;

	public static final int FUNC_CODE_PAY = 2;

	private ProtocolConfigs() {
	}
}
