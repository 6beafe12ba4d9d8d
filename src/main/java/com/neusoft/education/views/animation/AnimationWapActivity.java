/*
 * Shows the animation WAP page in a WebView built in code, with the signed-in mobile number
 * appended to the URL. The progress dialog is shown before loading starts, and
 * ProgressChromeClient closes it when progress reaches 100. onDestroy dismisses the dialog if it
 * is still showing, and pause and resume are reported to AnalyticsAgent.
 */
package com.neusoft.education.views.animation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;

/**
 * 动漫课堂WAP
 */
public class AnimationWapActivity extends Activity {
	private WebView webView;
	/**
	 * Package-private so that ProgressChromeClient can dismiss it.
	 */
	ProgressDialog progressDialog;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.achievementWait));
		progressDialog.show();
		webView = new WebView(this);
		// When wirelessMobile is null, nothing is appended, so the URL ends in "mobile=".
		String url = System.getProperty("education.animationurl", "http://203.0.113.10/ecwap/dongmankepuAction.do?method=toEmulate&menuId=&fromMainMenu=true&client=szclient&mobile=");
		// 地址末尾带上无线城市登录的手机号
		webView.loadUrl(url + (AppState.wirelessMobile != null ? AppState.wirelessMobile : ""));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		setContentView(webView);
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

	@Override
	protected void onDestroy() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
