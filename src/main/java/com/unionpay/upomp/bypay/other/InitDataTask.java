package com.unionpay.upomp.bypay.other;

import android.view.View;

import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Loads the logged-in user's cards for the phone page: the default card is the one to pay with
 * and the rest fill "change card". No card shows the hint in place of card and phone.
 */
public class InitDataTask extends UpompTask {
	private final PayOnUserTelActivity owner;

	public InitDataTask(PayOnUserTelActivity owner) {
		super("UserCards.Req");
		this.owner = owner;
	}

	@Override
	protected String payload() {
		return Utils.form("userName", AppState.userName);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		int count = reply.cards.size();
		AppState.noBoundCard = count == 0;
		AppState.bindCardCount = count;
		AppState.mobileNumber = reply.get("mobileNumber");
		AppState.cardNumbers = new String[count];
		AppState.bankNames = new String[count];
		AppState.cardTypes = new String[count];
		AppState.cardTokens = new String[count];
		int chosen = 0;
		for (int i = 0; i < count; i++) {
			CardInfo card = reply.cards.get(i);
			AppState.cardNumbers[i] = card.getCardNumber();
			AppState.bankNames[i] = card.getBankName();
			AppState.cardTypes[i] = card.getCardType();
			AppState.cardTokens[i] = card.getCardToken();
			if (card.isDefault().equals("1")) {
				chosen = i;
			}
		}
		if (AppState.noBoundCard) {
			String hint = Utils.getString("upomp_bypay_no_bindcard_hint");
			PayOnUserTelActivity.getCardText(owner).setText(hint);
			PayOnUserTelActivity.getTelText(owner).setText(hint);
			PayOnUserTelActivity.getHintLayout(owner).setVisibility(View.VISIBLE);
			return;
		}
		PayOnUserTelActivity.getHintLayout(owner).setVisibility(View.GONE);
		MenuItemClickListener.select(owner, chosen);
		PayOnUserTelActivity.getTelText(owner).setText(Utils.maskString(AppState.mobileNumber, 3, 3));
	}
}
