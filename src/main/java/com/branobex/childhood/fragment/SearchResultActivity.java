/*
 * Shows search results for a keyword passed in the "word" extra and lets the user search again
 * from the same screen. A SearchResultView is created in code and added to the result container,
 * and each search starts by handing it the keyword through setHotword. Searches entered here are
 * also saved to history via RadioActions.saveHistory. When a launched screen returns with request
 * code 80 and result code 81, the collect flag of the matching result is updated in place.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.privilin.app.entity.App;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.RadioActions;
import com.privilin.fm.widget.SearchResultView;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;

/**
 * 搜索结果
 */

public class SearchResultActivity extends Activity implements View.OnClickListener {
	// 顶部
	// 返回
	private LinearLayout backLayout;
	// 搜索
	private LinearLayout searchButtonLayout;
	// 搜索输入框
	private EditText searchText;
	public RelativeLayout searchPlayerList;
	SearchResultView playerView;

	private void initViews() {
		searchText = (EditText) findViewById(R.id.search_text);
		backLayout = (LinearLayout) findViewById(R.id.ll_search_result_back);
		backLayout.setOnClickListener(this);
		searchButtonLayout = (LinearLayout) findViewById(R.id.ll_search_btn);
		searchButtonLayout.setOnClickListener(this);
		searchPlayerList = (RelativeLayout) findViewById(R.id.search_player_list);
		// Built in code and added to the container before the first search is run on it.
		playerView = new SearchResultView(this);

		searchPlayerList.addView(playerView);

		String word = getIntent().getStringExtra("word");
		searchText.setText(word);
		// Places the caret after the passed-in word; the hidden soft-input mode keeps the keyboard
		// closed on arrival.
		searchText.setSelection(searchText.length());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		playerView.setHotword(word);
		searchPlayerList.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 81 && requestCode == 80) {
			if (data != null) {
				// The result arrives in the "checkFav" extra and is matched by id. Only the first
				// match is updated and the adapter refreshed, then the method returns.
				RadioInfo favInfo = (RadioInfo) data.getExtras().get("checkFav");
				for (int i = 0; i < playerView.results.size(); i++) {
					if (favInfo.getId() == ((RadioInfo) playerView.results.get(i)).getId()) {
						((RadioInfo) playerView.results.get(i)).setCollect(favInfo.isCollect());
						playerView.albumView.adapter.notifyDataSetChanged();
						return;
					}
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_search_result_back:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
			finish();
			break;
		case R.id.ll_search_btn:
			// Only the emptiness check uses trimmed text; the search and the saved history receive
			// the text as typed.
			String searchString = searchText.getText().toString().trim();
			if (searchString.equals("")) {
				Toast toast = Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT);
				toast.show();
				return;
			}
			InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Closes the keyboard before the new results are shown.
			imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			searchPlayerList.setVisibility(View.VISIBLE);
			playerView.setHotword(searchText.getText().toString());
			RadioActions.saveHistory(searchText.getText().toString(), this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_result_activity);
		App.activityList.add(this);
		initViews();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
