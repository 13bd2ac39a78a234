/*
 * Shows a "more" list: onCreate builds a ListView backed by BottomMoreAdapter and reads the
 * "title" and "more_url" intent extras. loadData then posts to more_url with request code 94 and a
 * HomeBottomMoreCallback tied to handler. Item clicks go to HomeBottomMoreItemClickListener, which
 * receives this activity.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privilin.app.entity.HomeMoreInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.fm.adapter.BottomMoreAdapter;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeBottomMoreActivity extends Activity implements View.OnClickListener {

    private ImageView backButton;

    private TextView titleView;//标题

    private ListView listView;

    public ArrayList<HomeMoreInfo> items;

    BottomMoreAdapter adapter;

    /**
     * Read once from the intent in onCreate and used as the target of loadData's request.
     */
    String moreUrl;//更多url

    /**
     * Handed to HomeBottomMoreCallback in loadData, so request replies arrive on it.
     */
    private Handler handler = new HomeBottomMoreHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_bottom_more_activity);

        backButton = (ImageView) findViewById(R.id.more_img_back);
        titleView = (TextView) findViewById(R.id.title_name);
        listView = (ListView) findViewById(R.id.more_listview);
        adapter = new BottomMoreAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HomeBottomMoreItemClickListener(this));
        backButton.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");//标题
        moreUrl = getIntent().getStringExtra("more_url");

        // A null or empty title leaves the layout's default title text.
        if (title != null && !title.equals("")) {
            titleView.setText(title);
        }

        // Runs after moreUrl is read, since loadData posts to it.
        loadData();

    }

    /**
     * 加载更多内容
     */
    private void loadData() {
        // A new map is built on each call, asking for page 0 with 20 entries and project "3".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("project", "3");
        params.put("page", "0");
        params.put("page_num", "20");

        // The callback gets both this activity and handler.
        HomeBottomMoreCallback followCallback = new HomeBottomMoreCallback(this, handler);
        RequestSender.getInstance().sendPost(this, moreUrl, followCallback,
                94, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_img_back:
                finish();
                break;
        }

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
