/*
 * Shows a portrait feedback form with a text field, a submit button and a back area. Tapping the
 * field switches the button to its selected background. On submit, empty text restores the
 * unselected background and shows a toast. Non-empty text calls showNetworkTip, which alerts only
 * when DeviceUtils reports no network.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.app.entity.App;
import com.privilin.app.utils.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.R;

/**
 * 用户反馈界面
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

	Button submitButton;
	EditText contentInput;
	
	LinearLayout backLayout;
	ImageView backImage;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back://返回
			finish();
			break;
			case R.id.content_input:
				submitButton.setBackgroundResource(R.drawable.setting_btn_fk_sl);
				break;
			case R.id.feedback_submit:
				String content = contentInput.getEditableText().toString();
				
				// For example, typing nothing gives "" and takes the else branch, so the button
				// reverts and the toast asks for content; any non-empty text goes to the network
				// check.
				if(content!=null && !"".equals(content)){
					showNetworkTip();
				}else{
					submitButton.setBackgroundResource(R.drawable.setting_btn_fk_usl);
					Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);
		App.activityList.add(this);

		submitButton = (Button) findViewById(R.id.feedback_submit);
		contentInput = (EditText) findViewById(R.id.content_input);
		
		backImage = (ImageView) findViewById(R.id.iv_back);
		TextView backTv = (TextView) findViewById(R.id.tv_back_name);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		contentInput.setOnClickListener(this);
	}
	
	public void showNetworkTip() {
		// Nothing is shown when a network is available; the dialog's OK button has no listener, so
		// tapping it only dismisses the dialog.
		if (!DeviceUtils.isNetworkAvailable(this)) {
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.tips))
					.setMessage(
							getResources().getString(R.string.check_network))
					.setPositiveButton("确定", null)
					.show();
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
