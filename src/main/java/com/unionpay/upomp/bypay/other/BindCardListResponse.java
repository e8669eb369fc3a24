package com.unionpay.upomp.bypay.other;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The card-list reply as MessageParser fills it: its fields by name and its cards. */
public class BindCardListResponse extends HashMap<String, String> {
	final List<CardInfo> cards = new ArrayList<CardInfo>();

	public CardListResult toCardListResult() {
		return new CardListResult(get("respCode"), get("respDesc"), cards);
	}
}
