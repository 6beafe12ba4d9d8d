/*
 * Links the grade-query activity's progress dialog to page loading: it is shown when a page
 * starts, unless the activity is finishing, and dismissed when the page finishes.
 */
package com.neusoft.education.views.achievementquery;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AchievementWebViewClient extends WebViewClient {
	
	private AchievementQueryActivity activity;

	AchievementWebViewClient(AchievementQueryActivity activity) {
		super();
		this.activity = activity;
	}

	/*重写页面加载完成之后的动作*/
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressDialog.dismiss();
	}

	/*重写开始加载并显示ProgressDialog*/
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Skipping show() while finishing keeps a dialog from opening for an activity that is
		// closing.
		if (!activity.isFinishing())
			activity.progressDialog.show();
	}
}
