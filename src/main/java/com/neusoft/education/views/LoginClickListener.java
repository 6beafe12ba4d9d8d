/*
 * Handles every click on the WieelessCityLoginActivity page with one listener, choosing the branch
 * by comparing the clicked view with the page's fields. Two buttons switch between
 * service-password mode (loginType "1") and native-password mode ("2") and change which controls
 * show. The get-password and login buttons check the input before calling the page's sendPassword
 * or attemptLogin. Two icon-and-text pairs toggle the save-password and auto-login flags, which
 * attemptLogin later stores.
 */
package com.neusoft.education.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.utils.EncryptUtil;
import com.neusoft.education.utils.FieldValidator;
import com.neusoft.education.utils.NetworkUtils;

/**
 * 登录点击事件
 * 
 */
final class LoginClickListener implements View.OnClickListener {

	/**
	 * 无线城市登录页面
	 */
	private WieelessCityLoginActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	LoginClickListener(WieelessCityLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * 事件监听
	 */
	@Override
	public final void onClick(View paramView) {
		// Service-password mode shows both checkboxes and hides the get-password button, because
		// attemptLogin stores the checkbox choices only while loginType is "1".
		if (paramView == this.activity.servicePasswordButton) {
			this.activity.savePasswordIcon.setVisibility(View.VISIBLE);
			this.activity.savePasswordText.setVisibility(View.VISIBLE);
			this.activity.autoLoginIcon.setVisibility(View.VISIBLE);
			this.activity.autoLoginText.setVisibility(View.VISIBLE);
			this.activity.getNativePasswordButton.setVisibility(View.GONE);
			WieelessCityLoginActivity
					.setViewText(
							this.activity.wirelessPasswordTitle,
							this.activity.getResources().getString(
									R.string.service_password));
			this.activity.servicePasswordButton
					.setBackgroundResource(R.drawable.service_selected);
			this.activity.nativePasswordButton
					.setBackgroundResource(R.drawable.na_password_login);
			// A non-empty saved mobile means credentials were stored, so both are decrypted back
			// into the inputs and save-password is marked checked. With nothing saved, the inputs
			// keep what the user typed.
			if (this.activity.preferences.getString("p_usermobile").length() > 0) {
				this.activity.passwordSaved = true;
				this.activity.accountInput
						.setText(EncryptUtil.decrypt((this.activity.preferences
								.getString("p_usermobile"))));
				this.activity.passwordInput
						.setText(EncryptUtil.decrypt(this.activity.preferences
								.getString("p_password")));
				this.activity.savePasswordIcon
						.setBackgroundResource(R.drawable.checkbox_checked);
			}
			this.activity.loginType = "1";
		} else if (paramView == this.activity.nativePasswordButton) {
			// Native-password mode hides both checkboxes and clears both inputs. The checkbox
			// flags keep their values, but attemptLogin ignores them while loginType is "2".
			this.activity.savePasswordIcon.setVisibility(View.GONE);
			this.activity.savePasswordText.setVisibility(View.GONE);
			this.activity.autoLoginIcon.setVisibility(View.GONE);
			this.activity.autoLoginText.setVisibility(View.GONE);
			this.activity.getNativePasswordButton.setVisibility(View.VISIBLE);
			WieelessCityLoginActivity
					.setViewText(
							this.activity.wirelessPasswordTitle,
							this.activity.getResources().getString(
									R.string.native_password));
			this.activity.nativePasswordButton
					.setBackgroundResource(R.drawable.native_seleected);
			this.activity.servicePasswordButton
					.setBackgroundResource(R.drawable.service_password_login);
			WieelessCityLoginActivity.setViewText(this.activity.accountInput,
					"");
			WieelessCityLoginActivity.setViewText(this.activity.passwordInput,
					"");
			this.activity.loginType = "2";
		} else if (paramView == this.activity.getNativePasswordButton) {
			// Only emptiness is checked here; the mobile format test applies to login alone.
			if (TextUtils.isEmpty(this.activity.accountInput.getText())) {
				Toast.makeText(
						this.activity,
						this.activity.getResources().getString(
								R.string.telephone_empty), Toast.LENGTH_LONG)
						.show();
			} else {
				this.activity.sendPassword();
			}
		} else if (paramView == this.activity.autoLoginIcon) {
			toggleAutoLogin();
		} else if (paramView == this.activity.autoLoginText) {
			toggleAutoLogin();
		} else if (paramView == this.activity.loginButton) {
			// A network type of -1 is treated as no connection.
			boolean networkStatus = NetworkUtils
					.getNetworkType(this.activity) != -1 ? true : false;
			if (networkStatus) {
				// The checks run in order: empty account, empty password, then mobile format. The
				// first failure shows its toast and stops, and only input that passes all three
				// reaches attemptLogin.
				FieldValidator fieldValidator = new FieldValidator();
				if (TextUtils.isEmpty(this.activity.accountInput.getText())) {
					WieelessCityLoginActivity.showToast(
							this.activity,
							this.activity.getResources().getString(
									R.string.telephone_empty));
				} else if (TextUtils.isEmpty(this.activity.passwordInput
						.getText())) {
					WieelessCityLoginActivity.showToast(
							this.activity,
							this.activity.getResources().getString(
									R.string.password_empty));
				} else if (!fieldValidator.isValidMobile(this.activity.accountInput
						.getText().toString().trim())) {
					WieelessCityLoginActivity
							.showToast(
									this.activity,
									this.activity
											.getResources()
											.getString(
													R.string.color_verification_mobile_format));
				} else {
					this.activity.attemptLogin();
				}
			} else {
				Toast.makeText(this.activity, "当前网络不可用，请检查网络连接...",
						Toast.LENGTH_LONG).show();
			}
		} else if (paramView == this.activity.savePasswordIcon) {
			toggleSavePassword();
		} else if (paramView == this.activity.savePasswordText) {
			toggleSavePassword();
		} else if (paramView == this.activity.backIcon) {
			this.activity.onBackPressed();
		}
	}

	/**
	 * 自动登录事件
	 */
	private void toggleAutoLogin() {
		// Turning auto login on also checks save-password, because onCreate's auto login refills
		// the inputs from the stored mobile and password, which attemptLogin writes only when
		// passwordSaved is true. Turning it off leaves save-password as it is.
		if (!this.activity.autoLoginChecked) {
			this.activity.autoLoginIcon
					.setBackgroundResource(R.drawable.checkbox_checked);
			this.activity.autoLoginChecked = true;
			this.activity.savePasswordIcon
					.setBackgroundResource(R.drawable.checkbox_checked);
			this.activity.passwordSaved = true;
		} else {
			this.activity.autoLoginIcon
					.setBackgroundResource(R.drawable.checkbox_unchecked);
			this.activity.autoLoginChecked = false;
		}
	}

	/**
	 * 保存密码事件
	 */
	private void toggleSavePassword() {
		// Clicks are ignored while auto login is checked, so save-password cannot be cleared under
		// auto login; auto login has to be unchecked first.
		if (!this.activity.autoLoginChecked) {
			if (!this.activity.passwordSaved) {
				this.activity.savePasswordIcon
						.setBackgroundResource(R.drawable.checkbox_checked);
				this.activity.passwordSaved = true;
			} else {
				this.activity.savePasswordIcon
						.setBackgroundResource(R.drawable.checkbox_unchecked);
				this.activity.passwordSaved = false;
			}
		}
	}
}
