/*
 * Click handler for hotspot option 2 in AskQuestionActivity's hotspot popup: it records the
 * choice, shows its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionLevelOption2Listener.java Description:话题选项2监听器
 */

final class AskQuestionLevelOption2Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionLevelOption2Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the hotTexts index used below, so the two must change together.
		activity.selectedHotspot = "2";
		activity.hotspotTextView.setText(activity.hotTexts[2]);
		activity.hotspotPopup.dismiss();

	}

}
