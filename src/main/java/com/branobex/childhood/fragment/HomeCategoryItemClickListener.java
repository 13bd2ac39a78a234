/*
 * Opens CategoryRequestMoreDetailActivity for the tapped cell of a category grid. The RadioInfo
 * comes from the cell view's tag, not from the position, and is passed under the extra key
 * "raidoinfo", which the receiving screen must read with that same spelling.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;

class HomeCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment fragment;

    public HomeCategoryItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RadioInfo radioInfo = (RadioInfo) view.getTag();
        Intent intent = new Intent(this.fragment.getActivity(), CategoryRequestMoreDetailActivity.class);
        intent.putExtra("raidoinfo", radioInfo);
        this.fragment.getActivity().startActivity(intent);
    }
}
