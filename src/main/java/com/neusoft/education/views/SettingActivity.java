/*
 * Runs the settings screen, whose account, update, feedback, legal, about and share rows, share
 * buttons and back button all go to one SettingClickListener. onResume repaints the two account
 * status labels from AppState flags every time the screen appears, so logins and logouts made
 * elsewhere show on return. Static helpers serve the listeners: the two confirm dialogs share one
 * layout whose cancel button uses UpdateCancelListener. startVersionCheck shows a spinner while
 * UpdateCheckThread posts to handler. clearWirelessLogin wipes the stored auto-login state and the
 * AppState wireless fields. Back returns to HomeActivity.
 */
package com.neusoft.education.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.PreferenceHelper;

public class SettingActivity extends Activity {
	RelativeLayout wirelessAccountLayout = null;
	RelativeLayout schoolAccountLayout = null;
	RelativeLayout checkUpdateLayout = null;
	RelativeLayout feedBackLayout = null;
	RelativeLayout lawLayout = null;
	RelativeLayout aboutLayout = null;
	RelativeLayout shareLayout = null;
	LinearLayout shareListLayout = null;
	ImageView msgButton;
	ImageView mailButton;
	ImageView weiboButton;
	boolean loggedIn = false;
	private TextView wirlessItemSta = null;
	private TextView xxtSta = null;
	private ImageView otherButton = null;
	ImageView backButton = null;
	private TextView title = null;
	/**
	 * Same preference key that HomeActivity checks for "1" before its auto-login.
	 */
	String autoLoginKey = "auto_login_wc";
	PreferenceHelper preferences;
	UpdateCompleteReceiver downloadReceiver;
	ProgressDialog progressDialog;
	/**
	 * Same action string that HomeActivity uses for its download receiver.
	 */
	String downloadAction = "com.neusoft.education.view.DOWMLOAD_ACTION";
	String downloadUrl;
	ThreeButtonDialog confirmDialog;
	/**
	 * Receives the messages posted by the UpdateCheckThread started in startVersionCheck.
	 */
	Handler handler = new UpdateMessageHandler(SettingActivity.this);

	/** 创建what为1的消息 */
	static Message buildMessage(String obj) {
		// Carries the string in obj with what 1, the code this screen's handler receives.
		Message message = new Message();
		message.obj = obj;
		message.what = 1;
		return message;
	}

	/**
	 * Grey text on white marks the account as not logged in; onResume uses the same styling.
	 */
	final void showWirelessUnlogged() {
		wirlessItemSta.setText(getResources().getString(R.string.unlogin));
		wirlessItemSta.setTextColor(Color.rgb(198, 203, 198));
		wirlessItemSta.setBackgroundColor(Color.WHITE);
	}

	final void showSchoolUnlogged() {
		xxtSta.setText(getResources().getString(R.string.unlogin));
		xxtSta.setTextColor(Color.rgb(198, 203, 198));
		xxtSta.setBackgroundColor(Color.WHITE);
	}

