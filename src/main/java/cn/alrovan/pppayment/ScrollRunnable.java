/*
 * Scrolls the content view down by the amount the scroll view's measured height is greater than
 * the content view's height. For example, a measured height of 900 and a content height of 600
 * scroll by 300. A negative difference is clamped to 0, and nothing happens if either view is
 * null.
 */
package cn.alrovan.pppayment;

import android.view.View;

final class ScrollRunnable implements Runnable {
	
	final BankcardPayAct owner;
	private final View contentView;
	private final View scrollView;
	
	ScrollRunnable(BankcardPayAct bankcardPayAct, View contentView, View scrollView) {

		owner=bankcardPayAct;
		this.contentView=contentView;
		this.scrollView=scrollView;
	}
	
	@Override
	public final void run() {
		int distance;
		if(contentView==null||scrollView==null)
		{
			return;
		}
		
		distance = scrollView.getMeasuredHeight()
				- contentView.getHeight();
		distance = distance >= 0 ? distance : 0;
		contentView.scrollTo(0, distance);
	}
}
