package com.neusoft.education.views.schoolpaper.homeschool;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
	private ChooseStudentsActivity activity;

	SelectAllCheckListener(ChooseStudentsActivity activity) {
		this.activity = activity;
	}

	// 全选，则将gridview对应的checkBox和状态都设置为”选中“，否则都设置为”未选中“
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// autoChecking marks a change made in code rather than by the user. That change leaves the
		// selection as it is, and the flag is reset at the end either way; allSelected follows
		// the box in both cases.
		if (!activity.autoChecking) {
			// 如果下拉列表框处于显示状态，先将其隐藏
			if (activity.popupWindow != null
					&& activity.popupWindow.isShowing()) {
				activity.popupWindow.dismiss();
			}

			int size = activity.studentsGrid.getChildCount();
			boolean[] states = activity.studentAdapter.checked;

			activity.selectedStudents.clear();

			// Grid children cover only the rows on screen. The second loop sets the rest, e.g. 8
			// children and 30 states update 0–7 here and 8–29 below.
			for (int i = 0; i < size; i++) {
				CheckBox ckBox = (CheckBox) activity.studentsGrid.getChildAt(i);
				ckBox.setChecked(checked);
				states[i] = checked;
				if (checked == true) {
					activity.selectedStudents.add(i);
				}
			}

			int length = states.length;
			for (; size < length; size++) {
				states[size] = checked;
				if (checked == true) {
					activity.selectedStudents.add(size);
				}
			}
		}
		activity.allSelected = checked;
		activity.autoChecking = false;
	}
}
