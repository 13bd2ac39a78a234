/*
 * Lists ranking categories by name for AllRankingActivity. The entry whose name equals the
 * activity's current title text is shown at 20sp and the others at 18sp. items is public and
 * starts null, which getCount reports as zero rows.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privilin.app.entity.RankingCatInfo;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.AllRankingActivity;

import java.util.ArrayList;

public class RankingCatAdapter extends BaseAdapter {
	public ArrayList items;
	private AllRankingActivity activity;
	public String selectedName;
	private final int TYPE_FIRST = 0;
	private final int TYPE_OTHER = 1;
	private final int TYPE_THIRD = 2;

	public RankingCatAdapter(AllRankingActivity allRankingActivity) {
		this.activity = allRankingActivity;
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
		return items.get(position);
	}

	@Override
	public int getViewTypeCount() {
		// Must exceed every value getItemViewType returns. Only 0 and 1 are returned, so 2 fits.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Row 0 is type 0 and every other row is type 1. Both types inflate the same layout.
		return  position == 0 ? TYPE_FIRST : TYPE_OTHER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankingCatInfo info = (RankingCatInfo) items.get(position);
		View view = convertView;
		if (convertView == null) {
			view = View.inflate(activity, R.layout.ranking_cat_adapter, null);
		}
		
		
		TextView name = (TextView) view.findViewById(R.id.ranking_cat_name);
		// Read on every bind, so after the title changes and the list redraws, the size highlight
		// moves to the matching category.
		String txtPress = activity.titleView.getText().toString();
		String txtName = info.getCatName();
		if (txtPress.equals(txtName)) {
			name.setTextSize(20);
		} else {
			name.setTextSize(18);
		}
		name.setText(info.getCatName());
		
		return view;
	}

}
