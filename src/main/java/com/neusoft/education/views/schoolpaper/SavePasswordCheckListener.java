/*
 * Mirrors the save-password box into LoginActivity.savePassword. When the box is unchecked, it
 * also unchecks auto login, and that box's own listener then stores false.
 */
package com.neusoft.education.views.schoolpaper;

import android.widget.CompoundButton;

final class SavePasswordCheckListener implements CompoundButton.OnCheckedChangeListener {
	private LoginActivity activity;

	SavePasswordCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// 不选中保存密码的时候，默认不能自动登录
		if (!isChecked) {
			activity.autoLoginBox.setChecked(isChecked);
		}
		this.activity.savePassword = isChecked;
	}

}
