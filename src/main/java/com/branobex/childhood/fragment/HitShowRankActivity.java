/*
 * Shows a ranked list loaded from the URL in the "detail_url" intent extra, under the title from
 * the "title" extra. onCreate reads the URL, builds a ListView backed by HitShowDetailAdapter, and
 * requests page 0 of type "0". It then calls initPlayState, which registers handler with
 * PlayerManager and may start the spinning player icon. List replies travel through
 * HitShowDetailCallback to resultHandler, and updateList swaps the adapter's rows. Item clicks go
 * to HitShowRankItemClickListener.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privilin.app.entity.App;
import com.privilin.app.entity.HitShowDetailList;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.adapter.HitShowDetailAdapter;
import com.privilin.fm.listener.HitShowDetailCallback;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerManager;

import java.util.ArrayList;
import java.util.HashMap;

public class HitShowRankActivity extends Activity implements View.OnClickListener {

    ListView listView;
    HitShowDetailAdapter adapter;
    HitShowDetailCallback callback;

    private ImageView backButton;
    ImageView playerButton;
    private TextView titleView;

    Context context;
    HitShowDetailList detailList;
    /**
     * Handed to the adapter in initViews as its starting list; updateList later replaces the
     * adapter's reference.
     */
    public ArrayList items = new ArrayList();

    public boolean loading = false;

    HashMap params = new HashMap();

    /**
     * handler gets player state messages. resultHandler gets list replies through
     * HitShowDetailCallback.
     */
    Handler handler = new HitShowRankHandler(this);
    public Handler resultHandler = new HitShowRankDataHandler(this);

    Animation playAnimation;

    private String detailUrl;

    /**
     * Called last in onCreate, after initViews has found playerButton.
     */
    private void initPlayState() {
        if (!PlayerManager.getInstance().isPaused() && PlayerManager.getInstance().getStatus() != 0) {
            // 播放
            playerButton.setImageResource(R.drawable.playing_img);
            startPlayAnimation();
        }
        PlayerManager.getInstance().addHandler(handler, true);
    }

    final void updateList(ArrayList items) {
        // A null or empty list is ignored so the current rows stay on screen; otherwise the
        // adapter's list is replaced, not appended to.
        if (items != null && items.size() > 0) {
            this.adapter.items = items;
            this.adapter.notifyDataSetChanged();
        }
    }

    final void startPlayAnimation() {
        playAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_play);
        LinearInterpolator lin = new LinearInterpolator();
        playAnimation.setInterpolator(lin);
        playerButton.startAnimation(playAnimation);
    }

    final void stopPlayAnimation() {
        if (playAnimation != null) {
            playerButton.clearAnimation();
            playAnimation.cancel();
            playAnimation = null;
        }
    }

    private String getDetailUrl() {
        return getIntent().getStringExtra("detail_url");
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.tit_back);
        playerButton = (ImageView) findViewById(R.id.tit_detail_player);
        titleView = (TextView) findViewById(R.id.tit_text);
        titleView.setText(getIntent().getStringExtra("title"));

        backButton.setOnClickListener(this);
        playerButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.hitshow_rank_list);
        // Needs context, which onCreate assigns before calling initViews.
        adapter = new HitShowDetailAdapter(this.context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HitShowRankItemClickListener(this));
        callback = new HitShowDetailCallback(resultHandler);
    }

    public void loadPage(String hType, int page) {

        // The network dialog check runs before the request parameters are built.
        DeviceUtils.showNetworkErrorDialog(this);

        params.put("h_type", hType);
        params.put("page", String.valueOf(page));
        // Each page asks for 30 entries.
        params.put("page_num", String.valueOf(30));
        params.put("sn",
                IdentityUtils.getSerialNumber(this.context));

        // A request is sent only when detailUrl is non-empty, so an empty URL loads nothing; the
        // reply reaches resultHandler under request code 1023.
        if (detailUrl.length() > 0)
            RequestSender.getInstance().sendPost(this.context, detailUrl,
                    this.callback, 1023,
                    this.params);
        // The shared map is cleared after every call, so the next loadPage starts from nothing.
        params.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tit_set:
                startActivity(new Intent(this,
                        MineSettingActivity.class));
                break;
            case R.id.tit_back:
                this.finish();
                break;
            case R.id.tit_detail_player:
                startActivity(new Intent(this, DetailPlayerActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hitshow_rank_activity);
        App.activityList.add(this);

        this.context = this;

        // Read before initViews and loadPage, because loadPage tests detailUrl.
        detailUrl = getDetailUrl();

        initViews();
        // The first request is type "0", page 0.
        loadPage("0", 0);

        initPlayState();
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
