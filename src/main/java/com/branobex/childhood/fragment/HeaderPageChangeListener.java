/*
 * Keeps the looping banner pager and its dots in step. The banner list is padded with a copy of
 * the last banner in front and a copy of the first banner at the end. When either copy is
 * selected, the listener jumps without animation to the real banner it mirrors. It then writes the
 * result to the fragment's shared currentPageIndex and marks the matching dot.
 */
package com.branobex.childhood.fragment;

import android.support.v4.view.ViewPager;

import com.branobex.childhood.R;

class HeaderPageChangeListener implements ViewPager.OnPageChangeListener {
	HeaderPageChangeListener(HomeFragment fragment) {
	this.fragment = fragment;
}
	final HomeFragment fragment;
	@Override
	public void onPageSelected(int position) {
		// With n banners the padded list holds n+2 pages. With 3 banners size is 5: page 0 maps to
		// 3 (the real last banner), page 4 maps to 1, and pages 1 to 3 are kept as they are.
		int size = this.fragment.headerAdapter.items.size();
		if (position == 0){
			this.fragment.currentPageIndex = (size - 2);
		} else if (position == size - 1) {
			this.fragment.currentPageIndex = 1;
		} else {
			this.fragment.currentPageIndex = position;
		}

		// The false flag makes the jump from a padding copy instant, so the wrap is not seen as a
		// scroll.
		this.fragment.headerPager.setCurrentItem(this.fragment.currentPageIndex, false);
		//当前选中的水滴
		if (this.fragment.indicatorDots == null) {
			return;
		}

		// Page k of the padded list shows banner k-1. With 3 dots, pages 1, 2 and 3 select dots
		// 0, 1 and 2.
		int selectedIndex = (this.fragment.currentPageIndex - 1) % this.fragment.indicatorDots.length;


		// Exactly one dot gets the selected image and every other dot gets the unselected one.
		for (int loopIndex = 0; loopIndex < this.fragment.indicatorDots.length; loopIndex++) {
			if (loopIndex == selectedIndex) {
				this.fragment.indicatorDots[selectedIndex]
						.setImageResource(R.drawable.advertis_tit_point_sl);
			} else {
				this.fragment.indicatorDots[loopIndex]
						.setImageResource(R.drawable.advertis_tit_point_usl);
			}
		}
	}


	@Override
	public void onPageScrollStateChanged(int state) {}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

}
