/*
 * Click handler for age option 3 in AskQuestionActivity's age popup: it records the choice, shows
 * its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionCategoryOption3Listener.java Description:年龄选项3监听器
 */

final class AskQuestionCategoryOption3Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionCategoryOption3Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the ageTexts index used below, so the two must change together.
		activity.selectedAge = "3";
		activity.ageTextView.setText(activity.ageTexts[3]);
		activity.agePopup.dismiss();

	}

}
