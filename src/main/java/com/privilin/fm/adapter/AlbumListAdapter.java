/*
 * Binds a list of RadioInfo albums into rows showing name, recommendation text and a cover image,
 * with an AlbumListViewHolder kept in each row's tag so recycled rows skip view lookups. Images
 * load through the shared ImageLoader with memory and disk caching, and AlbumListImageListener
 * fades each URL in only on its first load. Position 0 is reported as a view type of its own.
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
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 专辑列表
 */
public class AlbumListAdapter extends BaseAdapter {
    public ArrayList items;
    private final int typeFirst = 0;
    private final int typeOther = 1;
    private final int typeCount = 2;
    private Context context;
    
    public AlbumListAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public int getCount() {
         // A null list counts as empty, so the list shows nothing before items is assigned.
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
   
    @Override
    public int getItemViewType(int position) {
        // With getViewTypeCount returning 2, the ListView hands position 0 only type-0
        // convertViews, and every other row only type-1 views.
        if (position == 0) {
            return typeFirst;
        } else {
            return typeOther;
        }
    }
    
    /**
     * 图片加载
     */
    private void loadImage(String url, ImageView icon) {
        AlbumListImageListener listener = new AlbumListImageListener();
        // RGB_565 stores 2 bytes per pixel instead of 4, halving bitmap memory at the cost of
        // transparency.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(url, icon, options, listener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view = null;
    	if (items != null || items.size() > 0) {
    		RadioInfo listinfo = (RadioInfo) items.get(position);
    		if (convertView == null) {
    			AlbumListViewHolder holder = new AlbumListViewHolder(this);
    			convertView = View.inflate(context, R.layout.album_list, null);
    			holder.icon = (ImageView) convertView.findViewById(R.id.album_item_icon);
    			holder.name = (TextView) convertView.findViewById(R.id.album_item_name);
    			holder.recommend = (TextView) convertView.findViewById(R.id.album_item_recommen);
    			holder.favIcon = (ImageView) convertView.findViewById(R.id.album_item_fav);
    			convertView.setTag(holder);
    		}
    		// Read back from the tag on both paths, so a just-inflated row and a recycled one are
    		// bound the same way.
    		AlbumListViewHolder holder = (AlbumListViewHolder) convertView.getTag();
    		holder.name.setText(listinfo.getName());
    		holder.recommend.setText(listinfo.getRecommed());
    		// 下载图片
    		loadImage(listinfo.getImgUrl(), holder.icon);
    		holder.icon.setTag(listinfo);
    		view = convertView;
    	}
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return typeCount;
    }

}
