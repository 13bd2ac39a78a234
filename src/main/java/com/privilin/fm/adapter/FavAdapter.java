/*
 * Shows favourite albums as rows with a square thumbnail, name, introduction, play button and
 * delete button. Play taps go to AlbumClickListener, which starts playback and sets
 * selectedPosition. Delete taps open confirmDelete's dialog, whose confirm action posts a
 * what=1024 message to handler and removes the row. The listeners change items directly and call
 * notifyDataSetChanged themselves.
 */
package com.privilin.fm.adapter;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.FavActivity;

import java.util.ArrayList;

/** 
 * 
 * 描　　述：我的---收藏Adapter
 */
public class FavAdapter extends BaseAdapter {
	/**
	 * Index of the row last played; -1 means none.
	 */
	public int selectedPosition = -1;

	/**
	 * Set by the owner, and it must be assigned before any delete is confirmed, because the
	 * confirm action sends to it.
	 */
	public Handler handler;
	FavActivity activity;

	public ArrayList items;

	public FavAdapter(FavActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		if (items == null || items.size() <= 0) {
			return 0;
		}

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items == null || items.size() <= 0) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Takes the thumbnail edge from the screen's shorter side minus five item margins. Example: a
	 * short side of 1080 and a 10 px margin give s = 1030; 1030 % 3 = 1 and 1030 / 5 = 206, so 207
	 * px.
	 */
	private int computeItemSize() {
		int shortSide = Math.min(CnrfmApplication.shortSide, CnrfmApplication.longSide);

		int margins = (int) (activity.getResources().getDimensionPixelSize(R.dimen.category_topic_item_margin) * 5.0D);

		int s = shortSide - margins;
		return (int) (s % 3D + s / 5D);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items == null || items.size() <= 0) {
			return null;
		}

		if (convertView == null) {
			FavViewHolder viewHolder = new FavViewHolder();
			convertView = View.inflate(activity, R.layout.favourites_album_item, null);
			viewHolder.thumb = (ImageView) convertView.findViewById(R.id.fav_album_item_img);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.fav_album_item_name);
			viewHolder.introView = (TextView) convertView.findViewById(R.id.fav_album_item_intr);
			viewHolder.playButton = (ImageView) convertView.findViewById(R.id.fav_album_item_play);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.fav_album_item_del);
			convertView.setTag(viewHolder);
		}

		FavViewHolder holder = (FavViewHolder) convertView.getTag();

		RadioInfo album = (RadioInfo) items.get(position);
		holder.titleView.setText(album.getName());
		holder.introView.setText(album.getIntroduction());

		// 根据屏幕大小 计算图片尺寸
		int imageSize = computeItemSize();
		holder.thumb.getLayoutParams().width = imageSize;
		holder.thumb.getLayoutParams().height = imageSize;

		loadImage(album.getImgUrl(), holder.thumb);
		holder.thumb.setTag(album);
		holder.introView.setTag(album);
		holder.titleView.setTag(album);
		// Listeners are rebuilt on every bind, so a recycled row's buttons act on its current
		// position, which shifts after a deletion.
		holder.deleteButton.setOnClickListener(new ConfirmDeleteListener(this, position));

		// The selected row's colour is not touched here, so it keeps the red that
		// AlbumClickListener set.
		if (selectedPosition != position) {
			holder.titleView.setTextColor(convertView.getResources().getColor(R.color.common_black_text_color));
		}

		holder.playButton.setOnClickListener(new AlbumClickListener(this, (RadioInfo) items.get(position),
				holder.titleView, position));

		return convertView;
	}

	final void confirmDelete(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage("确定要删除吗?");
		builder.setNegativeButton("取消", new CancelDialogListener(this));
		builder.setPositiveButton("确定", new ConfirmDeleteAction(this, position));
		builder.show();
	}

	private void loadImage(String url, ImageView imageView) {
		ImageAnimListener animateFirstListener = new ImageAnimListener();
		// One placeholder serves for loading, an empty URL and failure. resetViewBeforeLoading
		// clears a recycled row's old image, and RGB_565 uses two bytes per pixel with no alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.home_recommed_index_live_bg)
				.showImageForEmptyUri(R.drawable.home_recommed_index_live_bg).showImageOnFail(R.drawable.home_recommed_index_live_bg).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(url, imageView, options, animateFirstListener);
	}


}
