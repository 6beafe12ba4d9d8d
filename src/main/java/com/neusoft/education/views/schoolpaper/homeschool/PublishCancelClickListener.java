/*
 * Finishes the publish screen on click, without validation or confirmation.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class PublishCancelClickListener implements View.OnClickListener {
	private PublishPostActivity activity;

	PublishCancelClickListener(PublishPostActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
