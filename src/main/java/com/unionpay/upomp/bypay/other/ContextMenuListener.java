/*
 * Builds the change-card menu of PayOnUserTelActivity from the AppState arrays that InitDataTask
 * fills.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.View;

import com.unionpay.upomp.bypay.activity.PayOnUserTelActivity;
import com.unionpay.upomp.bypay.util.Utils;

/** "Change card": one item per bound card, as bank-type-last four; the item id is its index. */
public class ContextMenuListener implements View.OnCreateContextMenuListener {
	private final PayOnUserTelActivity owner;

	public ContextMenuListener(PayOnUserTelActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		menu.setHeaderTitle(Utils.getString("upomp_bypay_pay_it_selectcard"));
		// A null card array gives a menu with only its header.
		for (int i = 0; AppState.cardNumbers != null && i < AppState.cardNumbers.length; i++) {
			// Both id and order are i; MenuItemClickListener.select uses the id as the index into
			// the AppState card arrays.
			menu.add(0, i, i, MenuItemClickListener.describe(owner, i)).setOnMenuItemClickListener(owner.menuItemClickListener);
		}
	}
}
