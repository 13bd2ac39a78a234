/*
 * Removes the guide layout from its window manager once its animation ends, so the layout stays on
 * screen for the whole animation; start and repeat events do nothing.
 */
package com.privilin.fm.widget;

import android.view.animation.Animation;

/**
 * 动画结束时移除引导层
 *
 */
class GuideLayoutAnimationListener implements Animation.AnimationListener{
	final OtherGuideLayout guideLayout;
	GuideLayoutAnimationListener(OtherGuideLayout guideLayout)
	{
		this.guideLayout = guideLayout;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		//进行删除窗体
		guideLayout.windowManager.removeView(guideLayout);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
