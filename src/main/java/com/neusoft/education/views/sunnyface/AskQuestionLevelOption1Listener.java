/*
 * Click handler for hotspot option 1 in AskQuestionActivity's hotspot popup: it records the
 * choice, shows its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionLevelOption1Listener.java Description:话题选项1监听器
 */

final class AskQuestionLevelOption1Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionLevelOption1Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the hotTexts index used below, so the two must change together.
		activity.selectedHotspot = "1";
		activity.hotspotTextView.setText(activity.hotTexts[1]);
		activity.hotspotPopup.dismiss();

	}

}
