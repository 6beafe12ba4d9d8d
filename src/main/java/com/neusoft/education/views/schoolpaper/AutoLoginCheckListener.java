/*
 * Keeps the auto-login check box, the save-password box and LoginActivity.autoLogin in step, and
 * stores an unchecked auto login in shared preferences.
 */
package com.neusoft.education.views.schoolpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
	private LoginActivity activity;

	AutoLoginCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// 选中自动登录的时候，默认保存密码
		if (isChecked) {
			// Checking auto login also checks save password. If that box changes,
			// SavePasswordCheckListener sets savePassword to true. Turning auto login on writes no
			// preferences here.
			this.activity.savePasswordBox.setChecked(isChecked);
		} else {
			// Unchecking stores false at once, before any login is tried, so the next onCreate
			// restores an unchecked box.
			SharedPreferences sharedPreferences = activity
					.getSharedPreferences("sharedpreference_file",
							Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();

			editor.putBoolean("xxt_auto_login", isChecked);
			editor.commit();
		}
		this.activity.autoLogin = isChecked;
	}

}
