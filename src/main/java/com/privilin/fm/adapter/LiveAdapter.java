/*
 * Binds featured live RadioInfo entries into rows of name, recommendation and downscaled cover
 * image, with a LiveViewHolder stored as each row's tag so recycled rows reuse their view lookups.
 * Image loads use memory and disk caching, and LiveImageListener adds a fade only on each URL's
 * first load.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 精品直播
 * 
 */
public class LiveAdapter extends BaseAdapter {
    public ArrayList items;
    Context context;

    public LiveAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public int getCount() {
         // Null items counts as an empty list.
         return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
   

    /**
     * 下载图片
     */
    private void loadImage(String url, ImageView icon) {
        LiveImageListener listener = new LiveImageListener();
        
        // SimpleBitmapDisplayer sets the bitmap without animation, so the only fade comes from
        // LiveImageListener; IN_SAMPLE_POWER_OF_2 decodes at a power-of-two reduction such as 1/2
        // or 1/4 toward the view size, and RGB_565 uses 2 bytes per pixel, cutting memory across
        // many rows.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .displayer(new SimpleBitmapDisplayer())
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(url, icon, options, listener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (items != null || items.size() > 0) {
            RadioInfo listinfo = (RadioInfo) items.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.category_com_live_adapter, null);
                LiveViewHolder holder = new LiveViewHolder();
                holder.favIcon = (ImageView) convertView.findViewById(R.id.live_item_fav);
                holder.icon = (ImageView) convertView.findViewById(R.id.live_item_icon);
                holder.name = (TextView) convertView.findViewById(R.id.live_item_name);
                holder.recommend = (TextView) convertView.findViewById(R.id.live_item_recommend);
                convertView.setTag(holder);
            }
            // Fetched from the tag on both paths, so new and recycled rows are bound identically,
            // and each bind asks ImageLoader for the current item's URL on that icon.
            LiveViewHolder holder = (LiveViewHolder) convertView.getTag();
            holder.name.setText(listinfo.getName());
            holder.recommend.setText(listinfo.getRecommed());
            loadImage(listinfo.getImgUrl(), holder.icon);
            view = convertView;
        }
        return view;
    }
   
}
