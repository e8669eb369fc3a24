package com.unionpay.upomp.bypay.other;

/** One bound card of the card-list reply. cardType is "00" for debit, "01" for credit. */
public class CardInfo {
	String cardId = "";
	String bankName = "";
	String cardType = "";
	String cardAlias = "";
	String cardNumber = "";
	String cardToken = "";
	String isDefault = "0";

	public String getCardId() {
		return cardId;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCardType() {
		return cardType;
	}

	public String getCardAlias() {
		return cardAlias;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardToken() {
		return cardToken;
	}

	/** "1" for the default card. */
	public String isDefault() {
		return isDefault;
	}
}
