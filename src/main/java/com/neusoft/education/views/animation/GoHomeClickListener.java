/*
 * Opens HomeActivity and finishes the detail screen, so pressing back from home does not return to
 * it.
 */
package com.neusoft.education.views.animation;

import android.content.Intent;
import android.view.View;

import com.neusoft.education.views.HomeActivity;

final class GoHomeClickListener implements View.OnClickListener {
	
	private AnimationDetailActivity activity;
	
	GoHomeClickListener(AnimationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(activity,HomeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
