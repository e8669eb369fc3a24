package com.unionpay.upomp.bypay.other;

import com.unionpay.upomp.bypay.activity.RegisterResultActivity;
import com.unionpay.upomp.bypay.util.Utils;
import com.unionpay.upomp.bypay.view.Register2;

/**
 * Registers the user of step 1 with step 2's welcome text, question and answer, and the card
 * just paid with. The welcome text then greets them on RegisterResultActivity.
 */
public class RegisterTask extends UpompTask {
	private final Register2 owner;

	public RegisterTask(Register2 owner) {
		super("UserRegister.Req");
		this.owner = owner;
	}

	@Override
	protected String payload() {
		return Utils.form("userName", Register2.getUserName(owner), "password", AppState.password,
				"email", AppState.email, "welcome", Register2.getInputText(owner), "question", Register2.getAnswer(owner),
				"answer", Register2.getResult(owner), "pan", AppState.cardNumber, "mobileNumber", AppState.mobileNumber);
	}

	@Override
	protected void succeeded(BindCardListResponse reply) {
		AppState.userName = Register2.getUserName(owner);
		AppState.welcomeMessage = Register2.getInputText(owner);
		AppState.loggedIn = true;
		next(RegisterResultActivity.class);
	}
}
