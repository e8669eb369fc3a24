package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.util.Utils;

/** The card chosen in "change card" becomes the one to pay with. */
public class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	private final PayOnUserTelActivity owner;

	public MenuItemClickListener(PayOnUserTelActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		select(owner, item.getItemId());
		return true;
	}

	/** Takes card i of the list as the card to pay with, and shows it. */
	static void select(PayOnUserTelActivity owner, int i) {
		AppState.selectedCardIndex = i;
		AppState.cardNumber = AppState.cardNumbers[i];
		AppState.defaultCardToken = AppState.cardTokens[i];
		AppState.bankName = AppState.bankNames[i];
		AppState.cardTypeName = Utils.cardTypeName(AppState.cardTypes[i]);
		PayOnUserTelActivity.getCardText(owner).setText(describe(owner, i));
	}

	static String describe(PayOnUserTelActivity owner, int i) {
		return AppState.bankNames[i] + "-" + Utils.cardTypeName(AppState.cardTypes[i]) + "-"
				+ PayOnUserTelActivity.lastCharsOf(owner, AppState.cardNumbers[i], 4);
	}
}
