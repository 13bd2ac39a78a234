/*
 * Lists favorited RadioInfo entries by name, each row with a play icon and a delete icon. getView
 * reuses rows through a TitleHolder tag and attaches a DeleteClickListener and a
 * FavouritesPlayListener built with this adapter and the row position, so both act on items by
 * index.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class FavouritesAdapter extends BaseAdapter {

	//父组件的上下文
	Context context;
	Handler handler;
	//要显示的数据对象
	public ArrayList items;

	public FavouritesAdapter(Context context, ArrayList items,Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;
	}

	//得到item个数
	@Override
	public int getCount() {
		return items!=null&&items.size()>0?items.size():0;
	}

	//根据位置取得item
	@Override
	public Object getItem(int position) {
		return items!=null&&items.size()>0?items.get(position):null;
	}

	//得到item相应的id
	@Override
	public long getItemId(int position) {
		return position;
	}

	//创建view,并加入缓存的机制
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		// An absent or empty list yields a null view instead of a row.
		if(items==null||items.size()<=0)
		{
			return null;
		}
		
		//缓存的holder,利用viewholder
		TitleHolder holder;
		if (convertView == null) {
			holder=new TitleHolder();
			convertView = View.inflate(context, R.layout.favourites_result_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.fav_item_name);
			holder.imageView = (ImageView) convertView.findViewById(R.id.fav_item_play);
			holder.actionView = (ImageView) convertView.findViewById(R.id.fav_item_del);
			convertView.setTag(holder);
		} else {
			holder=(TitleHolder)convertView.getTag();
		}
		final	RadioInfo item = (RadioInfo)items.get(position);
		holder.titleView.setText(item.getName());
		// Listeners are recreated on every bind because a recycled row moves to a new position,
		// and one built earlier would still hold its old index.
		holder.actionView.setOnClickListener(new DeleteClickListener(this, position));
		holder.imageView.setOnClickListener(new FavouritesPlayListener(this, position));
		return convertView;
	}
}
