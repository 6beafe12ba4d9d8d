/*
 * Runs the WieelessCityLoginActivity login page. onCreate binds all controls to one
 * LoginClickListener and restores saved credentials, logging in at once when the auto-login flag
 * is stored. attemptLogin and sendPassword send their requests through loadData, and the reply
 * arrives in onDataLoaded, where the sendingPassword flag decides whether it is read as a
 * password-send result or a login result. A successful login fills the wireless fields of
 * AppState, starts the session login and closes the page, first opening AskQuestionActivity when
 * the page was started with sunnyFace 1.
 */
package com.neusoft.education.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.account.LoginRequest;
import com.neusoft.education.account.LoginResponse;
import com.neusoft.education.account.OperationResultResponse;
import com.neusoft.education.account.SendPasswordRequest;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.EncryptUtil;
import com.neusoft.education.utils.LoginHelper;
import com.neusoft.education.utils.PreferenceHelper;
import com.neusoft.education.views.sunnyface.AskQuestionActivity;

/**
 * 无线城市登录
 */
public class WieelessCityLoginActivity extends BaseActivity {

	/**
	 * 标题
	 */
	private TextView titleView = null;

	/**
	 * 其他按钮
	 */
	private ImageView otherButton = null;

	/**
	 * 服务密码登录
	 */
	Button servicePasswordButton = null;

	/**
	 * 原生密码登录
	 */
	Button nativePasswordButton = null;

	/**
	 * 获取原生密码
	 */
	Button getNativePasswordButton = null;

	/**
	 * 保存密码checkbox
	 */
	ImageView savePasswordIcon = null;

	/**
	 * 自动登录checkbox
	 */
	ImageView autoLoginIcon = null;

	/**
	 * 登录按钮
	 */
	Button loginButton = null;

	/**
	 * 保存密码说明
	 */
	TextView savePasswordText = null;

	/**
	 * 自动登录说明
	 */
	TextView autoLoginText = null;

	/**
	 * 无线城市密码
	 */
	TextView wirelessPasswordTitle = null;

	/**
	 * 是否保存密码
	 */
	boolean passwordSaved = false;

	/**
	 * 是否自动登录
	 */
	boolean autoLoginChecked = false;

	/**
	 * 图标返回
	 */
	ImageView backIcon = null;

	/**
	 * 登录手机号
	 */
	EditText accountInput = null;

	/**
	 * 登录密码
	 */
	EditText passwordInput = null;

	/**
	 * 登录type 1:服务密码登录 2:本地密码登录
	 */
	String loginType = "1";

	/**
	 * 本地存储
	 */
	PreferenceHelper preferences;

	/**
	 * 手机号
	 */
	private String mobileKey = "p_usermobile";

	/**
	 * 服务密码
	 */
	private String passwordKey = "p_password";

	/**
	 * 自动登录标识
	 */
	private String autoLoginKey = "auto_login_wc";

	/**
	 * 页面间传递参数
	 */
	private Bundle intentExtras;

	/**
	 * 为1时登录成功后跳转到提问页面
	 */
	private int fromSunnyFace = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the page with the AppManager singleton, whose finishAll is called by the home
		// page's exit dialog.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.wirelesscitylogin);
		// A missing sunnyFace extra reads as 0; only 1 opens the question page after a successful
		// login.
		this.fromSunnyFace = this.getIntent()
				.getIntExtra("sunnyFace", 0);
		this.intentExtras = this.getIntent().getExtras();
		this.preferences = new PreferenceHelper(this);

		this.titleView = (TextView) findViewById(R.id.title);
		setViewText(this.titleView, getResources().getString(R.string.login));
		this.otherButton = (ImageView) findViewById(R.id.otherBt);
		this.otherButton.setVisibility(View.GONE);

		this.backIcon = (ImageView) findViewById(R.id.back);

		this.servicePasswordButton = (Button) findViewById(R.id.servicePasswordLogin);
		// The page opens in service-password mode, matching the default loginType "1" and the
		// hidden get-password button.
		this.servicePasswordButton
				.setBackgroundResource(R.drawable.service_selected);

		this.nativePasswordButton = (Button) findViewById(R.id.nativePasswordLogin);

