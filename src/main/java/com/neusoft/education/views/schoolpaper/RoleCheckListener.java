/*
 * Maps the checked role radio button to LoginActivity.role, which LoginClickListener sends as the
 * login identity.
 */
package com.neusoft.education.views.schoolpaper;

import android.widget.RadioGroup;

final class RoleCheckListener implements RadioGroup.OnCheckedChangeListener {
	private LoginActivity activity;

	RoleCheckListener(LoginActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// 0：教师，1：家长
		if (checkedId == activity.teacherRadio.getId()) {
			this.activity.role = 0;
		} else if (checkedId == activity.parentRadio.getId()) {
			this.activity.role = 1;
		}
	}

}
