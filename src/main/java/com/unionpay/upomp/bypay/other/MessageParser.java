package com.unionpay.upomp.bypay.other;

import android.util.Xml;

import java.io.StringReader;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a gateway reply, <upomp application="..."><respCode>..</respCode>...</upomp>, into the
 * target map: each field by its element name. An element that holds fields of its own is a row
 * of a list; when the target is a BindCardListResponse each row becomes one CardInfo. messageTag
 * names the reply being read, for the log. Returns the target, or null when the reply cannot be
 * read.
 */
public class MessageParser {
	public static String messageTag;

	public static Object parse(String response, Object target) {
		Map<String, String> fields = (Map<String, String>) target;
		boolean rows = target instanceof BindCardListResponse;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(response));
			CardInfo card = null;
			String name = null;
			StringBuilder text = new StringBuilder();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					if (name != null && parser.getDepth() == 3 && rows) {
						card = new CardInfo();
						((BindCardListResponse) target).cards.add(card);
					}
					name = parser.getName();
					text.setLength(0);
				} else if (event == XmlPullParser.TEXT) {
					text.append(parser.getText());
				} else if (event == XmlPullParser.END_TAG) {
					if (parser.getDepth() == 2 && card == null) {
						fields.put(parser.getName(), text.toString());
					} else if (parser.getDepth() == 3 && card != null) {
						setCardField(card, parser.getName(), text.toString());
					} else if (parser.getDepth() == 2) {
						card = null;
					}
					name = null;
					text.setLength(0);
				}
			}
			return target;
		} catch (Exception e) {
			android.util.Log.w("MessageParser", messageTag, e);
			return null;
		}
	}

	private static void setCardField(CardInfo card, String field, String value) {
		if (field.equals("cardId")) {
			card.cardId = value;
		} else if (field.equals("bankName")) {
			card.bankName = value;
		} else if (field.equals("cardType")) {
			card.cardType = value;
		} else if (field.equals("cardAlias")) {
			card.cardAlias = value;
		} else if (field.equals("cardNumber")) {
			card.cardNumber = value;
		} else if (field.equals("cardToken")) {
			card.cardToken = value;
		} else if (field.equals("isDefault")) {
			card.isDefault = value;
		}
	}
}
