/*
 * Opens CategoryRequestMoreActivity for one category's more link, passing the URL and title
 * captured at construction under the keys url and title_name.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final CommonHomeMoreAndFirCategoryActivity activity;
    /**
     * These values are fixed per listener. CategoryListHandler creates one listener per category,
     * with that category's more URL and title.
     */
    private String url;
    private String title;

    public MoreClickListener(CommonHomeMoreAndFirCategoryActivity activity,
                             String url, String title) {
        super();
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                CategoryRequestMoreActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title_name", title);
        activity.startActivity(intent);
    }
}
