package com.unionpay.upomp.bypay.other;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The PIN block (ISO 9564 format 0) of a PIN and its card number, encrypted with the PIN key
 * that the gateway handed out (triple DES, the key in hex). The result is in hex.
 */
public class PinEncryptor {
	public static String encrypt(String pin, String cardNumber, String pinKey) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		byte[] key = hex(pinKey.length() == 32 ? pinKey + pinKey.substring(0, 16) : pinKey);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
		return toHex(cipher.doFinal(pinBlock(pin, cardNumber)));
	}

	/** 0, the PIN length and the PIN padded with F, XOR 0000 and the PAN's twelve digits before the check digit. */
	static byte[] pinBlock(String pin, String cardNumber) {
		byte[] pinField = hex(String.format(Locale.US, "0%d%s", pin.length(), pin) + "FFFFFFFFFFFFFFFF".substring(pin.length() + 2));
		String digits = cardNumber.substring(cardNumber.length() - 13, cardNumber.length() - 1);
		byte[] panField = hex("0000" + digits);
		for (int i = 0; i < 8; i++) {
			pinField[i] ^= panField[i];
		}
		return pinField;
	}

	private static byte[] hex(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			text.append(String.format("%02X", b & 0xff));
		}
		return text.toString();
	}
}
