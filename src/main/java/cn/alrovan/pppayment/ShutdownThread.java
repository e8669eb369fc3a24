/*
 * Releases the shared HTTP client by shutting down its connection manager and clearing the static
 * reference to null. It then finishes the activity from this thread.
 */
package cn.alrovan.pppayment;

import cn.alrovan.pppayment.global.HttpHolder;

final class ShutdownThread extends Thread {
	final InitialAct owner;
	ShutdownThread(InitialAct activity) {
		super();
		owner=activity;
	}
	@Override
	public final void run() {
		if(HttpHolder.httpClient!=null)
		{
			HttpHolder.httpClient.getConnectionManager().shutdown();
			HttpHolder.httpClient=null;
		}
		owner.finish();
	}
}
