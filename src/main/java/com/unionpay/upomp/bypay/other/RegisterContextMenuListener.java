/*
 * Fills Register2's security question menu from AppState.questionList, one item per entry. Each
 * item is routed to Register2's menuItemListener.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.View;

import com.unionpay.upomp.bypay.view.Register2;

/** The security questions; the last one lets the user write their own. */
public class RegisterContextMenuListener implements View.OnCreateContextMenuListener {
	private final Register2 owner;

	public RegisterContextMenuListener(Register2 owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		for (int i = 0; i < AppState.questionList.size(); i++) {
			// The item's id and order are its list index. RegisterMenuItemListener stores that
			// index as AppState.questionIndex and treats the last index as the custom question.
			menu.add(0, i, i, AppState.questionList.get(i).toString()).setOnMenuItemClickListener(owner.menuItemListener);
		}
	}
}
