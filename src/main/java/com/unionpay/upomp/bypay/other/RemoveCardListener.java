package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.OnUserCardManageActivity;
/** Confirmed: the gateway removes the chosen card, then the card list opens anew. */
public class RemoveCardListener extends ChangeDefaultCardListener {
	public RemoveCardListener(OnUserCardManageActivity owner) {
		super("RemoveCard.Req");
	}
}
