/*
 * Handles a tap on one entry of the class popup in the class community screen. The tapped view's
 * id is used as an index into the class list. A different class resets the activity's paging and
 * post lists, then loads that class's posts.
 */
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
		// View ids double as list positions, so each popup entry must carry its index as its id.
		// An id outside the list throws IndexOutOfBoundsException.
		int index = view.getId();
		ClassVO classVo = (ClassVO) this.classes.get(index);

		// Picking the class already shown reloads nothing and only closes the popup. A new class
		// is listed from page 1.
		if (!classVo.getClassNo().equals(this.activity.classNo)) { // 当前选择班级和新班级不相同
			this.activity.page = 1;
			this.activity.postItems.clear();
			this.activity.topicList.clear();
			this.activity.resetFooter();
			this.activity.classNameText.setText(classVo.getClassName());
			activity.classNo = classVo.getClassNo();
			activity.className = classVo.getClassName();

			// This runs after classNo is updated, so both the request and the next tap's
			// comparison use the new class.
			activity.loadPosts(this.activity.classNo, this.activity.page);
		}

		this.activity.popupWindow.dismiss();
	}
}
