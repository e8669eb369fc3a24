/*
 * Drives a 12-key grid. Each tap edits the digits list and redraws the input as one dot per digit.
 * getPasswordBytes joins the digits, encrypts them with the activity's PayHelper and returns the
 * UTF-8 bytes.
 */
package cn.alrovan.pppayment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import cn.alrovan.pppayment.global.PayHelper;
import cn.alrovan.pppayment.global.Tools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * The plug-in's own keyboard for the 6-digit payment password: the digits stay here, the input
 * only shows a dot for each, and the password leaves encrypted.
 */
final class PasswordKeyboard implements AdapterView.OnItemClickListener {
	/**
	 * The order matches grid positions, so position 9 is delete and 11 is clear; the ArrayAdapter
	 * shows these strings.
	 */
	private static final String[] KEYS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "清空" };

	final ArrayList<Character> digits = new ArrayList<Character>();
	private final EditText input;
	private final PayHelper helper;

	PasswordKeyboard(BankcardPayAct act, GridView grid, EditText input) {
		this.input = input;
		this.helper = act.helper;
		grid.setAdapter(new ArrayAdapter<String>(act, Tools.getResourceId(act, "zsht_griditems", 2),
				Tools.getResourceId(act, "zsht_key", 1), KEYS));
		grid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String key = KEYS[position];
		if (key.equals("删除")) {
			if (!digits.isEmpty()) {
				digits.remove(digits.size() - 1);
			}
		} else if (key.equals("清空")) {
			digits.clear();
		} else if (digits.size() < 6) {
			digits.add(key.charAt(0));
		}
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < digits.size(); i++) {
			dots.append('●');
		}
		// Rebuilt from the list on each tap, so the input shows exactly digits.size() dots.
		input.setText(dots);
	}

	byte[] getPasswordBytes() {
		StringBuilder password = new StringBuilder();
		for (Character digit : digits) {
			password.append(digit);
		}
		try {
			return helper.encrypt(password.toString()).getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a standard charset that every Java runtime must support, so this is not
			// reached.
			throw new IllegalStateException(e);
		}
	}
}
