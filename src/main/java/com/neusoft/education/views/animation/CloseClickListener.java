/*
 * Click listener that finishes the AnimationActivity it was given, returning to the previous
 * screen in the back stack.
 */
package com.neusoft.education.views.animation;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	private AnimationActivity activity;
	
	CloseClickListener(AnimationActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}
}
