package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity$AsyncClass;
import com.unionpay.upomp.bypay.util.Utils;
/** Confirmed: the gateway removes the chosen card, then the list loads again. */
public class RemoveCardListener implements DialogInterface.OnClickListener {
	private final OnUserCardManageActivity owner;

	public RemoveCardListener(OnUserCardManageActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String token = AppState.cardTokens[OnUserCardManageActivity.selectedIndex];
		new UpompTask("RemoveCard.Req") {
			@Override
			protected String payload() {
				return Utils.form("cardToken", token);
			}

			@Override
			protected void succeeded(BindCardListResponse reply) {
				new OnUserCardManageActivity$AsyncClass(owner).execute();
			}
		}.execute();
	}
}
