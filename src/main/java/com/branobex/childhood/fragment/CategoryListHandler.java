/*
 * Builds the category screen from the activity's categoryInfos when code 83 arrives. The first
 * category feeds the banner ViewPager. Its radio list is wrapped with a copy of its last item in
 * front and its first item behind, which is the layout that BannerPageChangeListener relies on for
 * looping. Each later category appends a title row, an optional more link and a grid of its radios
 * to categoryContainer, with CategoryItemClickListener on the grid. The screen title comes from
 * the first category's type.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.app.entity.CommonHomeMoreAndCategoryInfo;
import com.privilin.fm.adapter.CategoryRadioAdapter;
import com.privilin.fm.widget.MyGridView;
import com.branobex.childhood.R;

import java.util.ArrayList;

class CategoryListHandler extends Handler {
    final CommonHomeMoreAndFirCategoryActivity activity;

    CategoryListHandler(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 83:
                // A null or empty categoryInfos leaves the screen unchanged.
                if (activity.categoryInfos != null) {
                    if (activity.categoryInfos.size() >= 1) {
                        activity.titleText.setText(activity.categoryInfos.get(0).getCateType());
                        for (int i = 0; i < activity.categoryInfos.size(); i++) {
                            CommonHomeMoreAndCategoryInfo categoryInfo = activity.categoryInfos
                                    .get(i);
                            if (i == 0) {
                                activity.radioInfos = categoryInfo.getRadioInfos();
                                if (activity.radioInfos != null) {
                                    activity.viewPager.setVisibility(View.VISIBLE);
                                    if (activity.radioInfos.size() > 0) {
                                        // For example, radios A, B, C become C, A, B, C, A. The
                                        // size is the real count plus two, and pages 1 to 3 are
                                        // the real ones.
                                        activity.bannerAdapter.items = new ArrayList();
                                        activity.bannerAdapter.items.add(activity.radioInfos.get(activity.radioInfos.size() - 1));
                                        for (int j = 0; j < activity.radioInfos.size(); j++) {
                                            activity.bannerAdapter.items.add(activity.radioInfos.get(j));
                                        }
                                        activity.bannerAdapter.items.add(activity.radioInfos.get(0));
                                    }
                                    // This is also called when the radio list is empty, in which
                                    // case the banner adapter keeps its previous items.
                                    activity.bannerAdapter.notifyDataSetChanged();
                                } else {
                                    // A null radio list hides the banner. An empty list leaves it
                                    // visible.
                                    activity.viewPager.setVisibility(View.GONE);
                                }
                            } else {
                                String url = categoryInfo.getMoreUrl();
                                RelativeLayout categoryLayout = (RelativeLayout) activity.inflater.inflate(
                                        R.layout.home_category_top, null);
                                // getMoreUrl must return non-null here. An empty string skips
                                // setting up the more link and its listener.
                                if (!url.equals("")) {
                                    // moreLayout, categoryTitle, categoryGrid and categoryAdapter
                                    // are overwritten for each category, so after the loop they
                                    // refer to the last category's views.
                                    activity.moreLayout = (LinearLayout) categoryLayout.findViewById(R.id.home_ll_more);
                                    activity.moreLayout.setVisibility(View.VISIBLE);
                                    activity.moreLayout
                                            .setOnClickListener(new MoreClickListener(
                                                    activity, url, categoryInfo.getTitleName()));
                                }
                                activity.categoryTitle = (TextView) categoryLayout
                                        .findViewById(R.id.home_category_title);
                                activity.categoryGrid = (MyGridView) activity.inflater.inflate(
                                        R.layout.home_category_bottom_gv, null);
                                activity.categoryAdapter = new CategoryRadioAdapter(
                                        categoryInfo.getRadioInfos(), activity);
                                activity.categoryTitle.setText(categoryInfo.getTitleName());
                                activity.categoryGrid.setAdapter(activity.categoryAdapter);
                                // The views are appended in pairs, title row first and then grid,
                                // in the same order as categoryInfos.
                                activity.categoryContainer.addView(categoryLayout);
                                activity.categoryContainer.addView(activity.categoryGrid);
                                activity.categoryGrid
                                        .setOnItemClickListener(new CategoryItemClickListener(
                                                activity));
                            }
                        }
                    }
                }
                break;
        }
    }
}
