/*
 * Hides Register2 when the animation it listens to ends; the start and repeat events are ignored.
 */
package com.unionpay.upomp.bypay.other;

import android.view.animation.Animation;

import com.unionpay.upomp.bypay.view.Register2;
/** Hides registration step 2 once it has slid out. */
public class RegisterAnimationEndListener implements Animation.AnimationListener {
	private final Register2 owner;

	public RegisterAnimationEndListener(Register2 owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// This runs only after the animation has finished, so the view stays visible for the whole
		// slide.
		owner.hide();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
