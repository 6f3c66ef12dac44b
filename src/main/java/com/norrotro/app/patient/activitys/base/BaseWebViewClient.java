/*
 * Routes every link the page follows: the owning BaseWebActivity may claim it through
 * interceptUrl, otherwise it loads in the same WebView and is recorded as the activity's current
 * URL and in its history.
 */
package com.norrotro.app.patient.activitys.base;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseWebViewClient extends WebViewClient {

	final BaseWebActivity activity;
	
	BaseWebViewClient(final BaseWebActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if( activity.interceptUrl(view, url) ) {
			return true;
		}
		view.loadUrl(url);
		activity.currentUrl = url;
		activity.history.push(Uri.parse(url));
		return true;
	}
}
