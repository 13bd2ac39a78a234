package com.branobex.childhood;

import android.webkit.WebViewClient;

/**
 * Keeps the pages opened from WebActivity inside its WebView.
 */
class WebPageClient extends WebViewClient {

	final WebActivity activity;

	WebPageClient(WebActivity webactivity) {
		activity = webactivity;
	}
}
