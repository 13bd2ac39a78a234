/*
 * Lists RadioInfo albums with a square cover, title, introduction, play count, a play button and a
 * favorite button. getView sizes each cover from the screen, loads it, and wires a
 * FavoriteClickListener and a PlayClickListener per row; those call back into collect,
 * cancelCollect and selectedPosition here. owner gives access to both result lists and pages so
 * favorite changes can be mirrored between them.
 */
package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.request.RequestSender;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.widget.CategoryRequestMoreLayout;
import com.privilin.fm.widget.CategoryRequestMoreListView;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RadioListAdapter extends BaseAdapter {

    /**
     * Row whose title is drawn in the highlight color; -1 matches no position, so nothing is
     * highlighted until PlayClickListener sets it.
     */
    public int selectedPosition = -1;
    public ArrayList items;
    /**
     * Which of owner's two lists this adapter shows: FavoriteClickListener mirrors changes into
     * secondList for 0 and into firstList for 1.
     */
    int listType;
    CategoryRequestMoreLayout owner;
    CategoryRequestMoreListView host;
    /**
     * Made with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the adapter; the favorite callbacks post their results here.
     */
    private Handler handler = new ListHandler(this);

    public RadioListAdapter(CategoryRequestMoreListView host, CategoryRequestMoreLayout owner, ArrayList items, int listType) {
        this.host = host;
        this.items = items;
        this.listType = listType;
        this.owner = owner;
    }

    /**
     * Takes the smaller screen side, subtracts five item margins, and adds that width modulo 3 to
     * a fifth of it. With sides 1080 and 1920 and a 10 px margin: 1080 - 50 = 1030, 1030 % 3 = 1,
     * 1030 / 5 = 206, so the cover is 207 px square.
     */
    private int computeCoverSize() {
        int size;
        size = Math.min(CnrfmApplication.shortSide, CnrfmApplication.longSide);
        int margin = (int) (host.getResources().getDimensionPixelSize(R.dimen.category_topic_item_margin) * 5.0);
        size = (int) ((size - margin) % 3.0 + (size - margin) / 5.0);
        return size;
    }

    @Override
    public int getCount() {

        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (items != null && items.size() > 0) {
            RadioViewHolder holder;
            if (convertView == null) {
                holder = new RadioViewHolder();
                convertView = View.inflate(host.getContext(), R.layout.category_request_more_list_item, null);
                holder.cover = (ImageView) convertView.findViewById(R.id.album_img);
                holder.playButton = (ImageView) convertView
                        .findViewById(R.id.res_album_play_img);
                holder.favButton = (ImageView) convertView.findViewById(R.id.res_album_fav_img);
                holder.title = (TextView) convertView
                        .findViewById(R.id.album_name);
                holder.intro = (TextView) convertView.findViewById(R.id.album_inteo);
                holder.playCount = (TextView) convertView.findViewById(R.id.album_clickcount);
                convertView.setTag(holder);
            } else {
                holder = (RadioViewHolder) convertView.getTag();
            }

            final RadioInfo info = (RadioInfo) items.get(position);
            int size = computeCoverSize();
            // Both dimensions get the same computed size, which makes the cover square.
            holder.cover.getLayoutParams().width = size;
            holder.cover.getLayoutParams().height = size;
            loadImage(info.getAlbumDetailImgUrl(), holder.cover);
            holder.title.setText(info.getRecommed());
            holder.intro.setText(info.getIntroduction());
            holder.playCount.setText(info.getPlayCount());
            // The icon is set from isCollect on every bind so a recycled row never keeps the
            // previous entry's heart.
            if (info.isCollect()) {
                holder.favButton.setImageResource(R.drawable.common_fav);
            } else {
                holder.favButton.setImageResource(R.drawable.common_nor_fav);
            }

            //点击后标题文字换色
            if (selectedPosition == position) {
                holder.title.setTextColor(host.getResources().getColor(R.color.common_red_bg));
            } else {
                holder.title.setTextColor(host.getResources().getColor(R.color.common_black_text_color));
            }

            //补充收藏功能
            FavoriteClickListener favListener = new FavoriteClickListener(this, info, holder.favButton);
            holder.favButton.setOnClickListener(favListener);
            //补充播放功能
            PlayClickListener playListener = new PlayClickListener(this, info, holder.playButton, position);
            holder.playButton.setOnClickListener(playListener);
            holder.cover.setTag(info);
        } else {
            return null;
        }
        return convertView;
    }

    /**
     * Posts type_id, value_id and the device serial number to the collect endpoint with request
     * code 1020; CollectCallback forwards the reply to handler under the same code.
     */
    final void collect(RadioInfo info) {
        CollectCallback cb = new CollectCallback(this, handler);
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type_id", info.getType());
        param.put("value_id", Integer.toString(info.getId()));
        param.put("sn", IdentityUtils.getSerialNumber(host.getContext()));
        RequestSender.getInstance().sendPost(host.getContext(), "http://api.service.example/favorite/collect", cb, 1020, param);
    }

    /**
     * Same parameters as collect, sent to the cancel endpoint with request code 1021 and a
     * CancelCollectCallback.
     */
    final void cancelCollect(RadioInfo info) {
        CancelCollectCallback cb = new CancelCollectCallback(this, handler);
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type_id", info.getType());
        param.put("value_id", Integer.toString(info.getId()));
        param.put("sn", IdentityUtils.getSerialNumber(host.getContext()));
        RequestSender.getInstance().sendPost(host.getContext(), "http://api.service.example/favorite/cancel", cb, 1021, param);
    }

    /**
     * Caches covers in memory and on disk and decodes them as RGB_565; FadeInImageListener fades a
     * URI in only on its first successful display.
     */
    private void loadImage(String imgUrl, ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(
                imgUrl, imageView, options, new FadeInImageListener());
    }
}
