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
		// The view id is the index into relationshipClasses.
		int i = view.getId();
		// Choosing the class that is already selected only closes the popup. A new class first
		// clears the check state, the selections, the caches and the rows, so old entries do not
		// mix with the reload.
		if (!this.activity.selectedRelationshipClass.a().equals(
				((ObjectOption) this.activity.relationshipClasses.get(i)).a())) {
			BroseListActivity
					.access$2300(this.activity);
			if (this.activity.selectAllBox.isChecked())
				this.activity.selectAllBox.setChecked(false);
			this.activity.selectedFlags.clear();
			if (this.activity.relationshipAdapter != null) {
				this.activity.relationshipAdapter.selectedItems.clear();
			}
			this.activity.cachedGroups.clear();
			this.activity.groupedSchoolRows.clear();
			this.activity.schoolList.clear();

			this.activity.selectedRelationshipClass = (ObjectOption) this.activity.relationshipClasses
					.get(i);
			this.activity.classesButton
					.setText(this.activity.selectedRelationshipClass.b());
			this.activity.loadPeople();
		}
		// The popup closes in both cases.
		this.activity.popupWindow.dismiss();
	}
}
