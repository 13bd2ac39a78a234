/*
 * Shows the favourites screen by adding a FavoritesLayout into the fav_list container and wiring
 * the title bar's back and play areas. onCreate adds the activity to App.activityList, builds the
 * views, stores context for onClick, calls showLoading, and then calls initPlayState.
 * initPlayState spins the play icon when the player is active and registers resultHandler with
 * PlayerManager; onDestroy removes both registrations. onStart writes "FavActivity" into
 * AppConstants.userId, and isCurrentActivity tests that field. onActivityResult drops an entry
 * from the first list page when a returning screen reports that the item is no longer collected.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privilin.app.entity.App;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.listener.FlagCallback;
import com.privilin.fm.widget.FavResultPage;
import com.privilin.fm.widget.FavoritesLayout;
import com.privilin.fm.widget.OtherGuideLayout;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerManager;

import java.util.HashMap;

import pay.sdk.billing.api.PlayerCallback;

public class FavActivity extends Activity implements View.OnClickListener {

    RelativeLayout listContainer;
    LinearLayout backLayout;
    ImageView playImage;
    LinearLayout playLayout;
    Animation playAnimation;

    private Context context;
    private FavoritesLayout favListView;

    public boolean loading = false;

    /**
     * Serves two roles: PlayerManager delivers player messages to it, and requestOrderBuy's
     * FlagCallback delivers the reply to it.
     */
    Handler resultHandler = new FavHandler(this);

    final PlayerCallback listener = new FavPayListener(this);

    private void initPlayState() {
        // Spins only when the player is not reporting isPaused and its status is non-zero; a
        // status of 0 keeps the default icon.
        if (!PlayerManager.getInstance().isPaused() && PlayerManager.getInstance().getStatus() != 0) {
            // 播放
            playImage.setImageResource(R.drawable.playing_img);
            startPlayAnimation();
        }
        PlayerManager.getInstance().addHandler(resultHandler, true);
    }

    private void initViews() {
        listContainer = (RelativeLayout) findViewById(R.id.fav_list);

        // onActivityResult later reads this layout's pages list.
        favListView = new FavoritesLayout(this, this);
        listContainer.addView(favListView);

        backLayout = (LinearLayout) findViewById(R.id.ll_common_tit_back_img);
        backLayout.setOnClickListener(this);
        playImage = (ImageView) findViewById(R.id.common_tit_play_img);

        playLayout = (LinearLayout) findViewById(R.id.ll_common_tit_play_img);
        playLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_tit_back_img:
                finish();
                break;
            case R.id.ll_common_tit_play_img:
                // context is assigned in onCreate, and clicks arrive only after onCreate returns,
                // so it is set by the time this runs.
                Intent intent = new Intent(context,
                        DetailPlayerActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 启动旋转动画
     */
    final void startPlayAnimation() {
        playAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_play);
        LinearInterpolator lin = new LinearInterpolator();
        playAnimation.setInterpolator(lin);
        playImage.startAnimation(playAnimation);
    }

    /**
     * 停止旋转动画
     */
    final void stopPlayAnimation() {
        if (playAnimation != null) {
            playImage.clearAnimation();
            playAnimation.cancel();
            playAnimation = null;
        }
    }

    /**
     * The album id comes from the static field CategoryRequestMoreDetailActivity.albumId as it
     * stands at call time; the reply goes to resultHandler through FlagCallback under request code
     * 1041.
     */
    final void requestOrderBuy() {
        FlagCallback callback = new FlagCallback(resultHandler);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("album_id", String.valueOf(CategoryRequestMoreDetailActivity.albumId));

        RequestSender.getInstance().sendPost(CnrfmApplication.getAppContext(), "http://api.audioapp.example/recommend/orderbuy",
                callback, 1041, params);
    }

    final boolean isCurrentActivity() {
        // True when AppConstants.userId is a substring of "FavActivity"; onStart sets it to
        // exactly that string, so it stays true until other code changes the field.
        return "FavActivity".contains(AppConstants.userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both window features are requested before setContentView, as Android requires.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fav_activity);
        App.activityList.add(this);
        initViews();
        // Assigned after initViews; FavoritesLayout receives this directly, so it does not depend
        // on context.
        context = this;
        // Calls DeviceUtils.showNetworkErrorDialog before the player state is read.
        showLoading();

        initPlayState();
    }

    public void showLoading() {
        DeviceUtils.showNetworkErrorDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppConstants.userId = "FavActivity";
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance().removeHandler(resultHandler);
        App.activityList.remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 0 with result code 81 and ignores every other pair; the extras
        // must carry a boolean collect and an int position.
        if (requestCode == 0 && resultCode == 81) {
            Bundle bundle = data.getExtras(); // 获得返回的结果
            Boolean collect = bundle.getBoolean("collect");
            int position = bundle.getInt("position");

            // Page 0 of favListView is cast to FavResultPage, so the first page must be of that
            // type.
            FavResultPage page = (FavResultPage) favListView.pages.get(0);
            // For example, collect=false with position=2 removes the third item and refreshes the
            // list; collect=true leaves the list unchanged.
            if (!collect) {
                // 如果是取消收藏
                page.adapter.items.remove(position);
                page.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 从起始控件飞向播放按钮的动画
     */
    public void startAnimation(View startView) {

        ImageView endView = (ImageView) findViewById(R.id.common_tit_play_img);

        int endWidth = endView.getWidth();
        int endHeight = endView.getHeight();
        int[] endPos = new int[]{-1, -1};
        endView.getLocationOnScreen(endPos);
        // Same geometry as the download screen: an icon at y=40 with height 41 gives targetY 40 -
        // 20 = 20.
        float targetX = endPos[0] - endWidth / 2;
        float targetY = endPos[1] - endHeight / 2;

        int startWidth = startView.getWidth();
        int startHeight = startView.getHeight();
        int[] startPos = new int[]{-1, -1};
        startView.getLocationOnScreen(startPos);

        float sourceX = startPos[0] + startWidth / 2;
        float sourceY = startPos[1];

        new OtherGuideLayout(CnrfmApplication.getAppContext(),
                sourceX, sourceY, targetX,
                targetY).showInWindow();


    }
}
