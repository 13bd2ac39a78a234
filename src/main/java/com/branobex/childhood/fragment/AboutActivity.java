/*
 * Shows a portrait-only about screen with the app's version name, statement text and contact
 * details from string resources, plus a back control that closes it. The activity adds itself to
 * App.activityList when created and reports each pause and resume to MobclickAgent.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.entity.App;
import com.privilin.app.utils.IdentityUtils;
import com.branobex.childhood.R;

public class AboutActivity extends Activity implements OnClickListener{
	/**
	 * Kept as a field so this activity can be attached as its click listener.
	 */
	LinearLayout backButton;
	@Override
	public void onClick(View v) {
		// Only the back control is handled; any other id passes through the switch with no effect.
		switch(v.getId()){
		case R.id.ll_about_back:
			finish();
			break;
		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);//支持进度条
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		// Comes after both feature requests because window features must be requested before
		// content is set.
		setContentView(R.layout.about);
		 App.activityList.add(this);
		TextView versionText=(TextView) findViewById(R.id.version);
		// Puts a fixed Chinese label in front of the version name read through IdentityUtils.
		versionText.setText("亲子乐园："+IdentityUtils.getVersionName(this));
		
		TextView aboutName = (TextView) findViewById(R.id.tv_about_name);
		backButton = (LinearLayout) findViewById(R.id.ll_about_back);
		backButton.setOnClickListener(this);
		TextView statement1 =(TextView) findViewById(R.id.tv_statement1);
		TextView tel =(TextView) findViewById(R.id.about_contact);
		TextView company = (TextView) findViewById(R.id.about_contact_comm);
		TextView website = (TextView) findViewById(R.id.about_contact_web);
		TextView weibo = (TextView) findViewById(R.id.about_contact_weibo);
		// Each pair of resource strings is joined with a line break, so the pair shows as two
		// lines in one view.
		statement1.setText(getResources().getText(R.string.statement_about)+"\n"+getResources().getText(R.string.statement_about1));
		tel.setText(getResources().getText(R.string.tel)+"\n"+getResources().getText(R.string.qq));
		company.setText("\n"+getResources().getText(R.string.comm_name));
		
		
		// Makes any links in these two views' text respond to taps; their text is not set here.
		website.setMovementMethod(LinkMovementMethod.getInstance());
		weibo.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	public void onPause(){
		super.onPause();
		// Paired with MobclickAgent.onResume, so the analytics session covers only the time this
		// screen is in front.
		MobclickAgent.onPause(this);
	}
	
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
