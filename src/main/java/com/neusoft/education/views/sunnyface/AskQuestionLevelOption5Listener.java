/*
 * Click handler for hotspot option 5 in AskQuestionActivity's hotspot popup: it records the
 * choice, shows its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionLevelOption5Listener.java Description:话题选项5监听器
 */

final class AskQuestionLevelOption5Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionLevelOption5Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the hotTexts index used below, so the two must change together.
		activity.selectedHotspot = "5";
		activity.hotspotTextView.setText(activity.hotTexts[5]);
		activity.hotspotPopup.dismiss();

	}

}
