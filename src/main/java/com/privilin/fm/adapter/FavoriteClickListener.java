/*
 * Toggles the favorite state of one RadioInfo from its row's heart icon. The icon and the collect
 * flag change at once, the entry with the same id in the owner's other list gets the same flag and
 * that page's adapter is refreshed, and only then is the collect or cancel request sent through
 * RadioListAdapter.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

class FavoriteClickListener implements View.OnClickListener {

    RadioInfo info;
    ImageView favIcon;
    final RadioListAdapter adapter;

    public FavoriteClickListener(RadioListAdapter adapter, RadioInfo info, ImageView favIcon) {

        this.adapter = adapter;
        this.info = info;
        this.favIcon = favIcon;
    }

    @Override
    public void onClick(View v) {

        if (!info.isCollect()) {
            favIcon.setImageResource(R.drawable.common_fav);
            info.setCollect(true);

            //同步另一个列表的收藏状态
            if (adapter.listType == 0 && adapter.owner.secondList != null) {
                // listType 0 mirrors into secondList and listType 1 into firstList; the loop stops
                // at the first id match, so with duplicate ids only the earliest is updated, and
                // with no match nothing is refreshed.
                for (int i = 0; i < adapter.owner.secondList.size(); i++) {
                    if (((RadioInfo) adapter.owner.secondList.get(i)).getId() == info.getId()) {
                        ((RadioInfo) adapter.owner.secondList.get(i)).setCollect(true);
                        adapter.owner.secondPage.resultAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (adapter.listType == 1 && adapter.owner.firstList != null) {
                for (int i = 0; i < adapter.owner.firstList.size(); i++) {
                    if (((RadioInfo) adapter.owner.firstList.get(i)).getId() == info.getId()) {
                        ((RadioInfo) adapter.owner.firstList.get(i)).setCollect(true);
                        adapter.owner.firstPage.resultAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            // The request goes out after the local update, so the icon already shows the new state
            // while the server call is pending.
            adapter.collect(info);
        } else {
            favIcon.setImageResource(R.drawable.common_nor_fav);
            info.setCollect(false);
            // In this branch any listType other than 0 takes the firstList path, and the null
            // check sits in each loop condition rather than before the loop.
            if (adapter.listType == 0) {
                for (int i = 0; adapter.owner.secondList != null && i < adapter.owner.secondList.size(); i++) {
                    if (((RadioInfo) adapter.owner.secondList.get(i)).getId() == info.getId()) {
                        ((RadioInfo) adapter.owner.secondList.get(i)).setCollect(false);
                        adapter.owner.secondPage.resultAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                for (int i = 0; adapter.owner.firstList != null && i < adapter.owner.firstList.size(); i++) {
                    if (((RadioInfo) adapter.owner.firstList.get(i)).getId() == info.getId()) {
                        ((RadioInfo) adapter.owner.firstList.get(i)).setCollect(false);
                        adapter.owner.firstPage.resultAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            adapter.cancelCollect(info);
        }
    }
}
