/*
 * Requests the supported bank and card-type list through UpompTask, sending AppState.supportType
 * and the activity's date. On respCode "0000" it builds one text row per returned card. It then
 * hands the rows, their layout params, the joined text and the count to SupportActivity.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.activity.SupportActivity;
import com.unionpay.upomp.bypay.util.Utils;

/** The banks and card types the gateway takes, one row each, as "bank - type". */
public class SupportLoadTask extends UpompTask {
	private final SupportActivity owner;

	public SupportLoadTask(SupportActivity owner) {
		super("SupportBank.Req");
		this.owner = owner;
	}

	@Override
	protected String payload() {
		return Utils.form("supportType", AppState.supportType, "date", SupportActivity.getDate(owner));
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		LinearLayout rows = new LinearLayout(owner);
		rows.setOrientation(LinearLayout.VERTICAL);
		// reply.cards fixes the length of both arrays; an empty list gives no rows and a count of
		// "0".
		View[] views = new View[reply.cards.size()];
		RelativeLayout.LayoutParams[] params = new RelativeLayout.LayoutParams[views.length];
		StringBuilder info = new StringBuilder();
		for (int i = 0; i < views.length; i++) {
			CardInfo card = reply.cards.get(i);
			TextView row = new TextView(owner);
			// cardTypeName maps "00" to debit, "01" to credit and any other code to unknown.
			row.setText(card.getBankName() + " - " + Utils.cardTypeName(card.getCardType()));
			views[i] = row;
			// These params are only stored on the activity; the rows here are added without them.
			params[i] = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rows.addView(row);
			// info repeats each row's text, one line per card, each ending in a newline.
			info.append(row.getText()).append('\n');
		}
		SupportActivity.setLayout(owner, rows);
		SupportActivity.setViews(owner, views);
		SupportActivity.setLayoutParams(owner, params);
		SupportActivity.setCardInfo(owner, info.toString());
		SupportActivity.setCardNumber(owner, String.valueOf(views.length));
		// The rows are attached only after the activity holds every piece.
		SupportActivity.getCardLayout(owner).addView(rows);
	}
}
