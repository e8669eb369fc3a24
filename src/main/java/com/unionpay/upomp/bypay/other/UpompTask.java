package com.unionpay.upomp.bypay.other;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.unionpay.upomp.bypay.activity.PayResultActivity;
import com.unionpay.upomp.bypay.activity.PayResultLoseActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * One request to the gateway, as OnUserCardManageActivity.CardListTask makes it: loading shown,
 * the packet sent through NetworkConnection, AppState.response polled, the reply parsed. A reply
 * with respCode "0000" goes to succeeded; a link error or another code shows its message
 * ("message|code") and goes to failed. Nothing is done once the task is set inactive.
 */
public abstract class UpompTask extends AsyncTask {
	boolean active = true;
	private final String application;

	protected UpompTask(String application) {
		this.application = application;
	}

	/** The request's fields, built on the UI thread before it goes out. */
	protected abstract String payload();

	protected abstract void succeeded(BindCardListResponse reply);

	protected void failed(BindCardListResponse reply) {
	}

	private String payload;

	@Override
	protected void onPreExecute() {
		payload = payload();
		Utils.showMessage(2, Utils.getString("upomp_bypay_splash_loading"));
		Utils.showDialog();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return exchange(application, payload);
	}

	@Override
	protected void onPostExecute(Object result) {
		Utils.hideDialog();
		if (!active || AppState.isCancelled) {
			return;
		}
		BindCardListResponse reply = (BindCardListResponse) result;
		if (reply == null) {
			Utils.fail("upomp_bypay_linkerror");
		} else if ("0000".equals(reply.get("respCode"))) {
			succeeded(reply);
			return;
		} else {
			Utils.showMessage(0, reply.get("respDesc") + "|" + reply.get("respCode"));
			Utils.showDialog();
		}
		failed(reply);
	}

	/** Sends and waits: a poll every 100 ms, giving up after two minutes or when cancelled. */
	static BindCardListResponse exchange(String application, String payload) {
		AppState.response = null;
		AppState.requestPacket = Utils.buildPacket(application, payload);
		AppState.networkConnection = new NetworkConnection(AppState.currentContext);
		AppState.networkConnection.send(AppState.requestPacket);
		for (int i = 0; i <= 1200 && AppState.requestPacket != null; i++) {
			String reply = AppState.response;
			if (reply != null) {
				AppState.response = null;
				MessageParser.messageTag = application;
				return Utils.isValidResponse(reply) ? (BindCardListResponse) MessageParser.parse(reply, new BindCardListResponse()) : null;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return null;
			}
		}
		AppState.requestPacket = null;
		return null;
	}

	/**
	 * A payment's reply: paid goes to PayResultActivity with the order, unpaid to
	 * PayResultLoseActivity with the reason; the merchant reads the outcome from UPOMP.
	 */
	static void showPayResult(BindCardListResponse reply) {
		boolean paid = "1".equals(reply.get("payStatus"));
		com.unionpay.upomp.bypay.util.UPOMP.payResult = paid;
		AppState.payResultMessage = reply.get("payStatus") + "|" + reply.get("respDesc");
		AppState.orderNumber = reply.get("orderNumber");
		AppState.orderInfo = reply.get("orderInfo");
		AppState.failOrderInfo = reply.get("failInfo");
		AppState.preAuthFlag = "1".equals(reply.get("preAuth")) ? "1" : "0";
		AppState.resultConfirmed = "1".equals(reply.get("confirmed"));
		Activity activity = AppState.activity;
		activity.startActivity(new Intent(activity, paid ? PayResultActivity.class : PayResultLoseActivity.class));
		activity.finish();
	}

	/**
	 * The card that the gateway identified: bank, type, the phone it sends codes to, the PIN key
	 * and whether an image code is wanted. Returns whether it is a credit card.
	 */
	public static boolean takeCard(BindCardListResponse reply, String pan) {
		AppState.cardNumber = pan;
		AppState.bankName = reply.get("bankName");
		AppState.cardTypeName = Utils.cardTypeName(reply.get("cardType"));
		AppState.mobileNumber = reply.get("mobileNumber");
		AppState.safetyInfo = reply.get("safetyInfo");
		AppState.pinKey = reply.get("pinKey");
		AppState.webValidCodeRequired = "1".equals(reply.get("needWebValidCode"));
		return "01".equals(reply.get("cardType"));
	}

	/** A bound card's result page: bank, type, number and phone of the card just bound. */
	static void showBindResult(BindCardListResponse reply) {
		AppState.bindResult = Utils.getString("upomp_bypay_bindcard_win");
		AppState.pan = AppState.cardNumber;
		AppState.telNumber = AppState.mobileNumber;
		next(com.unionpay.upomp.bypay.activity.OnUserBindCardResultActivity.class);
	}

	/** Starts the next screen from the current one, which closes. */
	public static void next(Class<?> screen) {
		Activity activity = AppState.activity;
		activity.startActivity(new Intent(activity, screen));
		activity.finish();
	}
}
