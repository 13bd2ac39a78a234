/*
 * Shows a portrait download screen that hosts a DownloadPageLayout inside the custom_layout
 * container, with a title-bar play icon that spins while the player is active. onCreate adds the
 * activity to App.activityList and takes the DownloadManager from the application. It then builds
 * the views and registers playHandler with PlayerManager. onDestroy undoes both registrations and
 * removes the layout's two pages as download listeners, so initViews must have run before destroy.
 * The player state decides the spinning icon at creation and on each resume, and each pause stops
 * it.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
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
import android.widget.TextView;

import com.privilin.app.entity.App;
import com.privilin.download.DownloadManager;
import com.privilin.fm.widget.DownloadPageLayout;
import com.privilin.fm.widget.OtherGuideLayout;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerManager;

/**
 * 下载页
 */
public class DownloadActivity extends Activity implements View.OnClickListener {

    private LinearLayout backLayout;
    private LinearLayout playLayout;

    private TextView titleView;

    ImageView playImage;

    Animation playAnimation;
    private TextView emptyView;
    RelativeLayout customLayout;
    /**
     * Taken from the application in onCreate before initViews, so the DownloadPageLayout built
     * there can reach it through this activity; onDestroy uses it to detach the layout's pages.
     */
    public DownloadManager downloadManager;
    private CnrfmApplication app;


    DownloadPageLayout downloadView;
    boolean enabled = true;
    public int state = 0;

    /**
     * Built with this activity; added to PlayerManager in initViews and removed in onDestroy, so
     * the manager stops holding it once the screen is gone.
     */
    Handler playHandler = new DownloadHandler(this);

    /**
     * 初始化页面控件
     */
    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_common_tit_back_img);

        titleView = (TextView) findViewById(R.id.common_title_name);
        titleView.setText("我的下载");

        playLayout = (LinearLayout) findViewById(R.id.ll_common_tit_play_img);

        backLayout.setOnClickListener(this);
        playLayout.setOnClickListener(this);

        playImage = (ImageView) findViewById(R.id.common_tit_play_img);
        emptyView = (TextView) findViewById(R.id.no_item);

        backLayout.setOnClickListener(this);

        customLayout = (RelativeLayout) findViewById(R.id.custom_layout);
        // The layout gets this activity for both constructor arguments; onDestroy later reads its
        // downloadingPage and downloadedPage fields.
        downloadView = new DownloadPageLayout(this, this);
        customLayout.addView(downloadView);

        // The rotating icon is shown only when the player is not reporting isPaused and its
        // status is non-zero. A status of 0 leaves the default icon.
        if (!PlayerManager.getInstance().isPaused()
                && PlayerManager.getInstance().getStatus() != 0) {
            // 播放
            playImage.setImageResource(R.drawable.playing_img);
            startPlayAnimation();
        }
        // Registered whether or not the icon spins, and paired with removeHandler in onDestroy.
        PlayerManager.getInstance().addHandler(playHandler, true);
    }


    /**
     * 启动旋转动画
     */
    final void startPlayAnimation() {
        // Each call loads a new animation and replaces the field, so stopPlayAnimation cancels the
        // most recent one.
        playAnimation = AnimationUtils.loadAnimation(this,
                R.anim.anim_play);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at a constant speed instead of easing at the
        // start and end of each cycle.
        playAnimation.setInterpolator(lin);
        playImage.startAnimation(playAnimation);
    }

    /**
     * 停止旋转动画
     */
    final void stopPlayAnimation() {
        // The null check lets stop be called repeatedly; clearing the field lets the next start
        // create a new animation.
        if (playAnimation != null) {
            playImage.clearAnimation();
            playAnimation.cancel();
            playAnimation = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_tit_back_img:
                finish();
                break;
            case R.id.ll_common_tit_play_img:
                // Opens the player screen while this activity stays on the back stack.
                Intent intent = new Intent(DownloadActivity.this, DetailPlayerActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and the no-title feature are set before setContentView, because window
        // features must be requested before content is added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.download_activity);
        // Added here and removed in onDestroy, so the shared list holds this screen only while it
        // exists.
        App.activityList.add(this);
        app = (CnrfmApplication) getApplication();
        downloadManager = app.getDownloader();
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloadView is always created in initViews, which onCreate reaches before any destroy.
        downloadManager.removeListener(downloadView.downloadingPage);
        downloadManager.removeListener(downloadView.downloadedPage);
        PlayerManager.getInstance().removeHandler(playHandler);
        App.activityList.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause and resume are paired across onPause and onResume.
        MobclickAgent.onPause(this);
        // Stopped on every pause and restarted in onResume under the same player condition.
        stopPlayAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (!PlayerManager.getInstance().isPaused()
                && PlayerManager.getInstance().getStatus() != 0) {
            // 播放
            startPlayAnimation();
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
        // Integer division on the size: an icon at x=600 with width 41 gives 600 - 20 = 580, half
        // a width left of its left edge; targetY works the same way with the height.
        float targetX = endPos[0] - endWidth / 2;
        float targetY = endPos[1] - endHeight / 2;

        int startWidth = startView.getWidth();
        int startHeight = startView.getHeight();
        int[] startPos = new int[]{-1, -1};
        startView.getLocationOnScreen(startPos);

        // The start point is the top-centre of startView: a view at x=100 with width 50 gives
        // sourceX 125, and sourceY is its top edge.
        float sourceX = startPos[0] + startWidth / 2;
        float sourceY = startPos[1];

        // The overlay is built on the application context, not on this activity, and receives both
        // points in screen coordinates.
        new OtherGuideLayout(CnrfmApplication.getAppContext(),
                sourceX, sourceY, targetX,
                targetY).showInWindow();


    }

}
