/*
 * Keeps the looping banner in range and its indicator dots in step. The banner list holds a copy
 * of the last item at index 0 and a copy of the first item at the end. Landing on either copy
 * jumps without animation to the matching real page, and the dot for that real page is lit.
 */
package com.branobex.childhood.fragment;

import android.support.v4.view.ViewPager;

import com.branobex.childhood.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final CommonHomeMoreAndFirCategoryActivity activity;

    BannerPageChangeListener(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        int size = activity.bannerAdapter.items.size();
        // With 3 real items the list has size 5. Selecting 0 jumps to 3, selecting 4 jumps to 1,
        // and pages 1 to 3 are kept as they are.
        if (position == 0) {
            activity.currentPosition = size - 2;
        } else {
            if (position == size - 1) {
                activity.currentPosition = 1;
            } else {
                activity.currentPosition = position;
            }
        }
        // Passing false moves without animation, so the swap from a copy to its real page is not
        // seen.
        activity.viewPager
                .setCurrentItem(activity.currentPosition, false);
        if (activity.dotViews != null) {
            // The dot index comes from the real position. With 3 dots, positions 1, 2 and 3 light
            // dots 0, 1 and 2.
            int newPosition = (activity.currentPosition - 1) % activity.dotViews.length;
            for (int i = 0; i < activity.dotViews.length; i++) {
                if (i == newPosition) {
                    activity.dotViews[newPosition]
                            .setImageResource(R.drawable.advertis_tit_point_sl);
                } else {
                    activity.dotViews[i]
                            .setImageResource(R.drawable.advertis_tit_point_usl);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
