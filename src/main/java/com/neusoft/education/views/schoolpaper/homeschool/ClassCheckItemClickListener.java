/*
 * Toggles a class row's checkbox on item tap and keeps activity.pendingClasses in step with it. It
 * adds the class number when the box becomes checked and removes it when the box becomes
 * unchecked.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.neusoft.education.vo.schoolpaper.ClassVO;

final class ClassCheckItemClickListener implements AdapterView.OnItemClickListener {
	private ChooseClassesActivity activity;

	ClassCheckItemClickListener(ChooseClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		CheckBox checkBox = (CheckBox) view;
		// The state is read before it is flipped, so checked holds the old state: false means the
		// row has just become checked.
		boolean checked = checkBox.isChecked();
		checkBox.setChecked(!checked);

		// The position indexes activity.classes directly, so the rows must line up with that list.
		ClassVO classes = (ClassVO) activity.classes.get(position);
		String classNo = classes.getClassNo();

		// 如果是需要保存的班级号，添加进去
		if (!checked) {
			activity.pendingClasses.add(classNo);
		}
		// 如果已经勾选过的班级号，去掉
		else {
			if (activity.pendingClasses.contains(classNo))
				activity.pendingClasses.remove(classNo);
		}
	}
}
