/*
 * Shows a paged list of favourites backed by FavouritesAdapter. onCreate builds the list and
 * requests page pageIndex. loadPage fills the shared params map, posts it with favListCallback
 * under request code 1015, and clears the map, so replies reach handler through ItemListCallback.
 * showFavourites swaps the adapter's list, and a FavouritesScrollListener built with this activity
 * watches the list.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.privilin.app.entity.FavList;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.adapter.FavouritesAdapter;
import com.privilin.fm.listener.ItemListCallback;
import com.privilin.fm.listener.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouritesActivity extends Activity implements View.OnClickListener {

	ImageView backButton;

	Context context;

	private ListView listView;
	public boolean loading = false;

	public FavouritesAdapter adapter;
	/**
	 * Starts empty. Pages are written into the adapter through showFavourites.
	 */
	public ArrayList favourites = new ArrayList();

	/**
	 * Reused for every request; loadPage clears it right after sendPost returns, so each call
	 * starts from an empty map.
	 */
	HashMap params = new HashMap();

	ItemListCallback favListCallback;
	StringCallback pageCallback;

	ArrayList<FavList> items = new ArrayList<FavList>();

	/**
	 * Starts at 1; onCreate sends its string form "1" as the first page.
	 */
	int pageIndex = 1;

	public Handler handler = new FavouritesHandler(this);

	private void initViews() {
		this.favListCallback = new ItemListCallback(this.handler);
		this.pageCallback = new StringCallback(this.handler);

		this.listView = ((ListView) findViewById(R.id.fav_result_list));
		this.backButton = ((ImageView) findViewById(R.id.fav_back));
		this.backButton.setOnClickListener(this);
		// The adapter starts with the empty favourites list, and showFavourites later replaces its
		// items.
		this.adapter = new FavouritesAdapter(this.context, this.favourites,
				this.handler);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnScrollListener(new FavouritesScrollListener(this));
	}

	void showFavourites(ArrayList items) {
		// Replaces the list reference instead of appending, so a caller that wants to keep earlier
		// pages must pass the combined list.
		this.adapter.items = items;
		this.adapter.notifyDataSetChanged();
	}

	public void loadPage(String page) {
		this.params.put("type", "0");
		this.params.put("page", page);
		// Each request asks for 20 entries and identifies the device by its serial number.
		this.params.put("page_num", "20");
		this.params.put("sn",
				IdentityUtils.getSerialNumber(this));

		RequestSender.getInstance().sendPost(this.context,
				"http://api.audioapp.example/favlist/getFavlist",
				this.favListCallback,
				1015, this.params);

		this.params.clear();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fav_back:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.favourites_activity);
		this.context = this;

		initViews();

		loadPage(String.valueOf(this.pageIndex));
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
