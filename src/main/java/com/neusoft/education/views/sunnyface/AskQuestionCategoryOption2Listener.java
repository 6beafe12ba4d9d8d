/*
 * Click handler for age option 2 in AskQuestionActivity's age popup: it records the choice, shows
 * its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionCategoryOption2Listener.java Description:年龄选项2监听器
 */

final class AskQuestionCategoryOption2Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionCategoryOption2Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the ageTexts index used below, so the two must change together.
		activity.selectedAge = "2";
		activity.ageTextView.setText(activity.ageTexts[2]);
		activity.agePopup.dismiss();

	}

}
