package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;

class CategoryMoreClickListener implements View.OnClickListener {
    /**
     * The category's moreContent, set only when non-empty, passed on as the url extra.
     */
    private String moreUrl;
    final HomeFragment fragment;

    public CategoryMoreClickListener(HomeFragment paramHomeFragment, String paramString) {
        this.fragment = paramHomeFragment;
        this.moreUrl = paramString;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.fragment.getActivity(), CategoryRequestMoreActivity.class);
        localIntent.putExtra("url", this.moreUrl);
        this.fragment.startActivity(localIntent);
    }
}
