/*
 * Receives the results of a share authorization started from the settings page. On success it
 * stores the returned token and expiry in the ShareManager singleton, shares the share text with
 * the stored token and uid, and opens ShareActivity. Cancel, exception and error only show a long
 * toast.
 */
package com.neusoft.education.views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.views.settings.AuthError;
import com.neusoft.education.views.settings.AuthException;
import com.neusoft.education.views.settings.AuthInfo;
import com.neusoft.education.views.settings.AuthListener;
import com.neusoft.education.views.settings.ShareActivity;
import com.neusoft.education.views.settings.ShareManager;

/**
 * 分享认证监听
 * 
 */
final class ShareAuthListener implements AuthListener {

	/**
	 * 设置
	 */
	private SettingActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramSettingActivity
	 */
	ShareAuthListener(SettingActivity paramSettingActivity) {
		this.activity = paramSettingActivity;
	}

	/**
	 * 取消
	 */
	@Override
	public final void onAuthCancel() {
		// The cancel message is a fixed text, not a string resource.
		Toast.makeText(this.activity.getApplicationContext(), "Auth cancel",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * 成功方法
	 */
	@Override
	public final void onAuthSuccess(Bundle paramBundle) {
		// 获取token和expires_in
		String token = paramBundle.getString("access_token");
		// Both values are read as strings from the result bundle; a missing key puts null into
		// AuthInfo.
		String expiresIn = paramBundle.getString("expires_in");

		// 把token和expires_in设置到AuthInfo中
		AuthInfo authInfo = new AuthInfo(token, "YOUR_APP_SECRET");
		authInfo.setExpiresIn(expiresIn);
		// The AuthInfo is stored before sharing, because the share call below reads the token and
		// uid back from the singleton, not from the local values.
		ShareManager.getInstance().setAuthInfo(authInfo);

		// 分享
		try {
			String shareText = this.activity
					.getString(R.string.xinlangstring);
			// ShareActivity is started only when share() does not throw. An AuthException
			// prints a stack trace and shows a message.
			ShareManager shareManager = ShareManager.getInstance();
			ShareManager
					.share(
							this.activity,
							shareManager.getAuthInfo().getToken(),
							shareManager.getAuthInfo().getUid(),
							shareText);
			// 跳转到分享页面
			Intent startIntent = new Intent(this.activity, ShareActivity.class);
			this.activity.startActivity(startIntent);
		} catch (AuthException e) {
			e.printStackTrace();
			Toast.makeText(this.activity.getApplicationContext(),
					"Auth exception : " + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 异常方法
	 */
	@Override
	public final void onAuthException(AuthException exception) {
		// Unlike the catch in onAuthSuccess, this path prints no stack trace.
		Toast.makeText(this.activity.getApplicationContext(),
				"Auth exception : " + exception.getMessage(),
				Toast.LENGTH_LONG).show();
	}

	/**
	 * 错误报错
	 */
	@Override
	public final void onAuthError(AuthError error) {
		Toast.makeText(this.activity.getApplicationContext(),
				"Auth error : " + error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
