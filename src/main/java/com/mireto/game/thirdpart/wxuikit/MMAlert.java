/*
 * Builds a bottom menu as an array of rows. Each row carries the layout it inflates, its text and
 * the index it reports. The same array feeds the adapter and the click listener, so a list
 * position maps straight to its row. The listener tells row kinds apart only by comparing the
 * row's layout id.
 */
package com.mireto.game.thirdpart.wxuikit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mireto.game.crazytalk.R;
import com.mireto.game.res.IdRes;
import com.mireto.game.res.LayoutRes;
import com.mireto.game.res.StringRes;

/**
 * Bottom menu dialog: an optional title row, one row per item, an optional special (exit) row and
 * a cancel row. A click on item i calls OnAlertSelectId.onClick(i), the exit row
 * onClick(items.length); cancel and back call the OnCancelListener.
 */
public final class MMAlert {
	public interface OnAlertSelectId {
		void onClick(int whichButton);
	}

	public static Dialog showAlert(Context context, String title, final String[] items, String exit,
			final OnAlertSelectId alertDo, DialogInterface.OnCancelListener cancelListener) {
		final Dialog dialog = new Dialog(context, R.style.MMTheme_DataSheet);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes.mmuikit_alert_dialog_menu_layout, null);
		// Asks for a minimum width far wider than any screen, so the menu takes the full width the
		// dialog allows.
		layout.setMinimumWidth(10000);
		ListView list = (ListView) layout.findViewById(IdRes.content_list);
		final Row[] rows = rows(context, title, items, exit);
		list.setAdapter(new RowAdapter(context, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Row row = rows[position];
				// A click on the title row does nothing and the dialog stays open.
				if (row.layout == LayoutRes.alert_dialog_menu_list_layout_title) {
					return;
				}
				// cancel() rather than dismiss() runs the OnCancelListener, so the cancel row
				// behaves like back or a touch outside.
				if (row.layout == LayoutRes.alert_dialog_menu_list_layout_cancel) {
					dialog.cancel();
					return;
				}
				// alertDo may be null. The dialog is dismissed either way, and dismissing does not
				// call the cancel listener.
				if (alertDo != null) {
					alertDo.onClick(row.which);
				}
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(cancelListener);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * Rows come in a fixed order: title, items, exit, cancel. For title "T", items {"A","B"} and
	 * exit "E", the positions are 0 T(-1), 1 A(0), 2 B(1), 3 E(2), 4 cancel(-1). A null or empty
	 * title or exit adds no row. items must not be null.
	 */
	private static Row[] rows(Context context, String title, String[] items, String exit) {
		java.util.List<Row> rows = new java.util.ArrayList<Row>();
		if (title != null && title.length() > 0) {
			rows.add(new Row(LayoutRes.alert_dialog_menu_list_layout_title, title, -1));
		}
		for (int i = 0; i < items.length; i++) {
			rows.add(new Row(LayoutRes.alert_dialog_menu_list_layout, items[i], i));
		}
		if (exit != null && exit.length() > 0) {
			rows.add(new Row(LayoutRes.alert_dialog_menu_list_layout_special, exit, items.length));
		}
		rows.add(new Row(LayoutRes.alert_dialog_menu_list_layout_cancel, context.getString(StringRes.app_cancel), -1));
		return rows.toArray(new Row[rows.size()]);
	}

	/**
	 * which is -1 for the title and cancel rows. That value never reaches onClick, because the
	 * listener returns before the callback for those rows.
	 */
	private static final class Row {
		final int layout;
		final String text;
		final int which;

		Row(int layout, String text, int which) {
			this.layout = layout;
			this.text = text;
			this.which = which;
		}
	}

	private static final class RowAdapter extends BaseAdapter {
		private final Context context;
		private final Row[] rows;

		RowAdapter(Context context, Row[] rows) {
			this.context = context;
			this.rows = rows;
		}

		@Override
		public int getCount() {
			return rows.length;
		}

		@Override
		public Object getItem(int position) {
			return rows[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is not reused. Rows differ in layout, so each view is inflated from its
			// own row's layout, and every such layout must contain popup_text.
			View view = LayoutInflater.from(context).inflate(rows[position].layout, parent, false);
			((TextView) view.findViewById(IdRes.popup_text)).setText(rows[position].text);
			return view;
		}
	}
}