		this.getNativePasswordButton = (Button) findViewById(R.id.getNativePassword);
		this.getNativePasswordButton.setVisibility(View.GONE);

		this.savePasswordIcon = (ImageView) findViewById(R.id.savePasswordBt);
		this.savePasswordIcon
				.setBackgroundResource(R.drawable.checkbox_unchecked);

		this.autoLoginIcon = (ImageView) findViewById(R.id.autoLoginBt);
		this.autoLoginIcon.setBackgroundResource(R.drawable.checkbox_unchecked);

		this.loginButton = (Button) findViewById(R.id.login);

		this.savePasswordText = (TextView) findViewById(R.id.savePassword);
		this.autoLoginText = (TextView) findViewById(R.id.autoLogin);
		this.accountInput = (EditText) findViewById(R.id.account);
		this.passwordInput = (EditText) findViewById(R.id.password);

		this.wirelessPasswordTitle = (TextView) findViewById(R.id.wirelessPasswordTit);

		// The listener tells the clicked views apart by comparing them with these fields, so each
		// field must be assigned before its view can be clicked.
		LoginClickListener listener = new LoginClickListener(this);

		this.servicePasswordButton.setOnClickListener(listener);
		this.nativePasswordButton.setOnClickListener(listener);
		this.getNativePasswordButton.setOnClickListener(listener);
		this.savePasswordIcon.setOnClickListener(listener);
		this.autoLoginIcon.setOnClickListener(listener);
		this.savePasswordText.setOnClickListener(listener);
		this.autoLoginText.setOnClickListener(listener);
		this.loginButton.setOnClickListener(listener);
		this.backIcon.setOnClickListener(listener);

