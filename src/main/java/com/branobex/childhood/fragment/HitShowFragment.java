/*
 * Shows a grid of hot categories. onActivityCreated sends a POST for the list, tagged 1022,
 * through a ListCallback bound to handler. HitShowHandler puts the reply into the grid adapter,
 * and HitShowItemClickListener opens a tapped category. onClick opens the player or the settings
 * screen for those two view ids, and onResume and onPause report the page to the analytics agent.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HitShowFragment extends Fragment implements View.OnClickListener {
	/**
	 * HitShowHandler replaces this adapter's items, and HitShowItemClickListener reads them by
	 * position.
	 */
	com.privilin.fm.adapter.HitShowGridAdapter adapter;
	public GridView hitShowGrid;
	/**
	 * This holds the raw list from the last 1022 reply.
	 */
	ArrayList hitShowInfos;
	LayoutInflater layoutInflater;

	/**
	 * Created with the fragment, so the callback built in loadHitShowList can post to it.
	 */
	public Handler handler = new HitShowHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the container's layout parameters are not applied to the
		// root.
		View contentView = LayoutInflater.from(getActivity())
				.inflate(R.layout.hitshow_activity,
						null);
		layoutInflater = LayoutInflater.from(getActivity());

		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View contentView = getView();
		// The request is sent before the adapter is created. HitShowHandler writes to the adapter,
		// so it must exist by the time the 1022 reply is handled.
		loadHitShowList();
		hitShowGrid = (GridView) contentView.findViewById(R.id.hitshow_grid_view);
		adapter = new com.privilin.fm.adapter.HitShowGridAdapter(getActivity());
		hitShowGrid.setAdapter(adapter);
		hitShowGrid.setOnItemClickListener(new HitShowItemClickListener(this));
	}

	private void loadHitShowList() {
		DeviceUtils.showNetworkErrorDialog(getActivity());
		com.privilin.fm.listener.ListCallback pageCallback = new com.privilin.fm.listener.ListCallback(handler);
		HashMap params = new HashMap<Object, Object>();
		// Asks for page_num "40" and ht_type "-1". The reply comes back through handler as 1022.
		params.put("page_num", "40");
		params.put("ht_type", "-1");
		RequestSender.getInstance().sendPost(getActivity(),
				"http://api.service.example/recommend/hotcate", pageCallback,
				1022, params);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_playing_player:
			startActivity(new Intent(getActivity(),
					DetailPlayerActivity.class));
			break;
		case R.id.tit_set:

			startActivity(new Intent(getActivity(),
					MineSettingActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd must use the same page name, "MainScreen".
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page that onResume started, using the same name.
		MobclickAgent.onPageEnd("MainScreen");
	}

}
