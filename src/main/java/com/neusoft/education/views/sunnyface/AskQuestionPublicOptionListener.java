/*
 * Picks age option 1. It stores "1" in selectedAge, which AskQuestionSendThread sends as the age,
 * shows ageTexts[1] and closes the age popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

final class AskQuestionPublicOptionListener implements View.OnClickListener {
	
	private AskQuestionActivity activity;
	
	AskQuestionPublicOptionListener(AskQuestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.selectedAge = "1";
		this.activity.ageTextView.setText(this.activity.ageTexts[1]);
		this.activity.agePopup.dismiss();
	}
	
}