		// A stored auto-login flag of "1" refills both inputs, checks both boxes and logs in right
		// away. Otherwise a non-empty saved mobile only refills the inputs and checks
		// save-password. With neither, the page starts blank.
		if ("1".equals(preferences.getString(autoLoginKey))) {
			this.accountInput.setText(EncryptUtil.decrypt((preferences
					.getString(mobileKey))));
			this.passwordInput.setText(EncryptUtil.decrypt(preferences
					.getString(passwordKey)));
			this.autoLoginIcon
					.setBackgroundResource(R.drawable.checkbox_checked);
			this.autoLoginChecked = true;
			this.savePasswordIcon
					.setBackgroundResource(R.drawable.checkbox_checked);
			this.passwordSaved = true;
			attemptLogin();
		} else if (preferences.getString(mobileKey).length() > 0) {
			this.passwordSaved = true;
			this.accountInput.setText(EncryptUtil.decrypt((preferences
					.getString(mobileKey))));
			this.passwordInput.setText(EncryptUtil.decrypt(preferences
					.getString(passwordKey)));
			this.savePasswordIcon
					.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

	/**
	 * 是否正在发送本地密码
	 */
	boolean sendingPassword = false;

	/**
	 * 登录请求
	 */
	final void attemptLogin() {

		// Preferences change only in service-password mode. Following the two checkboxes, the
		// auto-login flag is written as "1" or removed, and the trimmed mobile and password are
		// stored encrypted or removed. They are written before the request, so they stay even when
		// the login then fails.
		if (this.loginType.equals("1")) {
			if (this.autoLoginChecked) {
				this.preferences.putString(autoLoginKey, "1");
			} else {
				this.preferences.remove(autoLoginKey);
			}

			if (this.passwordSaved) {
				this.preferences.putString(mobileKey, EncryptUtil
						.encrypt(accountInput.getText().toString().trim()));
				this.preferences.putString(passwordKey, EncryptUtil
						.encrypt(passwordInput.getText().toString().trim()));
			} else {
				this.preferences.remove(mobileKey);
				this.preferences.remove(passwordKey);
			}
		}

		// The request carries the trimmed inputs and the current loginType, so the log type sent
		// is "1" or "2".
		LoginRequest localLoginRequest = new LoginRequest();
		localLoginRequest.setUserMobile(this.accountInput.getText().toString()
				.trim());
		localLoginRequest.setPassword(this.passwordInput.getText().toString()
				.trim());
		localLoginRequest.setLogType(loginType);
		loadData(localLoginRequest, getResources().getString(
				R.string.logining_wc));
	}

	/**
	 * 发送本地密码到手机
	 */
	final void sendPassword() {
		// The flag is set before the request so that onDataLoaded reads the reply as an
		// OperationResultResponse; every branch of onDataLoaded leaves it false again.
		this.sendingPassword = true;
		SendPasswordRequest sendPasswordRequest = new SendPasswordRequest();
		sendPasswordRequest.setUserMobile(this.accountInput.getText()
				.toString().trim());
		loadData(sendPasswordRequest, getResources().getString(
				R.string.sending_password_to_telephone));
	}

	/**
	 * 显示Toast
	 * 
	 * @param paramString
	 */
	private void showToast(String paramString) {
		Toast.makeText(this, paramString, Toast.LENGTH_LONG).show();
	}

	/**
	 * 在指定页面显示Toast
	 * 
	 * @param activity
	 * @param message
	 */
	static void showToast(WieelessCityLoginActivity activity, String message) {
		// Static entry point that lets LoginClickListener show a toast through the page's private
		// method.
		activity.showToast(message);
	}

	/**
	 * 设置显示信息
	 * 
	 * @param paramView
	 * @param paramString
	 */
	static void setViewText(View paramView, String paramString) {
		// Only TextView and the listed subtypes get the text; any other view is left unchanged.
		if ((paramView instanceof TextView)) {
			((TextView) paramView).setText(paramString);
		} else if ((paramView instanceof Button)) {
			((Button) paramView).setText(paramString);
		} else if ((paramView instanceof EditText)) {
			((EditText) paramView).setText(paramString);
		}
	}

	@Override
	public final void onDataLoaded(BaseResponse result) {
		// Null and TimeoutResponse are checked before the flag, so a failed password send also
		// shows the login-failure or login-timeout text.
		super.onDataLoaded(result);
		if (result == null) {
			this.sendingPassword = false;
			showToast(getResources().getString(R.string.login_fail));
		} else if (result instanceof TimeoutResponse) {
			this.sendingPassword = false;
			showToast(getResources().getString(R.string.login_time));
		} else if (this.sendingPassword) {
			this.sendingPassword = false;
			OperationResultResponse operationResultResponse = (OperationResultResponse) result;
			if ("01".equals(operationResultResponse.retCode)) {
				showToast(operationResultResponse.retMsg);
			} else if ("00".equals(operationResultResponse.retCode)) {
				// 发送成功时不提示
			}
		} else {
			// Any reply not taken by the branches above is cast to LoginResponse. Codes other than
			// "00" and "01" change nothing and leave the page open.
			LoginResponse loginResponse = (LoginResponse) result;
			if ("01".equals(loginResponse.retCode)) {
				showToast(loginResponse.retMsg);
			} else if (("00")
					.equals(loginResponse.retCode)) {
				AppState.isWirelessLoggedIn = true;
				// Each user field is copied into AppState only when it is non-null, so an absent
				// field keeps its earlier value. A non-null mobile is also bound as the analytics
				// user.
				if (loginResponse.user.getUserMobile() != null) {
					AppState.wirelessMobile = loginResponse.user.getUserMobile();
					AnalyticsAgent.bindUser(this,
							loginResponse.user.getUserMobile());
				}
				if (loginResponse.user.getUsername() != null) {
					AppState.wirelessUserName = loginResponse.user.getUsername();
				}
				if (loginResponse.user.getUserMobile() != null) {
					AppState.wirelessMobile = loginResponse.user.getUserMobile();
				}
				if (loginResponse.user.getIdentify() != null) {
					AppState.wirelessIdentify = loginResponse.user.getIdentify();
				}

				// The session login runs after AppState is filled. The page then shows a fixed
				// success toast and finishes, whether or not AskQuestionActivity was started.
				LoginHelper.loginWithSession(this);
				showToast("无线城市登录成功！");
				if (1 == this.fromSunnyFace) {
					Intent intent = new Intent(WieelessCityLoginActivity.this,
							AskQuestionActivity.class);
					startActivity(intent);
				}
				this.finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back only finishes this page and sets no result.
		this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This analytics pause pairs with the resume call in onResume.
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
