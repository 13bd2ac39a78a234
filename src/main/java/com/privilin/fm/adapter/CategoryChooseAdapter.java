/*
 * Shows category choices as single-text rows, inflating the row layout only when no view is
 * recycled and rewriting its text and tags on each bind. Position 0 is reported as a view type of
 * its own.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privilin.app.entity.CategoryChooseInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 栏目筛选
 */
public class CategoryChooseAdapter extends BaseAdapter {
    public ArrayList items;
    private final int typeFirst = 0;
    private final int typeOther = 1;
    private final int typeCount = 2;
    private Context context;
    private int selectedPosition = -1;
    
    public CategoryChooseAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public int getCount() {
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
        if (position == 0) {
            return typeFirst;
        } else {
            return typeOther;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reached only for positions below getCount, which is 0 while items is null.
        CategoryChooseInfo info = (CategoryChooseInfo) items.get(position);
        if (convertView == null) {
        	convertView = View.inflate(context, R.layout.album_category_adapter, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.album_category_name);
        // Both tags are overwritten on each bind, the position as an Integer on the text view and
        // the item on the row, because a recycled row still carries the previous position's tags.
        textView.setTag(Integer.valueOf(position));
        textView.setText(info.getName());
        convertView.setTag(info);
        
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return typeCount;
    }

}
