/*
 * Hides the dialog when the slide-out animation finishes. Start and repeat do nothing.
 */
package com.unionpay.upomp.bypay.other;

import android.view.animation.Animation;

import com.unionpay.upomp.bypay.view.IsMeDialog;
/** Hides the message dialog once it has slid out. */
public class DialogAnimationEndListener implements Animation.AnimationListener {
	private final IsMeDialog owner;

	public DialogAnimationEndListener(IsMeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Hiding waits until the animation has ended, so the slide-out remains visible.
		owner.hide();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
