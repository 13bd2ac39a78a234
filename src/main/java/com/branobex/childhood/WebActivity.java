/*
 * Shows a fixed course page in a WebView with JavaScript enabled, under a header with back and
 * play buttons. Back finishes the activity and play opens DetailPlayerActivity. WebPageClient
 * handles page navigation.
 */
package com.branobex.childhood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.branobex.childhood.fragment.DetailPlayerActivity;

public class WebActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout backLayout;
	private LinearLayout playLayout;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_common_tit_play_img:
			intent = new Intent(this, DetailPlayerActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_common_tit_back_img:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title and progress window features are requested before setContentView, which
		// Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web);
		playLayout = (LinearLayout) findViewById(R.id.ll_common_tit_play_img);
		playLayout.setOnClickListener(this);
		backLayout = (LinearLayout) findViewById(R.id.ll_common_tit_back_img);
		backLayout.setOnClickListener(this);
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebPageClient(this));
		webView.loadUrl("http://m.miguxue.com/course/486623.html?cm=J0450001");
	}
	
}
