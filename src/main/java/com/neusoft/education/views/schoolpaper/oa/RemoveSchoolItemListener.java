/*
 * Removes a tapped chip from SchoolOAActivity: the view leaves selectedContainer, that teacher's
 * mobile leaves selectedMobiles, and the count label drops by one.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;
import android.widget.TextView;

import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

final class RemoveSchoolItemListener implements View.OnClickListener {
	private SchoolOAActivity activity;

	RemoveSchoolItemListener(SchoolOAActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectedContainer.removeView(view);
		// The chip id indexes selectedPersons, and only the first matching mobile is removed if
		// the same number appears twice.
		if(this.activity.selectedMobiles.contains(((SchoolOAListVO)this.activity.selectedPersons
				.get(view.getId())).getTeacherMobile()))
			this.activity.selectedMobiles.remove(((SchoolOAListVO)this.activity.selectedPersons
					.get(view.getId())).getTeacherMobile());
		TextView countText = this.activity.chooseCountText;
		// The label text is parsed and lowered by one with a floor of zero, so "1" becomes "0" and
		// "0" stays "0".
		int i = Integer.parseInt(countText.getText().toString());
		if (i > 0)
			i -= 1;
		countText = this.activity.chooseCountText;
		String str = String.valueOf(i);
		countText.setText(str);
	}
}
