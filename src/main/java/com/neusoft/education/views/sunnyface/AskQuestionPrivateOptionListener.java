/*
 * Picks age option 0. It stores "0" in selectedAge, which AskQuestionSendThread sends as the age,
 * shows ageTexts[0] and closes the age popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

final class AskQuestionPrivateOptionListener implements View.OnClickListener {
	
	private AskQuestionActivity activity;
	
	AskQuestionPrivateOptionListener(AskQuestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectedAge = "0";
		this.activity.ageTextView.setText(this.activity.ageTexts[0]);
		this.activity.agePopup.dismiss();
	}

}
