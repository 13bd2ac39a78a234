/*
 * Turns a ranking response delivered as message 100 into list contents. The message carries a list
 * of HomeMoreInfo; only the first entry's radio list goes into the activity's list adapter, which
 * is then told to redraw.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.HomeMoreInfo;

import java.util.ArrayList;

/**
 * 全部榜单handler
 */
class AllRankingHandler extends Handler {
	
	final AllRankingActivity allRankingActivity;

	AllRankingHandler(AllRankingActivity allRankingActivity) {
		this.allRankingActivity = allRankingActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case  100:
			ArrayList<HomeMoreInfo> rankingsList = (ArrayList<HomeMoreInfo>) msg.obj;
			// The list must hold at least one entry, and entries after the first are ignored.
			allRankingActivity.listAdapter.items = rankingsList.get(0).getRadioList();
			allRankingActivity.listAdapter.notifyDataSetChanged();
			break;
		}
	}
}
