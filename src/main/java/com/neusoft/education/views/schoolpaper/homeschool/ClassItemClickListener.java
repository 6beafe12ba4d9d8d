package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.vo.schoolpaper.ClassVO;

import java.util.List;

// 班级定标器点击监听事件
final class ClassItemClickListener implements View.OnClickListener {
	private ClassCommunityActivity activity;
	private final List classes;

	ClassItemClickListener(ClassCommunityActivity activity, List classes) {
		this.activity = activity;
		this.classes = classes;
	}

	@Override
	public final void onClick(View view) {
		// page steps back by one but never drops below 1. This happens even when the same class is
		// picked.
		if (this.activity.page > 1) {
			this.activity.page--;
		}

		// The view id is the index into classes.
		int index = view.getId();
		ClassVO classVo = (ClassVO) this.classes.get(index);

		// Picking the class already shown reloads nothing and only closes the popup.
		if (!classVo.getClassNo().equals(this.activity.classNo)) { // 当前选择班级和新班级不相同
			this.activity.postItems.clear();
			this.activity.classNameText.setText(classVo.getClassName());
			activity.classNo = classVo.getClassNo();
			activity.className = classVo.getClassName();

			activity.loadPosts(this.activity.classNo, this.activity.page);
		}

		this.activity.popupWindow.dismiss();
	}
}
