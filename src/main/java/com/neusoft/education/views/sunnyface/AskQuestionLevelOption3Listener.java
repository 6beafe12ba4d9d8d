/*
 * Click handler for hotspot option 3 in AskQuestionActivity's hotspot popup: it records the
 * choice, shows its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionLevelOption3Listener.java Description:话题选项3监听器
 */

final class AskQuestionLevelOption3Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionLevelOption3Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the hotTexts index used below, so the two must change together.
		activity.selectedHotspot = "3";
		activity.hotspotTextView.setText(activity.hotTexts[3]);
		activity.hotspotPopup.dismiss();

	}

}
