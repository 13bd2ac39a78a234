/*
 * Binds a list of RadioInfo entries to square grid cells, each showing the entry's recommendation
 * text and a cover image loaded through Universal Image Loader. getView reuses or inflates a cell,
 * sizes its image from the screen's short side, tags the cell with its RadioInfo, and then calls
 * loadImage. loadImage sets placeholders and memory and disk caching, and attaches a
 * CategoryFadeListener. The list comes from the constructor and may be null, which counts as zero
 * rows.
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
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class CategoryRadioAdapter extends BaseAdapter {
	private Context context;
	public ArrayList items;

	public CategoryRadioAdapter(ArrayList list, Context context) {
		this.context = context;
		this.items = list;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public Object getItem(int position) {
		// When items is null this returns a boxed 0 rather than an entry, though getCount then
		// reports no rows.
		return items == null ? 0 : items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items!=null&&items.size() > 0) {
			RadioInfo info = (RadioInfo) items.get(position);

			if (convertView == null) {
				convertView = View.inflate(context, R.layout.category_radio_item, null);
			}
			TextView text = (TextView) convertView.findViewById(R.id.gv_radio_des);
			ImageView img = (ImageView) convertView.findViewById(R.id.gv_radio_img);
			// The same width is used for both sides, which keeps every cover square.
			int width = computeItemWidth();
			img.getLayoutParams().width = width;
			img.getLayoutParams().height = width;
			convertView.setTag(info);
			text.setText(info.getRecommed());

			loadImage(info.getImgUrl(), img);
		} else {
			// An empty or null list produces no view, and null is returned.
			convertView = null;
		}
		return convertView;
	}

	private int computeItemWidth() {
		int shortSide = Math.min(CnrfmApplication.shortSide, CnrfmApplication.longSide);
		int cellWidth = shortSide - context.getResources().getDimensionPixelSize(R.dimen.topic_item_margin) * 5;
		// Takes a third of the short side minus five margins and adds the remainder mod 3. For
		// example, short side 1080 and margin 10 give 1030, then 343.33 + 1.0 = 344.33, which
		// truncates to 344.
		return (int)(cellWidth /3.0 + cellWidth % 3.0);
	}
	
	
	private void loadImage(String url, ImageView image) {

		final CategoryFadeListener listener = new CategoryFadeListener();

		DisplayImageOptions options = new DisplayImageOptions.Builder()

		.showImageOnLoading(R.drawable.home_recommend_album_bg).showImageForEmptyUri(R.drawable.home_recommend_album_bg)
				.showImageOnFail(R.drawable.home_recommend_album_bg)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// displayImage needs the singleton initialised, so init runs with the default
		// configuration before every display.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(context));

		ImageLoader.getInstance().displayImage(url, image, options, listener);

	}

}
