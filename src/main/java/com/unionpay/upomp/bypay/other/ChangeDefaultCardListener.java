package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity$AsyncClass;
import com.unionpay.upomp.bypay.util.Utils;
/** Confirmed: the gateway makes the chosen card the default, then the list loads again. */
public class ChangeDefaultCardListener implements DialogInterface.OnClickListener {
	private final OnUserCardManageActivity owner;

	public ChangeDefaultCardListener(OnUserCardManageActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String token = AppState.cardTokens[OnUserCardManageActivity.selectedIndex];
		new UpompTask("SetDefaultCard.Req") {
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
