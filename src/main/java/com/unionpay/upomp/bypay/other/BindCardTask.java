package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.OnUserBindCardCreditActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardDebitActivity;
import com.unionpay.upomp.bypay.activity.OnUserBindCardPanActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Card number and phone to the gateway, which names the card: a debit card goes on to its PIN
 * page, a credit card to its expiry and CVN2 page. When the gateway wants the image code the row
 * opens with a new image.
 */
public class BindCardTask extends UpompTask {
	private final OnUserBindCardPanActivity owner;
	private String pan;
	private String tel;

	public BindCardTask(OnUserBindCardPanActivity owner) {
		super("CardInfo.Req");
		this.owner = owner;
	}

	@Override
	protected String payload() {
		pan = OnUserBindCardPanActivity.getPanInput(owner).getText().toString().replace(" ", "");
		tel = OnUserBindCardPanActivity.getTelInput(owner).getText().toString();
		return Utils.form("pan", pan, "mobileNumber", tel,
				"webValidCode", OnUserBindCardPanActivity.getWebValidCodeInput(owner).getText().toString());
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		boolean credit = takeCard(reply, pan);
		AppState.mobileNumber = tel;
		next(credit ? OnUserBindCardCreditActivity.class : OnUserBindCardDebitActivity.class);
	}

	@Override
	protected void failed(BindCardListResponse reply) {
		if (reply != null && "1".equals(reply.get("needWebValidCode"))) {
			OnUserBindCardPanActivity.setWebValidCodeRequired(owner, true);
			OnUserBindCardPanActivity.getWebValidCodeLayout(owner).setVisibility(View.VISIBLE);
			Utils.loadWebValidCodeImage(OnUserBindCardPanActivity.getWebValidCodeImage(owner), OnUserBindCardPanActivity.getProgressBar(owner));
		}
	}
}
