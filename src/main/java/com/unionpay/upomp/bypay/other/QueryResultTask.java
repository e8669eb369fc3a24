package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.PayResultActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * Asks the gateway whether the payment is settled. Once it is, a registered user has nothing
 * left to do here: the button returns to the merchant. Others keep "next", to register.
 */
public class QueryResultTask extends UpompTask {
	private final PayResultActivity owner;

	public QueryResultTask(PayResultActivity owner) {
		super("QueryResult.Req");
		this.owner = owner;
	}

	@Override
	protected String payload() {
		return Utils.form("merchantOrderId", AppState.merchantOrderId);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		AppState.resultConfirmed = "1".equals(reply.get("confirmed"));
		if (AppState.resultConfirmed && AppState.loggedIn) {
			PayResultActivity.setCloseOnExit(owner, true);
			PayResultActivity.getExitButton(owner).setText(Utils.getString("upomp_bypay_pay_result_returnmerchant"));
		}
	}
}
