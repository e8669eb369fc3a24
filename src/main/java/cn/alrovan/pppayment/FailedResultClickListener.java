/*
 * Ends the activity with a failure result. The handler's message goes into the "zsht_failed" extra
 * and result code -2 is set. The dialog is then dismissed and the activity finishes.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class FailedResultClickListener implements DialogInterface.OnClickListener {
	final ResultHandler owner;
	FailedResultClickListener(ResultHandler enclosingInstance) {
		owner=enclosingInstance;
	}
	@Override
	public final void onClick(DialogInterface dialog,
			final int which) {

		final Intent i = new Intent();
		final Bundle b = new Bundle();
		b.putString("zsht_failed", owner.message);
		i.putExtras(b);
		// setResult has to come before finish, or the caller does not receive the -2 code and its
		// extras.
		owner.activity.setResult(-2,
				i);
		dialog.dismiss();
		owner.activity.finish();
	}
}
