/*
 * Search button of the relationship form: it sends the trimmed-free text of chooseEditText as the
 * keyword of a SearchFamilyOARequest, together with the teacher id and school code read from
 * AppState.teacherInfo, through the activity's loadData.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.api.SearchFamilyOARequest;

final class RelationshipSearchClickListener implements
		android.view.View.OnClickListener {
	private RelationshipOAActivity activity;

	RelationshipSearchClickListener(RelationshipOAActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String keyword = this.activity.chooseEditText.getText().toString();
		// An empty box (null or "") shows the xxt_input_addressee_name tip and sends nothing; text
		// made only of spaces is not empty and is searched as typed.
		if (TextUtils.isEmpty(keyword)) {
			RelationshipOAActivity.showTips(this.activity,
					this.activity.getString(R.string.xxt_input_addressee_name));
			return;
		}
		RelationshipOAActivity relationshipActivity = this.activity;
		SearchFamilyOARequest searchRequest = new SearchFamilyOARequest();
		String str = AppState.teacherInfo.teacherId;
		searchRequest.setTeacherId(str);
		searchRequest.setKeyword(keyword);
		String xxCode = AppState.teacherInfo.schoolCode;
		searchRequest.setXxCode(xxCode);
		String tips = relationshipActivity.getString(R.string.xxt_seaching);
		relationshipActivity.loadData(
				searchRequest, tips);
	}
}
