package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
import com.unionpay.upomp.bypay.util.Utils;
/**
 * Confirmed: the gateway makes the chosen card the default, then the card list opens anew. A new
 * screen, because the row selection belongs to the screen and a reload there would leave it stale.
 */
public class ChangeDefaultCardListener implements DialogInterface.OnClickListener {
	private final String request;

	public ChangeDefaultCardListener(OnUserCardManageActivity owner) {
		this("SetDefaultCard.Req");
	}

	ChangeDefaultCardListener(String request) {
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String token = AppState.cardTokens[OnUserCardManageActivity.selectedIndex];
		new UpompTask(request) {
			@Override
			protected String payload() {
				return Utils.form("cardToken", token);
			}

			@Override
			protected void succeeded(BindCardListResponse reply) {
				next(OnUserCardManageActivity.class);
			}
		}.execute();
	}
}
