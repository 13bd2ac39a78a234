/*
 * Handles taps on a search-result album row's play and favourite icons: play hands the row's
 * RadioInfo to PlayerUtils.play, and favourite flips the item's collect flag and icon at once,
 * then reports the change through RadioActions.toggleFavorite.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;

import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.RadioActions;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerUtils;

class AlbumItemClickListener implements View.OnClickListener {
    /**
     * 点击项所对应的对象保存
     */
    private SearchResultViewHolder holder;
    private RadioInfo info;
    private Context context;
    final SearchResultAlbumAdapter adapter;

    public AlbumItemClickListener(SearchResultAlbumAdapter adapter, SearchResultViewHolder holder, RadioInfo info, Context context) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // One instance is set on both icons of a row, so the tapped view's id picks the action;
        // any other id is ignored.
        switch (v.getId()) {
        case R.id.search_res_album_play_img:
            PlayerUtils.play(info, context);
            break;
        case R.id.search_res_album_fav_img:
            // Read before flipping, so toggleFavorite gets the starting state, e.g. true when the
            // item is being removed from favourites.
            boolean isFav = info.isCollect();
            if (isFav) {
                holder.favIcon.setImageResource(R.drawable.common_nor_fav);
                info.setCollect(false);
            } else {
                holder.favIcon.setImageResource(R.drawable.common_fav);
                info.setCollect(true);
            }
            RadioActions.toggleFavorite(v, isFav, info, adapter.widget.getContext());
            break;
        }
    }
}
