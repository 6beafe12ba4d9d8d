/*
 * Handles a tap on a relationship group in BroseListActivity's filter popup. Picking a different
 * group resets paging, ticks and cached rows, shows the new group's name and reloads people; every
 * tap closes the popup.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;

import com.neusoft.education.vo.schoolpaper.GroupVO;

/**
 * 功能描述：处理点击pop事件
 */
final class RelationshipFilterSelectListener implements android.view.View.OnClickListener {
	private BroseListActivity activity;

	RelationshipFilterSelectListener(BroseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The view id is the index into relationshipGroups.
		int i = view.getId();
		// Groups are compared by id, so tapping the group already in use skips the reset and
		// reload and only dismisses the popup.
		if (!this.activity.selectedRelationshipGroup.getId().equals(
				this.activity.relationshipGroups.get(i).getId())) {
			BroseListActivity
					.resetToFirstPage(this.activity);
			if (this.activity.allChooseCheckBox.isChecked())
				this.activity.allChooseCheckBox.setChecked(false);
			// Both the activity's and the adapter's checked states are cleared, so no row of the
			// old group stays ticked.
			this.activity.checkedStates.clear();
			if (this.activity.relationshipAdapter != null) {
				this.activity.relationshipAdapter.checkedStates.clear();
			}
			this.activity.cachedItems.clear();
			this.activity.groupedLovers.clear();
			this.activity.relationshipList.clear();

			this.activity.selectedRelationshipGroup = this.activity.relationshipGroups
					.get(i);
			this.activity.schoolButton
					.setText(this.activity.selectedRelationshipGroup.getName());
			this.activity.loadPeople();
		}
		this.activity.popupWindow.dismiss();
	}
}
