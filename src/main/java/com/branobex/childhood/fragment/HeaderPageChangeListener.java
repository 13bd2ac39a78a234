package com.branobex.childhood.fragment;

import android.support.v4.view.cc;

import com.branobex.childhood.R;

class HeaderPageChangeListener implements cc {
	HeaderPageChangeListener(HomeFragment paramHomeFragment) {
	this.fragment = paramHomeFragment;
}
	final HomeFragment fragment;
	@Override
	public void a(int paramInt) {
		int i = this.fragment.headerAdapter.items.size();
		if (paramInt == 0){
			this.fragment.currentPageIndex = (i - 2);
		} else if (paramInt == i - 1) {
			this.fragment.currentPageIndex = 1;
		} else {
			this.fragment.currentPageIndex = paramInt;
		}

		this.fragment.headerPager.a(this.fragment.currentPageIndex, false);
		//当前选中的水滴
		if (this.fragment.indicatorDots == null) {
			return;
		}

		// The dot is the raw page number modulo the dot count. With 3 dots, pages 1, 2 and 3
		// select dots 1, 2 and 0.
		int selectedIndex = paramInt % this.fragment.indicatorDots.length;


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
	public void b(int paramInt) {}
	
	@Override
	public void a(int paramInt1, float paramFloat, int paramInt2) {}

}
