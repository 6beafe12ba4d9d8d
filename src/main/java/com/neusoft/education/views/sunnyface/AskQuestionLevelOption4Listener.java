/*
 * Click handler for hotspot option 4 in AskQuestionActivity's hotspot popup: it records the
 * choice, shows its label and closes the popup.
 */
package com.neusoft.education.views.sunnyface;

import android.view.View;

/**
 * Title:AskQuestionLevelOption4Listener.java Description:话题选项4监听器
 */

final class AskQuestionLevelOption4Listener implements View.OnClickListener {

	private AskQuestionActivity activity;

	AskQuestionLevelOption4Listener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The code string equals the hotTexts index used below, so the two must change together.
		activity.selectedHotspot = "4";
		activity.hotspotTextView.setText(activity.hotTexts[4]);
		activity.hotspotPopup.dismiss();

	}

}
