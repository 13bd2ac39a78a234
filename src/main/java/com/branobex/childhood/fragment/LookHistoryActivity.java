/*
 * Shows the listening history stored in the LookHistory content provider as a list and lets the
 * user delete chosen rows. loadHistory reads the provider's rows into RadioInfo objects and hands
 * them to the HistoryAdapter's items. refreshHistory reloads them after deletions and on every
 * resume. Selection state lives in the adapter: the select-all button pushes a toggled flag into
 * it, and the clear-selected button reads its checked-state map to delete matching ids from the
 * provider. Each delete path ends by reloading from the provider, so the list shows what the
 * database holds.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.privilin.app.entity.RadioInfo;
import com.privilin.fm.adapter.HistoryAdapter;
import com.privilin.fm.database.LookHistory;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.Map;

public class LookHistoryActivity extends Activity implements View.OnClickListener{
	public ImageView clearUnselectedButton;
	public ImageView clearSelectedButton;
	private LinearLayout historyBackLayout;
	private ListView historyList;
	private HistoryAdapter historyAdapter;
	// 全选按钮
	private ImageView selectAllButton = null;
	//全选
	private boolean allSelected = false;
	
	private void initViews(){
		selectAllButton = (ImageView) findViewById(R.id.his_sel_all);
		clearSelectedButton = (ImageView) findViewById(R.id.his_btn_clear_sl);
		clearUnselectedButton = (ImageView) findViewById(R.id.his_btn_clear_usl);
		historyBackLayout = (LinearLayout) findViewById(R.id.ll_history_back);
		historyList = (ListView) findViewById(R.id.history_list);
		historyAdapter = new HistoryAdapter(this, this);
		// Filling the list here gives it content when first attached; onResume reloads right
		// after, so a fresh start queries the provider twice.
		historyAdapter.items = loadHistory();
		historyList.setAdapter(historyAdapter);
		historyBackLayout.setOnClickListener(this);
		selectAllButton.setOnClickListener(this);
		clearSelectedButton.setOnClickListener(this);
		HistoryItemClickListener itemClickListener = new HistoryItemClickListener(
				this);
		historyList.setOnItemClickListener(itemClickListener);
	}
	/**
	 * Reads only id, name and introduction into each RadioInfo; other fields keep their defaults. A
	 * null cursor yields an empty list, and so does an empty cursor, because isAfterLast is then
	 * already true.
	 */
	private ArrayList loadHistory(){
		ArrayList historys = null;
		historys = new ArrayList<RadioInfo>();
		// A null projection fetches every column, and each one is then found by name with
		// getColumnIndex. Rows come in descending _id order.
		Cursor historyCursor = getContentResolver().query(
				LookHistory.CONTENT_URI, null, null, null, "_id desc");
		if (historyCursor != null) {
			historyCursor.moveToFirst();
			while (!historyCursor.isAfterLast()) {
				RadioInfo historyInfo = new RadioInfo();
				historyInfo.setId(historyCursor.getInt(historyCursor.getColumnIndex("id")));
				historyInfo.setName(historyCursor.getString(historyCursor
						.getColumnIndex("name")));
				historyInfo.setIntroduction(historyCursor.getString(historyCursor
						.getColumnIndex("introduction")));
				historys.add(historyInfo);
				historyCursor.moveToNext();
			}
		}
		if (historyCursor != null) {
			historyCursor.close();
		}
		return historys;
	}
	// 刷新历史列表
	private void refreshHistory() {
		historyAdapter.items = loadHistory();
		historyAdapter.notifyDataSetChanged();
	}
	// 清空所有历史记录
	private void clearHistory() {
		// A null selection deletes every row under the URI, and the list is then reloaded to
		// match.
		getContentResolver().delete(LookHistory.CONTENT_URI, null, null);
		refreshHistory();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		  case R.id.ll_history_back: //返回
			  finish();
		      break;
			  //全选
		  case R.id.his_sel_all: 
			     // Flips the flag, so the first tap checks every row, the next unchecks them all,
			     // and so on.
			     allSelected = !allSelected ? true : false;
			     historyAdapter.setAllChecked(allSelected);
			     historyAdapter.notifyDataSetChanged();
		         break;
			  //删除选中
		  case R.id.his_btn_clear_sl: 
			     // The map is keyed by original row position; a missing key counts as unchecked,
			     // the same as false.
			     Map states = historyAdapter.getCheckedStates();
				 int oldCount = historyAdapter.getCount();
				 for (int i = 0; i < oldCount; i++) {
					 // realPos shifts each original position down by how many rows the adapter
					 // count has dropped so far. Example: with 5 rows and rows 1 and 3 checked,
					 // row 1 is deleted at realPos 1. If that drops the count to 4, row 3 is then
					 // found at realPos 3 - 1 = 2.
					 int removedCount = oldCount - historyAdapter.getCount();
					 int realPos = i - removedCount;
					 if (states.get(i) != null && (Boolean) states.get(i)) {
						 // Deletes by the item's id column, passed as a bound argument, not by the
						 // provider's _id.
						 getContentResolver().delete(LookHistory.CONTENT_URI, "id=?",
								 new String[] { String.valueOf(((RadioInfo) historyAdapter.items.get(realPos)).getId()) });
						 historyAdapter.getCheckedStates().remove(i);
						 historyAdapter.removeItem(realPos);
					 }
				 }
				// Reloading from the provider replaces the adapter's items with what the database
				// now holds, whatever removeItem changed locally.
				refreshHistory();
				// 更新列表
				historyAdapter.notifyDataSetChanged();
		         break;
		  default:
		         break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these calls come first.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.history_activity);
		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloading here picks up history written while another screen was in front.
		refreshHistory();
		MobclickAgent.onResume(this);
	}
	
}
