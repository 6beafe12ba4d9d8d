/*
 * Stores the group of the radio button just checked on ChooseTeamActivity, in the field that
 * matches the activity's current tabFlag.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.widget.RadioGroup;

import com.neusoft.education.vo.schoolpaper.GroupVO;
import com.neusoft.education.vo.schoolpaper.ObjectOption;

final class ChooseTeamCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	private ChooseTeamActivity activity;

	ChooseTeamCheckedListener(ChooseTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checked button's id is used directly as a list index, so button ids must be 0, 1, 2…
		// in the same order as the group list; a cleared group gives -1.
		int i = group.getCheckedRadioButtonId();
		// tabFlag 1 picks from relationshipGroups and tabFlag 0 from schoolGroups. Any other value
		// changes nothing.
		if (this.activity.tabFlag == 1)
			this.activity.selectedRelationshipGroup = this.activity.relationshipGroups
					.get(i);
		else if (this.activity.tabFlag == 0)
			this.activity.selectedSchoolGroup = this.activity.schoolGroups
					.get(i);
	}
}
