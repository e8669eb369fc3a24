package com.unionpay.upomp.bypay.other;

import java.util.List;

/** The outcome of a card-list request: the reply code, its message and the cards. */
public class CardListResult {
	private final String code;
	private final String message;
	private final List cards;

	CardListResult(String code, String message, List cards) {
		this.code = code;
		this.message = message;
		this.cards = cards;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List getCards() {
		return cards;
	}
}
