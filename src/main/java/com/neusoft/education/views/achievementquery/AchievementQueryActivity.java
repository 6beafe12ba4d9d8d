/*
 * Shows a grade-query web page in a WebView, with a progress dialog that AchievementWebViewClient
 * shows when a page starts and dismisses when it finishes. onCreate builds the dialog before it
 * attaches the client, and onDestroy dismisses the dialog if it is still up. The back key steps
 * back through the WebView's history and leaves the activity only when there is no history left.
 */
package com.neusoft.education.views.achievementquery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.utils.AppManager;

/**
 * 成绩查询
 */
public class AchievementQueryActivity extends Activity {
	private WebView webView;
	/**
	 * Package-private so that AchievementWebViewClient can show and dismiss it.
	 */
	ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.arc_main);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.achievementWait));
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		String url = System.getProperty("education.gradeurl", "http://wap.grade-query.example/igf");
		webView.loadUrl(url);
		webView.setWebViewClient(new AchievementWebViewClient(this));
	}
	@Override
	protected void onDestroy() {
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	/**
	 * 设置返回键的处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
