/*
 * Click handler for age option 4 in AskQuestionActivity's age popup: it records the choice, shows
 * its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionCategoryOption4Listener.java Description:年龄选项4监听器
 */

final class AskQuestionCategoryOption4Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionCategoryOption4Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the ageTexts index used below, so the two must change together.
		activity.selectedAge = "4";
		activity.ageTextView.setText(activity.ageTexts[4]);
		activity.agePopup.dismiss();

	}

}
