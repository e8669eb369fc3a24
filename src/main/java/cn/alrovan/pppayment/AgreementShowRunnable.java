/*
 * Runs on the owner's handler thread after loading. It shows the loaded agreement in the content
 * view, or a long toast when the text came back empty.
 */
package cn.alrovan.pppayment;

import android.widget.Toast;

final class AgreementShowRunnable implements Runnable {
    final AgreementLoadThread thread;
    AgreementShowRunnable(AgreementLoadThread thread) {
		this.thread=thread;
	}
	@Override
	public final void run() {
		if(!thread.agreementText.equals(""))
		{
			thread.owner.contentView.setText(thread.agreementText);
		}
		else
		{
			Toast.makeText(thread.owner, "协议读取失败！", Toast.LENGTH_LONG).show();
		}
	}
}