	/** 注册下载广播接收器 */
	static void registerDownloadReceiver(SettingActivity activity) {
		activity.downloadReceiver = new UpdateCompleteReceiver(activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction(activity.downloadAction);
		activity.registerReceiver(activity.downloadReceiver, filter);
	}

	/** 清除无线城市的登录信息 */
	static void clearWirelessLogin(SettingActivity activity) {
		// Removes the auto-login flag and password but keeps "p_usermobile", so HomeActivity no
		// longer auto-logs in; the AppState wireless fields are cleared as well.
		activity.preferences.remove(activity.autoLoginKey);
		activity.preferences.remove("p_password");
		AppState.wirelessMobile = null;
		AppState.wirelessUserName = null;
		AppState.wirelessIdentify = null;
		AppState.isWirelessLoggedIn = false;
	}

	/** 显示检查更新的确认对话框 */
	static void showUpdateConfirmDialog(SettingActivity activity) {
		showConfirmDialog(activity, R.string.ensure_check_update, new UpdateConfirmListener(activity));
	}

	/** 显示注销无线城市的确认对话框 */
	static void showLogoutDialog(SettingActivity activity) {
		showConfirmDialog(activity, R.string.wireless_logout_confirm, new WirelessLogoutListener(activity));
	}

	/** 显示确认对话框：确定执行sureListener，取消关闭对话框 */
	private static void showConfirmDialog(SettingActivity activity, int messageId,
			View.OnClickListener sureListener) {
		// Two buttons: index 0 runs sureListener and index 1 cancels. Each call replaces the
		// dialog held in confirmDialog.
		activity.confirmDialog = new ThreeButtonDialog(activity, 2,
				activity.getResources().getString(R.string.home_page_alert),
				activity.getResources().getString(messageId),
				new String[] {
						activity.getResources().getString(R.string.send_sure),
						activity.getResources().getString(R.string.send_canle) });
		activity.confirmDialog.show();
		((Button) activity.confirmDialog.buttons.get(1))
				.setOnClickListener(new UpdateCancelListener(activity));
		((Button) activity.confirmDialog.buttons.get(0)).setOnClickListener(sureListener);
	}

	/** 注销下载广播接收器 */
	static void unregisterDownloadReceiver(SettingActivity activity) {
		// Must follow registerDownloadReceiver, because it removes the instance stored in
		// downloadReceiver.
		activity.unregisterReceiver(activity.downloadReceiver);
	}

	/** 显示等待框并开始检查版本 */
	static void startVersionCheck(SettingActivity activity) {
		// A new spinner is created on each call and handed to UpdateCheckThread together with
		// handler.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getResources().getString(
				R.string.please_waiting));
		activity.progressDialog.show();
		new UpdateCheckThread(activity, activity.handler, activity.progressDialog).start();
	}

	@Override
	public void onBackPressed() {
		Intent toHome = new Intent();
		// With CLEAR_TOP, an existing HomeActivity in the task is reused and the activities above
		// it are finished, instead of stacking a new home screen.
		toHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		toHome.setClass(SettingActivity.this, HomeActivity.class);
		startActivity(toHome);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		AppManager.getInstance();
		AppManager.addActivity(SettingActivity.this);

		wirlessItemSta = (TextView) findViewById(R.id.wirlessItemSta);
		xxtSta = (TextView) findViewById(R.id.xxtSta);
		backButton = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.setting));
		otherButton = (ImageView) findViewById(R.id.otherBt);
		otherButton.setVisibility(View.GONE);

		wirelessAccountLayout = (RelativeLayout) findViewById(R.id.wirelessCityAccount);
		schoolAccountLayout = (RelativeLayout) findViewById(R.id.schoolAccount);

		checkUpdateLayout = (RelativeLayout) findViewById(R.id.chaeckUpdate);
		feedBackLayout = (RelativeLayout) findViewById(R.id.feedBack);
		lawLayout = (RelativeLayout) findViewById(R.id.law);
		aboutLayout = (RelativeLayout) findViewById(R.id.aboutSoftware);
		shareLayout = (RelativeLayout) findViewById(R.id.share);
		shareListLayout = (LinearLayout) findViewById(R.id.shareSoftwareList);
		// The share button row starts hidden.
		shareListLayout.setVisibility(View.GONE);
		msgButton = (ImageView) findViewById(R.id.msg);
		mailButton = (ImageView) findViewById(R.id.mail);
		weiboButton = (ImageView) findViewById(R.id.xinlangweibo);

		SettingClickListener listener = new SettingClickListener(
				SettingActivity.this);
		checkUpdateLayout.setOnClickListener(listener);
		feedBackLayout.setOnClickListener(listener);
		wirelessAccountLayout.setOnClickListener(listener);
		schoolAccountLayout.setOnClickListener(listener);
		lawLayout.setOnClickListener(listener);
		aboutLayout.setOnClickListener(listener);
		shareLayout.setOnClickListener(listener);
		backButton.setOnClickListener(listener);

		msgButton.setOnClickListener(listener);
		mailButton.setOnClickListener(listener);
		weiboButton.setOnClickListener(listener);
		// preferences is set last in onCreate; clearWirelessLogin reads it, so it must not run
		// before onCreate completes.
		preferences = new PreferenceHelper(SettingActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
		// A logged-in account shows the exit-login label in white on yellow; otherwise the grey
		// not-logged-in style applies.
		if (AppState.isWirelessLoggedIn) {
			wirlessItemSta.setText(getResources().getString(R.string.exit_login));
			wirlessItemSta.setTextColor(Color.WHITE);
			wirlessItemSta.setBackgroundColor(Color.rgb(255, 203, 39));
		} else {
			showWirelessUnlogged();
		}

		// The school account label follows AppState.isLoggedIn with the same two styles.
		if (AppState.isLoggedIn) {
			xxtSta.setText(getResources().getString(R.string.exit_login));
			xxtSta.setTextColor(Color.WHITE);
			xxtSta.setBackgroundColor(Color.rgb(255, 203, 39));
		} else {
			showSchoolUnlogged();
		}

	}
}
