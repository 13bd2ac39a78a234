/*
 * Binds a list of RadioInfo entries to rows showing a name, a recommendation line, a cover image
 * and a download button. getView inflates album_detail_alllist only when no recycled row is
 * offered, caches its child views in a ListItemHolder, and on each bind puts the row's RadioInfo
 * on the download button's tag with this adapter as its listener. onClick reads that tag back and
 * gives a new DownloadTask for the entry to the application's DownloadManager. The public items
 * list is assigned after construction, so getCount reports zero until a caller sets it.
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
import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadTask;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class AlbumDetailAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * getItemViewType maps position 0 to TYPE_HEADER and every other position to TYPE_ITEM, and
	 * getViewTypeCount reports 2 to match.
	 */
	private final int TYPE_HEADER = 0;
	private final int TYPE_ITEM = 1;
	private final int TYPE_FOOTER = 2;
	private Context context;
	/**
	 * Raw list whose elements getView casts to RadioInfo, so any other element type fails with
	 * ClassCastException when its row is bound.
	 */
	public ArrayList items;

	public AlbumDetailAdapter(Context context) {
		this.context = context;
	}

	private void loadImage(String imgUrl, ImageView imageView) {
		// Covers are cached in memory and on disk and decoded as RGB_565, which takes 2 bytes per
		// pixel instead of the 4 of ARGB_8888.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(
				imgUrl, imageView, options, new ShownImageListener());
	}

	public int getCount() {

		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {

		return items.get(position);
	}

	public long getItemId(int position) {

		return position;
	}

	@Override
	public int getItemViewType(int position) {

		return position == 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (items == null && items.size() <= 0) {
			return null;

		}
		ListItemHolder holder;
		RadioInfo info = (RadioInfo) items.get(position);
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// children looked up once; a recycled row reuses the holder kept in its tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.album_detail_alllist, null);
			holder = new ListItemHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.album_detail_item_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.album_detail_item_name);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.album_detail_item_recommed);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.album_detail_item_down);
			convertView.setTag(holder);
		} else {

			holder = (ListItemHolder) convertView.getTag();
		}

		holder.title.setText(info.getName());
		holder.subtitle.setText(info.getRecommed());
		// The RadioInfo rides on the button's tag so the one shared onClick can tell which row was
		// tapped, and it is rewritten on every bind because recycled rows change entries.
		holder.icon.setTag(info);
		holder.icon.setOnClickListener(this);
		loadImage(
				info.getImgUrl(),
				holder.image);

		return convertView;
	}

	
	@Override
	public int getViewTypeCount() {

		return 2;
	}
	/**
	 * Expects the clicked view's tag to be that row's RadioInfo. Ids other than
	 * album_detail_item_down are ignored.
	 */
	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.album_detail_item_down:
			RadioInfo info = (RadioInfo) v.getTag();
			// The manager is taken from the application object rather than from this adapter's
			// context.
			DownloadManager downloadManager = ((CnrfmApplication) CnrfmApplication.getAppContext()).getDownloader();
			String url = info.getDownloadUrl();
			DownloadTask task = new DownloadTask(url);
			task.setUniqueId(String.valueOf(info.getId()));
			task.setDownloadSize(12L);
			task.setTitle(info.getRecommed());
			task.setEpisode(info.getName());
			task.setTime("12:ii");
			downloadManager.startTask(task);
			break;

		default:
			break;
		}

	}
}
