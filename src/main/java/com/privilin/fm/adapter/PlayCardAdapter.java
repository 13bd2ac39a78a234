/*
 * Builds schedule rows for ProgramListView from PlayCardInfo entries, with the mode string
 * choosing how a row is marked: in "-1" the icon shows whether the first play URL exists and the
 * row matching widget.selectedId is coloured, in "0" rows are compared with
 * widget.currentPlayTime, and other modes only get the inactive icon. Every row shows the name and
 * a start-end time text.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.PlayCardInfo;
import com.privilin.app.entity.PlayUrlItem;
import com.privilin.fm.widget.ProgramListView;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class PlayCardAdapter extends BaseAdapter {
    ProgramListView widget;
    public ArrayList items;
    String mode;

    public PlayCardAdapter(ProgramListView widget, String mode) {
        this.widget = widget;
        this.mode = mode;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so colours set only
        // on marked rows never carry over to another row.
        View view = View.inflate(widget.getContext(), R.layout.play_card_adapter, null);
        PlayCardInfo info = (PlayCardInfo) items.get(position);
        ImageView playIcon = (ImageView) view.findViewById(R.id.play_icon);
        TextView playTime = (TextView) view.findViewById(R.id.play_time);
        TextView playName = (TextView) view.findViewById(R.id.play_name);
        ImageView playLoop = (ImageView) view.findViewById(R.id.play_icon);
        
        if (mode.equals("-1")) {
        	// Checking the size before get(0) keeps an empty URL list on the inactive icon instead
        	// of failing; only the first entry's URL is consulted.
        	if (info.getPlayUrlList() != null && info.getPlayUrlList().size() >= 1) {
        		PlayUrlItem itemPlayUrl = (PlayUrlItem) info.getPlayUrlList().get(0);
        		if (itemPlayUrl.getUrl() != null) {
        			playIcon.setImageResource(R.drawable.player_listener);
        		} else {
        			playIcon.setImageResource(R.drawable.player_nor_listener);
        		}
        	} else {
        		playIcon.setImageResource(R.drawable.player_nor_listener);
        	}
			if (widget.selectedId == info.getId()) {
				playName.setTextColor(widget.getContext()
						.getResources()
						.getColor(R.color.detail_player_bill_text_color));
				playTime.setTextColor(widget.getContext()
						.getResources()
						.getColor(R.color.detail_player_bill_text_color));
			}
		} else {
			playIcon.setImageResource(R.drawable.player_nor_listener);
		}
        String playTimeStr = "";
		// Time text is built only when both ends are non-empty, e.g. "08:00" and "09:00" give
		// "08:00-09:00"; if either is empty it stays "", which in mode "0" matches only an empty
		// currentPlayTime.
		if (!info.getPlayTimeStart().equals("") && !info.getPlayTimeEnd().equals("")) {
			playTimeStr = info.getPlayTimeStart() + "-" + info.getPlayTimeEnd();
		}
        // In mode "0", the highlighted row is the one whose time range text equals
        // widget.currentPlayTime.
        if (mode.equals("0")) {
            if (widget.currentPlayTime != null) {
                if (widget.currentPlayTime.equals(playTimeStr)) {
                    playName.setTextColor(widget.getContext().getResources().getColor(R.color.common_red_bg));
                    playTime.setTextColor(widget.getContext().getResources().getColor(R.color.common_red_bg));
                }
            }
        }
        playTime.setText(playTimeStr);
        playName.setText(info.getName());
        view.setTag(info);
        
        return view;
    }
}
