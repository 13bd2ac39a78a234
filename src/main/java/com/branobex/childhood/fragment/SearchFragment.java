/*
 * Search screen with a text box and button, a grid of hot words fetched from the server, and a
 * grid of past searches read from the SearchHistory content provider. Once the view exists,
 * bindViews wires both grids and starts the hot-word request, whose reply reaches the grid through
 * handler. onResume rereads history so that words saved by a search appear on return. A typed or
 * tapped word opens SearchResultActivity with a "word" extra and is saved through
 * RadioActions.saveHistory. Clearing history goes through a confirm dialog whose listeners call
 * back into clearHistory.
 */
package com.branobex.childhood.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.request.RequestSender;
import com.privilin.app.entity.SearchHistoryInfo;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.app.utils.RadioActions;
import com.privilin.fm.adapter.HotSearchAdapter;
import com.privilin.fm.adapter.SearchHistoryAdapter;
import com.privilin.fm.database.SearchHistory;
import com.privilin.fm.listener.CategoryMapCallback;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class SearchFragment extends Fragment implements View.OnClickListener {

	private EditText searchInput;
	private ImageView searchButton;
	private GridView hotGrid, historyGrid;
	/**
	 * Last hot-word list delivered by HotWordHandler; null until a reply arrives.
	 */
	ArrayList hotWords;

	private SearchHistoryAdapter historyAdapter;
	private LinearLayout clearLayout;
	/**
	 * refreshHistory caps the grid at this many entries; bindViews and clearHistory assign the
	 * full list.
	 */
	private int historyLimit = 10;

	private CategoryMapCallback hotSearchCallback;
	HotSearchAdapter hotAdapter;

	/**
	 * Created with the fragment, so it exists before loadHotWords sends its request; the
	 * no-argument Handler binds to the looper of the thread that constructs the fragment.
	 */
	public Handler handler = new HotWordHandler(this);

	/**
	 * 加载搜索历史
	 * 
	 * @return
	 */
	private ArrayList loadHistory() {
		// Rows come back highest _id first; a null cursor yields an empty list rather than null.
		ArrayList history = new ArrayList();
		Cursor cursor = getActivity().getContentResolver().query(
				SearchHistory.CONTENT_URI, null, null, null, "_id desc");
		if (cursor != null) {
			// On an empty cursor moveToFirst leaves it after the last row, so the loop body never
			// runs.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				SearchHistoryInfo item = new SearchHistoryInfo();
				item.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				item.setTime(cursor.getString(cursor
						.getColumnIndex("time")));
				history.add(item);
				cursor.moveToNext();
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return history;
	}

	/**
	 * 刷新搜索历史
	 */
	private void refreshHistory() {
		ArrayList list = loadHistory();
		// Example: 15 rows give the first 10, the ten highest _id; 10 or fewer rows replace the
		// adapter's list outright.
		if (list.size() > historyLimit) {
			historyAdapter.items.clear();
			for (int i = 0; i < historyLimit; i++) {
				historyAdapter.items.add(list.get(i));
			}
		} else {
			historyAdapter.items = list;
		}
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 清除历史确认
	 */
	private void confirmClearHistory() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
		builder.setTitle("提示");
		builder.setMessage("确定要删除历史记录吗?");
		builder.setNegativeButton("取消", new ClearCancelListener(SearchFragment.this));
		builder.setPositiveButton("确定", new ClearConfirmListener(this));
		builder.show();
	}

	final void clearHistory() {
		// A null selection deletes every row; the reload that follows returns whatever the
		// provider still holds.
		getActivity().getContentResolver().delete(
				SearchHistory.CONTENT_URI, null, null);
		ArrayList list = loadHistory();
		historyAdapter.items = list;
		historyAdapter.notifyDataSetChanged();
	}

	private void bindViews() {
		// Needs the view returned by onCreateView, which is why this runs from onActivityCreated.
		View view = getView();
		searchInput = (EditText) view.findViewById(R.id.search_input);
		searchButton = (ImageView) view.findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		clearLayout = (LinearLayout) view.findViewById(R.id.search_ll_clear);
		clearLayout.setOnClickListener(this);
		hotGrid = (GridView) view.findViewById(R.id.gv_hot);
		historyGrid = (GridView) view.findViewById(R.id.gv_history);
		// Handed to the request in loadHotWords to receive the hot-word response.
		hotSearchCallback = new CategoryMapCallback(this);

		historyAdapter = new SearchHistoryAdapter(getActivity());
		ArrayList list = loadHistory();
		historyAdapter.items = list;
		hotAdapter = new HotSearchAdapter(getActivity());
		historyGrid.setAdapter(historyAdapter);
		hotGrid.setAdapter(this.hotAdapter);
		hotGrid.setOnItemClickListener(new HotItemClickListener(SearchFragment.this));
		historyGrid.setOnItemClickListener(new SearchHistoryItemClickListener(SearchFragment.this));
		searchInput.setOnClickListener(this);
		// Issued last, after hotAdapter exists, since HotWordHandler writes the reply into
		// hotAdapter.
		loadHotWords();
	}

	private void loadHotWords() {
		DeviceUtils.showNetworkErrorDialog(getActivity());
		// Request tagged 96, the code HotWordHandler switches on; no parameters are sent.
		RequestSender.getInstance().sendPost(getActivity(), "http://api.kidsradio.example/recommend/shotkey",
				hotSearchCallback, 96, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(R.layout.search_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rereads history on every resume, so words saved when leaving for SearchResultActivity
		// show on return.
		refreshHistory();
		// Analytics page timing, paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.search_button:
			// Whitespace is trimmed, so a blank or spaces-only entry counts as empty and only
			// shows a prompt.
			String name = searchInput.getText().toString().trim();
			if (name.equals("")) {
				Toast.makeText(getActivity(),
						"请输入搜索关键字", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(getActivity(),
						SearchResultActivity.class);
				intent.putExtra("word", name);
				startActivity(intent);
				// 向SearchHistory表中插入记录
				RadioActions.saveHistory(name, getActivity());
			}
			// Runs on both branches, so the box is cleared after a search and after an empty
			// attempt.
			searchInput.setText("");
			break;
		case R.id.search_ll_clear:
			// Reads the provider again rather than the adapter, so the dialog appears only when at
			// least one row is stored.
			ArrayList history = loadHistory();
			if (history.size() >= 1) {
				confirmClearHistory();
			} else {
				Toast.makeText(getActivity(),
						"当前没有历史记录", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.common_playing_player:
			startActivity(new Intent(getActivity(), DetailPlayerActivity.class));
			break;
		case R.id.tit_set:
			startActivity(new Intent(getActivity(),
					MineSettingActivity.class));
			break;
		}
	}

}
