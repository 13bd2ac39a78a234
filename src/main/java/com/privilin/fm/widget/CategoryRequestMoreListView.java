/*
 * One page of CategoryRequestMoreLayout's pager: a list of radio items for a single tab. It
 * inflates the list layout, attaches a RadioListAdapter and a RadioItemClickListener, and fills
 * itself with that content.
 */
package com.privilin.fm.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.privilin.fm.adapter.RadioListAdapter;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.CategoryRequestMoreActivity;

import java.util.ArrayList;

public class CategoryRequestMoreListView extends PagedRelativeLayout{
	public ListView resultList;
	public RadioListAdapter resultAdapter;
	public ArrayList radioList = new ArrayList();
	CategoryRequestMoreLayout parent;
	/**
	 * Passed by RadioItemClickListener as the request code when it opens the detail activity.
	 */
	public int requestCode = 80;
	public CategoryRequestMoreActivity activity;
	public int listType;//0:对应是热播电台的list，1：对应是节目名称的list
	public CategoryRequestMoreListView(CategoryRequestMoreLayout parent, CategoryRequestMoreActivity activity,int listType) {
		super(parent.getContext());
		this.parent = parent;
		this.activity = activity;
		this.listType=listType;
		setupList();
	}

	public void setupList() {
		LayoutInflater inflate = LayoutInflater.from(parent.getContext());
		View listContent = inflate.inflate(
				R.layout.category_request_more_common_layout, null);
		
		resultList = (ListView) listContent
				.findViewById(R.id.category_request_more_result_list);
		resultAdapter = new RadioListAdapter(
				this, parent, radioList,listType);
		resultList.setOnItemClickListener(new RadioItemClickListener(this));
		// Adding the footer before setAdapter makes the ListView wrap its adapter for footers,
		// which older Android versions need before LoadMoreScrollListener can add the footer
		// later; removing it straight after lets the list start without it.
		resultList.addFooterView(parent.footerView);
		resultList.setAdapter(resultAdapter);
		resultList.removeFooterView(parent.footerView);
		// Clears any earlier children so calling setupList again does not stack a second list.
		this.removeAllViews();
		this.addView(listContent, new LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
	}

}
