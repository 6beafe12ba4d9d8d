/*
 * Click handler for hotspot option 0 in AskQuestionActivity's hotspot popup: it records the
 * choice, shows its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionLevelOption0Listener.java Description:话题选项0监听器
 */

final class AskQuestionLevelOption0Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionLevelOption0Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the hotTexts index used below, so the two must change together.
		activity.selectedHotspot = "0";
		activity.hotspotTextView.setText(activity.hotTexts[0]);
		activity.hotspotPopup.dismiss();

	}

}
