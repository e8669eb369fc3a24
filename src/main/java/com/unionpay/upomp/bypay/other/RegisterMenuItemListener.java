package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;
import android.view.View;

import com.unionpay.upomp.bypay.view.Register2;

/** The chosen question is shown; the custom one opens the row for the user's own question. */
public class RegisterMenuItemListener implements MenuItem.OnMenuItemClickListener {
	private final Register2 owner;

	public RegisterMenuItemListener(Register2 owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		AppState.questionIndex = item.getItemId();
		String question = item.getTitle().toString();
		Register2.getQuestionText(owner).setText(question);
		Register2.setQuestion(owner, question);
		boolean custom = AppState.questionIndex == AppState.questionList.size() - 1;
		Register2.getCustomQuestionLayout(owner).setVisibility(custom ? View.VISIBLE : View.GONE);
		return true;
	}
}
