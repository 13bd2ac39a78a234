/*
 * Shows the ranking list for one category. The intent carries a list of RankingCatInfo under
 * "info" and the chosen category's name under "name". onCreate looks up that category's URL, fills
 * a category list that marks the chosen name, and loads the first ten rows through
 * RankingDataCallback, which is given handler. Tapping the title hides it and shows the category
 * list scrolled to the current category.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.request.RequestSender;
import com.privilin.app.entity.App;
import com.privilin.app.entity.RankingCatInfo;
import com.privilin.fm.adapter.RankingCatAdapter;
import com.privilin.fm.adapter.RankingItemAdapter;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllRankingActivity extends Activity implements OnClickListener{
	RankingItemAdapter listAdapter;
	RankingCatAdapter categoryAdapter;

	public TextView titleView;
	ListView categoryListView;
	/**
	 * Holds RankingCatInfo items and is shared by onCreate and the title-click handler.
	 */
	ArrayList rankingCats;
	
	private  Handler handler =new AllRankingHandler(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);//支持进度条
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.all_ranking);
		 App.activityList.add(this);
		listAdapter=new RankingItemAdapter(this);
		
		ListView listView=(ListView) findViewById(R.id.list_all_ranking);
		rankingCats = getIntent().getParcelableArrayListExtra("info");
		String name=getIntent().getExtras().getString("name");
		String url=null;
		// The first category whose name equals name wins: with names [Hot, New, Top] and name
		// "New", url becomes the second item's URL. With no match, url stays null and is still
		// passed to loadRanking.
		for(int i=0;i<rankingCats.size();i++ ){
			if(((RankingCatInfo)rankingCats.get(i)).getCatName().equals(name)){
				url=((RankingCatInfo)rankingCats.get(i)).getCatUrl();
				break;
			}
		}
		categoryListView=(ListView) findViewById(R.id.ranking_category);
		categoryAdapter=new RankingCatAdapter(this);
		// The adapter takes this same list object and the selected name directly through these
		// fields.
		categoryAdapter.items = rankingCats;
		categoryAdapter.selectedName=name;
		categoryListView.setAdapter(categoryAdapter);
		categoryListView.setOnItemClickListener(new RankingCategoryClickListener(this));
		titleView=(TextView) findViewById(R.id.ranking_title);
		titleView.setText(name);
		titleView.setVisibility(View.VISIBLE);
		titleView.setOnClickListener(this);
		((ImageView) findViewById(R.id.img_back)).setOnClickListener(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new RankingItemClickListener(this));
		loadRanking(url);
	}
	
	/**
	 * Always asks for page 0 with 10 items per page, both sent as strings, under request code
	 * 1006.
	 */
	void loadRanking(String url) {
		RankingDataCallback callback = new RankingDataCallback(this,handler);
		Map params=new HashMap();
        params.put("page", 0+"");  
        params.put("page_num", 10+"");
		RequestSender.getInstance().sendPost(this, url, callback,1006,params);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_back:
			AllRankingActivity.this.finish();
			break;
		case R.id.ranking_title:
			titleView.setVisibility(View.GONE);
			// The loop has no break, so if several categories share the title's text, the last of
			// them sets the selection.
			for(int i=0;i<rankingCats.size();i++){
				if(titleView.getText().toString().equals(((RankingCatInfo)rankingCats.get(i)).getCatName()))
					categoryListView.setSelection(i);
			}
			// The title was hidden above, so the category list takes its place.
			categoryListView.setVisibility(View.VISIBLE);
			break;
		
		}
		
	}
	
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
