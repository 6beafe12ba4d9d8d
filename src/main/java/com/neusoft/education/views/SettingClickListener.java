/*
 * One listener serves every clickable view of the settings screen and tells them apart by identity
 * against the activity's fields. Most branches open another screen or a dialog. The share branches
 * send the same share text through SMS or mail intents, or start authorization through
 * ShareManager. Logout, update-confirm and login-clearing logic stays in SettingActivity's static
 * methods, which this listener only calls.
 */
package com.neusoft.education.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.views.schoolpaper.LoginActivity;
import com.neusoft.education.views.settings.ShareManager;

/**
 * 设置页面点击事件
 * 
 */
final class SettingClickListener implements View.OnClickListener {

	/**
	 * 设置
	 */
	private SettingActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	SettingClickListener(SettingActivity paramActivity) {
		this.activity = paramActivity;
	}

	/**
	 * 事件监听
	 */
	@Override
	public final void onClick(View paramView) {
		// Read before the branches because both the SMS and the mail branch use it.
		String shareText = this.activity.getResources().getString(R.string.xinlangstring);
		if (paramView == this.activity.backButton) {
			this.activity.onBackPressed();
		} else if (paramView == this.activity.wirelessAccountLayout) {
			// 已登录时确认注销，未登录时打开登录页面
			if (AppState.isWirelessLoggedIn) {
				// The logout dialog is shown only while the flag is on; otherwise the login screen
				// opens.
				SettingActivity.showLogoutDialog(this.activity);
			} else {
				this.activity.startActivity(new Intent(this.activity, WieelessCityLoginActivity.class));
			}
		} else if (paramView == this.activity.schoolAccountLayout) {
			// flag 1: 校讯通登录页面返回设置页面
			Intent login = new Intent(this.activity, LoginActivity.class);
			login.putExtra("flag", 1);
			this.activity.startActivity(login);
		} else if (paramView == this.activity.checkUpdateLayout) {
			SettingActivity.showUpdateConfirmDialog(this.activity);
		} else if (paramView == this.activity.feedBackLayout) {
			this.activity.startActivity(new Intent(this.activity, FeedbackActivity.class));
		} else if (paramView == this.activity.lawLayout) {
			showText(R.string.setting_law_text);
		} else if (paramView == this.activity.aboutLayout) {
			showText(R.string.setting_about_text);
		} else if (paramView == this.activity.shareLayout) {
			// 展开或收起分享列表
			this.activity.shareListLayout.setVisibility(this.activity.shareListLayout
					.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (paramView == this.activity.msgButton) {
			// smsto: with no number lets the messaging app ask for a recipient; the text travels
			// in sms_body.
			Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			sms.putExtra("sms_body", shareText);
			this.activity.startActivity(sms);
		} else if (paramView == this.activity.mailButton) {
			// mailto: with no address limits handlers to mail apps; the share text goes in as the
			// body.
			Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			mail.putExtra(Intent.EXTRA_TEXT, shareText);
			this.activity.startActivity(mail);
		} else if (paramView == this.activity.weiboButton) {
			// This branch only starts authorization; the ShareAuthListener created here is given
			// the activity.
			ShareManager.getInstance().authorize(this.activity, new ShareAuthListener(this.activity));
		}
	}

	/**
	 * 显示说明文字
	 */
	private void showText(int textId) {
		// One-button dialog; the null listener still closes it, because alert buttons dismiss on
		// click.
		new AlertDialog.Builder(this.activity).setMessage(this.activity.getString(textId))
				.setPositiveButton(this.activity.getString(R.string.IKnow), null).create().show();
	}
}
