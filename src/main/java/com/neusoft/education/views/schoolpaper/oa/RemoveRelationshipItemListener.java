/*
 * Removes a tapped recipient chip: the chip leaves selectedContainer, its person's mobile leaves
 * selectedMobiles, and the shown count drops by one.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;
import android.widget.TextView;

import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;

final class RemoveRelationshipItemListener implements View.OnClickListener {
	private RelationshipOAActivity activity;

	RemoveRelationshipItemListener(RelationshipOAActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectedContainer.removeView(view);
		// The chip id is the person's index in selectedPersons, and remove(Object) drops only the
		// first equal number.
		if(this.activity.selectedMobiles.contains(((RelationshipOAListVO)this.activity.selectedPersons
				.get(view.getId())).getMobile()))
			this.activity.selectedMobiles.remove(((RelationshipOAListVO)this.activity.selectedPersons
					.get(view.getId())).getMobile());
		TextView countText = this.activity.chooseCountText;
		// The count is parsed back from the label and never goes below zero: "3" becomes "2", and
		// "0" stays "0".
		int i = Integer.parseInt(countText.getText().toString());
		if (i > 0)
			i -= 1;
		countText = this.activity.chooseCountText;
		String str = String.valueOf(i);
		countText.setText(str);
	}
}
