package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

/**
 * Toggles one student's box in the grid and keeps the adapter's checked array, selectedStudents
 * and the select-all box consistent with it.
 */
final class StudentItemClickListener implements AdapterView.OnItemClickListener {
	private ChooseStudentsActivity activity;

	StudentItemClickListener(ChooseStudentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// 点击列表某项时，首先把下拉列表框隐藏起来
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}

		// 记录被选择checkBox的选择状态
		CheckBox cb = (CheckBox) view;
		// The box's state before the tap decides the branch: an unchecked box is being selected
		// and a checked box is being deselected.
		boolean ifCheck = cb.isChecked();
		cb.setChecked(!ifCheck);
		activity.studentAdapter.checked[position] = !ifCheck;

		// 将内容保存在selectedStudents中
		if (ifCheck == false) {
			// The list position is stored, not a student id. Boxing it through add(int) keeps it
			// distinct from the remove-by-index overload.
			activity.selectedStudents.add(position);
			// When every student is selected, the select-all box is ticked. autoChecking makes
			// SelectAllCheckListener skip that change so the selection is not rebuilt.
			if (activity.selectedStudents.size() == activity.studentAdapter.checked.length) {
				activity.autoChecking = true;
				activity.selectAllBox.setChecked(true);
			}
		} else {
			if (activity.selectedStudents.contains(position)) {
				// Integer.valueOf makes this remove the value rather than the element at that
				// index.
				activity.selectedStudents.remove(Integer.valueOf(position));
			}
			// Deselecting any student unticks select-all. autoChecking keeps that change from
			// clearing the whole selection.
			if (activity.selectAllBox.isChecked()) {
				activity.autoChecking = true;
				activity.selectAllBox.setChecked(false);
			}
		}
	}
}
