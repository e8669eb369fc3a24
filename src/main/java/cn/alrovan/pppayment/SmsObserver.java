/*
 * Watches the SMS store for UserMessageAct and fills the code field from a matching incoming
 * message.
 */
package cn.alrovan.pppayment;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

final class SmsObserver extends ContentObserver {
  final UserMessageAct activity;

  public SmsObserver(UserMessageAct act, Handler handler) {
    super(handler);
    this.activity = act;
  }

  public final void onChange(boolean selfChange)
  {
    super.onChange(selfChange);
    // Newest message in any folder, used to tell whether this change is a new arrival; an empty
    // store gives "".
    Cursor allCursor = this.activity.managedQuery(
      Uri.parse("content://sms/"), 
      new String[] { "_id", "address", "read", "body", "date", "type" }, 
      null, null, "date desc");
    int i = allCursor.getColumnIndex("date");
    String latestDate;
    if (allCursor.moveToPosition(0))
      latestDate = allCursor.getString(i);
    else
      latestDate = "";

    // The activity's smsSelection and smsSelectionArgs filter the inbox query.
    Cursor inboxCursor = this.activity.managedQuery(
      Uri.parse("content://sms/inbox"), 
      new String[] { "_id", "address", "read", "body", "date", "type" }, 
      activity.smsSelection, activity.smsSelectionArgs, 
      "date desc");
    int bodyColumn = inboxCursor.getColumnIndex("body");
    int dateColumn = inboxCursor.getColumnIndex("date");
    int typeColumn = inboxCursor.getColumnIndex("type");
    String date; 
    String body;
    String type;
    if (inboxCursor.moveToPosition(0)) {
      date = inboxCursor.getString(dateColumn);
      body = inboxCursor.getString(bodyColumn);
      type = inboxCursor.getString(typeColumn);
      // The code is taken only when the newest filtered inbox message is also the newest message
      // overall and has type "1"; the cursor then moves to the end of the text.
      if ((date.equals(latestDate)) && (type.equals("1"))) {
          this.activity.codeEdit.setText(this.activity.extractCode(body));
          this.activity.codeEdit.setSelection(activity.codeEdit.getText().toString().length());
        }
    }
    // Below API level 14 the cursors are closed here; from 14 on, the managed cursors are left to
    // the activity.
    if (Integer.parseInt(Build.VERSION.SDK) < 14) {
      allCursor.close();
      inboxCursor.close();
    }
  }
}
