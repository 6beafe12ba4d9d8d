/*
 * Handles a tap on a school group in BroseListActivity's filter popup. A different group resets
 * paging, ticks and the school caches, shows the group's name and reloads people; every tap closes
 * the popup.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;

import com.neusoft.education.vo.schoolpaper.ObjectOption;

/**
 * 功能描述：处理点击pop事件
 */
final class SchoolFilterSelectListener implements android.view.View.OnClickListener {
	private BroseListActivity activity;

	SchoolFilterSelectListener(BroseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The view id is the index into schoolGroups.
		int i = view.getId();
		// Matching is by group id, so choosing the current group again only closes the popup.
		if (!this.activity.selectedSchoolGroup.getId().equals(
				this.activity.schoolGroups.get(i).getId())) {
			BroseListActivity
					.resetToFirstPage(this.activity);
			if (this.activity.allChooseCheckBox.isChecked())
				this.activity.allChooseCheckBox.setChecked(false);
			// The activity's and the school adapter's checked states are both cleared so that no
			// tick carries over to the new group's rows.
			this.activity.checkedStates.clear();
			if (this.activity.schoolAdapter != null) {
				this.activity.schoolAdapter.checkedStates.clear();
			}
			this.activity.cachedGroups.clear();
			this.activity.groupedGroups.clear();
			this.activity.schoolList.clear();

			this.activity.selectedSchoolGroup = this.activity.schoolGroups
					.get(i);
			this.activity.schoolButton
					.setText(this.activity.selectedSchoolGroup.getName());
			this.activity.loadPeople();
		}
		this.activity.popupWindow.dismiss();
	}
}
