/*
 * When the guide's animation ends, removes the GuideLayout from its window manager. Start and
 * repeat events are ignored.
 */
package com.privilin.fm.widget;

import android.view.animation.Animation;

class GuideAnimationListener implements Animation.AnimationListener {
	final GuideLayout owner;

	GuideAnimationListener(GuideLayout owner) {
		super();
		this.owner = owner;
	}

	public void onAnimationEnd(Animation animation) {
		this.owner.windowManager.removeView(this.owner);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
