/*
 * Opens the "more" screen for one home category section: each instance keeps the link given at
 * construction, and a click starts CategoryRequestMoreActivity with that link under the "url"
 * extra.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;

class CategoryMoreClickListener implements View.OnClickListener {
    private String moreUrl;
    final HomeFragment fragment;

    public CategoryMoreClickListener(HomeFragment fragment, String moreUrl) {
        this.fragment = fragment;
        this.moreUrl = moreUrl;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), CategoryRequestMoreActivity.class);
        intent.putExtra("url", this.moreUrl);
        this.fragment.startActivity(intent);
    }
}
