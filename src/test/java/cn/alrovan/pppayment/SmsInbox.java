/*
 * Answers the SMS queries the form makes from static fields a test sets, so it returns at most one
 * message. notifyChange on the inbox URI makes the form query it.
 */
package cn.alrovan.pppayment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** Test helper: the host's SMS provider, holding the messages a test delivers. */
public class SmsInbox extends ContentProvider {
	static String address;
	static String body;
	static String date;

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		// With selection args, the first one must equal the stored address, so a lookup for
		// another sender finds nothing; with no args, every query matches.
		boolean matches = selectionArgs == null || selectionArgs[0].equals(address);
		if (body != null && matches) {
			// MatrixCursor takes values by position and rejects a row whose length differs from
			// the projection, so callers must ask for exactly six columns in this order.
			cursor.addRow(new Object[] { 1, address, 0, body, date, "1" });
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
