/*
 * Binds album search results into SearchAlbumResultView rows showing recommendation text,
 * introduction, play count, a square cover sized from the screen and a favourite icon drawn from
 * the item's collect flag. Views are cached in a SearchResultViewHolder on the row tag, and on
 * every bind a new AlbumItemClickListener tied to the current holder and item is attached to the
 * play and favourite icons. The constructor keeps the passed list itself.
 */
package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.privilin.fm.widget.SearchAlbumResultView;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 专辑搜索
 */
public class SearchResultAlbumAdapter extends BaseAdapter {
    public ArrayList items;
    SearchAlbumResultView widget;
	
	public SearchResultAlbumAdapter(SearchAlbumResultView widget, ArrayList list) {
	    this.widget = widget;
        this.items = list;
    }

	@Override
	public int getCount() {
		// Null and empty lists both count as zero rows, and getItem returns null for them.
		return (items != null && items.size() > 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (items != null && items.size() > 0) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 根据屏幕尺寸计算图片宽高
	 */
	private int computeItemWidth(){
	    int rawWidth = Math.min(CnrfmApplication.shortSide, CnrfmApplication.longSide);
	    int side = widget.getResources().getDimensionPixelSize(R.dimen.category_topic_item_margin);
	    // Worked through with a shorter side of 720 and a margin dimension of 10 pixels: margins =
	    // 50, 670 / 5.0 = 134.0, 670 % 3.0 = 1.0, so the result is 135.
	    int margins = (3 + 2) * side;
        return (int) (((rawWidth - margins) / 5.0 + (rawWidth - margins) % 3.0));
	}
	
	/**
	 * 图片加载
	 */
	private void loadImage(String imgUrl, ImageView icon) {
		SearchResultImageListener listener = new SearchResultImageListener();
		// resetViewBeforeLoading clears a recycled icon and the placeholder covers loading, empty
		// URI and failure, so a reused row never shows the previous album's cover.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.home_recommed_index_live_bg).showImageForEmptyUri(R.drawable.home_recommed_index_live_bg).showImageOnFail(R.drawable.home_recommed_index_live_bg)
		.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(imgUrl, icon, options, listener);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items != null && items.size() > 0) {
			SearchResultViewHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(widget.getContext(), R.layout.search_result_album_item, null);
				holder = new SearchResultViewHolder(this);
				holder.icon = (ImageView) convertView.findViewById(R.id.search_result_album_img);
				holder.name = (TextView) convertView.findViewById(R.id.search_album_name);
				holder.intro = (TextView) convertView.findViewById(R.id.search_album_inteo);
				holder.playCount = (TextView) convertView.findViewById(R.id.search_album_clickcount);
				holder.playIcon = (ImageView) convertView.findViewById(R.id.search_res_album_play_img);
				holder.favIcon = (ImageView) convertView.findViewById(R.id.search_res_album_fav_img);
				convertView.setTag(holder);
			} else {
				holder = (SearchResultViewHolder) convertView.getTag();
			}
			RadioInfo info = (RadioInfo) items.get(position);
			
			holder.name.setText(info.getRecommed());
			holder.intro.setText(info.getIntroduction());
			holder.playCount.setText(info.getPlayCount());
			
			int itemWidth = computeItemWidth();
			// Width and height get the same value, making the cover square; the layout params
			// object is edited in place.
			holder.icon.getLayoutParams().width = itemWidth;
			holder.icon.getLayoutParams().height = itemWidth;
			
			loadImage(info.getImgUrl(), holder.icon);
			// Both states are set because a recycled row keeps the last item's icon.
			if (info.isCollect()) {
			    holder.favIcon.setImageResource(R.drawable.common_fav);
			} else {
			    holder.favIcon.setImageResource(R.drawable.common_nor_fav);
			}
			// A new listener per bind ties the icons to the item now shown, e.g. a row reused from
			// position 3 for position 10 acts on item 10.
			AlbumItemClickListener listener = new AlbumItemClickListener(this, holder, info, widget.getContext());
			holder.playIcon.setOnClickListener(listener);
			holder.favIcon.setOnClickListener(listener);
			holder.name.setTag(info);
			view = convertView;
		}
	    return view;
	}

}
