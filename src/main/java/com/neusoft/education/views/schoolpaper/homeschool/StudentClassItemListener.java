package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

import com.neusoft.education.vo.schoolpaper.ClassVO;

final class StudentClassItemListener implements View.OnClickListener {
	private ChooseStudentsActivity activity;
	private final String[] classNames;

	StudentClassItemListener(ChooseStudentsActivity activity, String[] classNames) {
		this.activity = activity;
		this.classNames = classNames;
	}

	@Override
	public final void onClick(View view) {
		// The view id indexes both classNames and activity.classes. Reselecting the class shown
		// reloads nothing.
		if (!activity.classesButton.getText().equals(classNames[view.getId()])) {
			activity.classesButton.setText(classNames[view.getId()]);
			activity.adjustClassTextWidth();
			ChooseStudentsActivity.loadStudents(activity, ((ClassVO) activity.classes.get(view.getId())).getClassNo());
			// The new class starts with nothing ticked. If select-all was ticked, unticking it runs
			// SelectAllCheckListener, which also clears the shown ticks.
			activity.selectedStudents.clear();
			activity.selectAllBox.setChecked(false);
		}
		
		activity.popupWindow.dismiss();
	}
}
