/*
 * Dialog button handler that passes its stored string to the activity's installApk as the package
 * path.
 */
package cn.alrovan.pppayment;

import android.content.DialogInterface;

final class ReportClickListener implements DialogInterface.OnClickListener {
	
	final UpdatePromptHandler owner;
	private final String message;

	ReportClickListener(UpdatePromptHandler loadLibraryErrorListener, String string) {
		owner=loadLibraryErrorListener;
		message=string;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		owner.activity.installApk(message);
	}

}
