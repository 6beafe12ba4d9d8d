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
		// The checked radio button id is used as a list index, so button ids must match the list
		// positions.
		int i = group.getCheckedRadioButtonId();
		// oaType 1 picks from schoolTeams and oaType 0 from relationshipTeams. Any other value
		// changes nothing.
		if (this.activity.oaType == 1)
			this.activity.selectedSchoolTeam = (GroupVO) this.activity.schoolTeams
					.get(i);
		else if (this.activity.oaType == 0)
			this.activity.selectedRelationshipTeam = (ObjectOption) this.activity.relationshipTeams
					.get(i);
	}
}
