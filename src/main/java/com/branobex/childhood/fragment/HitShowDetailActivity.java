/*
 * Hosts a HitShowLayout, built from the "detail_url" intent extra, inside the hitshow_list
 * container. The settings icon opens MineSettingActivity and the player icon opens
 * DetailPlayerActivity. onCreate adds the activity to App.activityList, and the pause and resume
 * hooks report to analytics.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privilin.app.entity.App;
import com.privilin.fm.widget.HitShowLayout;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;

public class HitShowDetailActivity extends Activity implements View.OnClickListener {

    RelativeLayout listContainer;
    private HitShowLayout detailView;
    private ImageView settingButton;
    private ImageView playerButton;

    public boolean isLoading = false;

    private String getDetailUrl() {
        // Returns null when the intent has no detail_url extra; the value goes to HitShowLayout as
        // it is.
        return getIntent().getStringExtra("detail_url");
    }

    private void initViews() {
        listContainer = (RelativeLayout) findViewById(R.id.hitshow_list);
        // The layout gets the URL at construction; this activity keeps no copy of it.
        detailView = new HitShowLayout(this, getDetailUrl());
        listContainer.addView(detailView);

        settingButton = (ImageView) findViewById(R.id.tit_set);
        playerButton = (ImageView) findViewById(R.id.common_playing_player);

        settingButton.setOnClickListener(this);
        // Only the settings and player icons get this activity as their click listener.
        playerButton.setOnClickListener(this);
    }

    private Context context;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fav_back:
                finish();
                break;
            case R.id.common_playing_player:
                startActivity(new Intent(this, DetailPlayerActivity.class));
                break;
            case R.id.tit_set:
                startActivity(new Intent(this, MineSettingActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hitshow_detail_activity);
        App.activityList.add(this);
        initViews();
        // context is assigned after initViews has built the layout, which receives this directly.
        context = this;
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
