/*
 * Runs when the login button is clicked. It checks the network and the inputs, builds an
 * XxtLoginRequest, stores the chosen role and the save-password and auto-login choices in shared
 * preferences, and starts the request. The reply goes to LoginActivity.onDataLoaded, which casts
 * it according to AppState.loginRole, so that field has to be set before loadData.
 */
package com.neusoft.education.views.schoolpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.api.XxtLoginRequest;
import com.neusoft.education.utils.EncryptUtil;
import com.neusoft.education.utils.NetworkUtils;

final class LoginClickListener implements View.OnClickListener {
	private LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		// 增加手机是否有网络的判断，-1 表示无网络
		int status = NetworkUtils.getNetworkType(activity);
		if (status == -1) {
			Toast.makeText(activity, "当前网络不可用，请检查网络连接...",
					Toast.LENGTH_LONG).show();
			return;
		}

		// isEmpty checks the trimmed text, so input of only spaces is rejected like empty
		// input.
		if (TextUtils.isEmpty(this.activity.accountInput.getText().toString().trim())) {

			Toast.makeText(this.activity,
					this.activity.getString(R.string.xxt_account_can_not_be_empty),
					Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(this.activity.passwordInput.getText().toString().trim())) {

			Toast.makeText(this.activity,
					this.activity.getString(R.string.xxt_password_can_not_be_empty),
					Toast.LENGTH_LONG).show();
		} else {
			// The account and password are sent trimmed, and the role is sent as its decimal
			// string. For example, role 1 gives identify "1".
			XxtLoginRequest request = new XxtLoginRequest();
			request.setUserId(this.activity.accountInput.getText().toString()
					.trim());
			request.setPassword(this.activity.passwordInput.getText().toString()
					.trim());
			request.setIdentify(String.valueOf(this.activity.role));

			// Set before the request starts. onDataLoaded reads it to pick TeacherInfoResponse or
			// ParentStudentsResponse.
			AppState.loginRole = this.activity.role;

			SharedPreferences sharedPreferences = this.activity
					.getSharedPreferences("sharedpreference_file",
							Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// The role is stored on every attempt, even one that then fails, so onCreate restores
			// that radio button next time.
			editor.putInt("xxt_login_role", this.activity.role);
			editor.commit();

			sharedPreferences = this.activity.getSharedPreferences("sharedpreference_file",
					Activity.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			// The stored account and password are encrypted from the untrimmed text, while
			// AppState later gets the trimmed text. When saving is off, both keys are removed.
			if (this.activity.savePassword) {
				editor.putString("xxt_login_account",
						EncryptUtil.encrypt(this.activity.accountInput.getText()
								.toString()));
				editor.putString("xxt_login_password",
						EncryptUtil.encrypt(this.activity.passwordInput.getText()
								.toString()));
			} else {
				editor.remove("xxt_login_account");
				editor.remove("xxt_login_password");
			}
			editor.putBoolean("xxt_save_password", this.activity.savePassword);
			editor.commit();

			sharedPreferences = this.activity.getSharedPreferences("sharedpreference_file",
					Activity.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			editor.putBoolean("xxt_auto_login", activity.autoLogin);
			editor.commit();

			// Call BaseActivity#loadData() to receive data.
			this.activity.loadData(request, this.activity.getString(R.string.xxt_login));
		}
	}

}
