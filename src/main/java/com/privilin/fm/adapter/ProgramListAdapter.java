/*
 * Lists RadioInfo programmes, each row showing name, introduction and play count, with the name of
 * the row at selectedPosition in the red colour and the rest in black. Rows are recycled through a
 * ProgramViewHolder kept in the view's tag, and a DownloadDao taken from the application object is
 * queried for each bound item's id.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.privilin.download.DownloadDao;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;

import java.util.ArrayList;

public class ProgramListAdapter extends BaseAdapter {
    private CategoryRequestMoreDetailActivity activity;
    public ArrayList items;
    /**
     * -1 matches no row, so no programme is highlighted until a caller sets an index.
     */
    public int selectedPosition = -1;
    private boolean downloadAbsent;
    private DownloadDao downloadDao;
    
    public ProgramListAdapter(CategoryRequestMoreDetailActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items; 
        // The DAO is fetched once here from the application context, which must be a
        // CnrfmApplication or the cast throws ClassCastException.
        downloadDao = ((CnrfmApplication)CnrfmApplication.getAppContext()).getDownloadDao();
    }

    @Override
    public int getCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of reading from a null or empty list; getCount reports 0 then, so
        // the list does not ask for rows.
        return (items != null && items.size() > 0) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (items != null && items.size() > 0) {
            ProgramViewHolder holder;
            if (convertView == null) {
                view = View.inflate(activity, R.layout.category_request_album_detail_list_item, null);
                holder = new ProgramViewHolder(this);
                holder.nameView = (TextView)view.findViewById(R.id.program_name);
                holder.introView = (TextView)view.findViewById(R.id.program_inteo);//简介
                holder.playCountView = (TextView)view.findViewById(R.id.pro_clickcount);//播放量
                holder.playIcon = (ImageView)view.findViewById(R.id.program_play_img);//播放按钮
                holder.downIcon = (ImageView)view.findViewById(R.id.program_down_img);//下载按钮
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ProgramViewHolder)view.getTag();
            }
            final RadioInfo item = (RadioInfo)items.get(position);
            // Every text field and, further down, the name colour are set on each bind, since a
            // recycled row still holds the values of the row it showed before; for example a
            // previously selected row's red name is reset to black.
            holder.nameView.setText(item.getRecommed());
            holder.introView.setText(item.getIntroduction());
            holder.playCountView.setText(item.getPlayCount());
            
            downloadAbsent = downloadDao.isAbsent(String.valueOf(item.getId()));
            
            //设置选中节目颜色
            if (selectedPosition == position)
                holder.nameView.setTextColor(activity.getResources().getColor(R.color.common_red_bg));
            else
            	holder.nameView.setTextColor(activity.getResources().getColor(R.color.common_black_text_color));
        }
        return view;
    }
}
