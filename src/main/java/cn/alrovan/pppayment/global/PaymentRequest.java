/*
 * Holds one request's fields between the payment steps and turns them into the JSON body that
 * HttpHolder.exchange posts to the gateway. Setters fill it piece by piece. PayHelper's submit and
 * submitForm change only the transaction code before sending, so whatever was set earlier stays in
 * the object and goes out again with every later toJson.
 */
package cn.alrovan.pppayment.global;

import android.util.Base64;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the plug-in sends to its pay server; each step sets its fields and a transaction code.
 */
public class PaymentRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Set per step: PayHelper.submit puts "570008" and submitForm "570009", while pay sends
	 * whatever code the object already holds.
	 */
	private String transCode;
	private String orderId;
	private String sessionId;
	private String terminal;
	private String version;
	private String mobile;
	private String authCode;
	private String extraInfo;
	/**
	 * Raw bytes, not a String. toJson sends them as Base64.
	 */
	private byte[] password;
	private String rememberFlag;
	private String holderName;
	private String cardNumber;
	private String[] fields;
	/** The key from the server that encrypts card data; it is not sent. */
	String workKey;

	public void setTransCode(String transCode) {
		this.transCode = transCode;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWorkKey(String workKey) {
		this.workKey = workKey;
	}

	public void setPhone(String phone) {
		this.mobile = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public void setRememberFlag(String rememberFlag) {
		this.rememberFlag = rememberFlag;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	/** The values of the form's configurable inputs. */
	public void setFields(String... fields) {
		this.fields = fields;
	}

	/**
	 * org.json drops a key whose value is put as null, so every field that was never set is left
	 * out of the body instead of being sent as null. workKey is not put at all.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("transCode", transCode).put("orderId", orderId).put("sessionId", sessionId).put("terminal", terminal)
				.put("version", version).put("mobile", mobile).put("authCode", authCode).put("extraInfo", extraInfo)
				.put("rememberFlag", rememberFlag).put("holderName", holderName).put("cardNumber", cardNumber);
		// The array keeps the order the values were given to setFields. When setFields was never
		// called, the key is absent.
		if (fields != null) {
			json.put("fields", new org.json.JSONArray(java.util.Arrays.asList(fields)));
		}
		// NO_WRAP keeps the Base64 on one line with no line breaks inside the JSON string.
		if (password != null) {
			json.put("password", Base64.encodeToString(password, Base64.NO_WRAP));
		}
		return json;
	}
}
