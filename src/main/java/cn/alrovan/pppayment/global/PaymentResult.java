package cn.alrovan.pppayment.global;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * What the pay server answered, kept across the plug-in's screens. Each answer overwrites the
 * fields it carries.
 */
public class PaymentResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Set from the error table by the helper's matchError. */
	public String errorTitle;
	public String errorText;
	public String errorCode;

	private String code = "";
	private String message = "";
	private String goodsName;
	private String amount;
	private String verifyType;
	private String cardIndex;
	private String payMode;
	private String phone;
	private String phoneMaskFlag;
	private String smsCode;
	private String smsNumber;
	private String authFlag;
	private String extraInfo;
	private String errorFlags;
	private String clearFlag = "";
	private String fieldConfig;
	private String payCard;
	private String holderName;

	/** Takes code and message, and each other field that the answer carries. */
	public void read(JSONObject answer) {
		code = answer.optString("code");
		message = answer.optString("message");
		goodsName = answer.optString("goodsName", goodsName);
		amount = answer.optString("amount", amount);
		verifyType = answer.optString("verifyType", verifyType);
		cardIndex = answer.optString("cardIndex", cardIndex);
		payMode = answer.optString("payMode", payMode);
		phone = answer.optString("phone", phone);
		phoneMaskFlag = answer.optString("phoneMaskFlag", phoneMaskFlag);
		smsCode = answer.optString("smsCode", smsCode);
		smsNumber = answer.optString("smsNumber", smsNumber);
		authFlag = answer.optString("authFlag", authFlag);
		extraInfo = answer.optString("extraInfo", extraInfo);
		errorFlags = answer.optString("errorFlags", errorFlags);
		clearFlag = answer.optString("clearFlag", clearFlag);
		fieldConfig = answer.optString("fields", fieldConfig);
		payCard = answer.optString("payCard", payCard);
		holderName = answer.optString("holderName", holderName);
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getAmount() {
		return amount;
	}

	public String getVerifyType() {
		return verifyType;
	}

	public String getCardIndex() {
		return cardIndex;
	}

	public String getPayMode() {
		return payMode;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoneMaskFlag() {
		return phoneMaskFlag;
	}

	public String getSmsCode() {
		return smsCode;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public String getAuthFlag() {
		return authFlag;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public String getErrorFlags() {
		return errorFlags;
	}

	public String getClearFlag() {
		return clearFlag;
	}

	/** The form's configurable inputs, a JSON array of {label, maxLength, digits}. */
	public String getFieldConfig() {
		return fieldConfig;
	}

	/** The card to pay with, masked, and its holder's name, as the server shows them. */
	public String getPayCard() {
		return payCard;
	}

	public String getHolderName() {
		return holderName;
	}
}
