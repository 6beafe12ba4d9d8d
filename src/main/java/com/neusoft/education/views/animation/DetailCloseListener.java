/*
 * Click listener that finishes the AnimationDetailActivity it was given, returning to the previous
 * screen in the back stack.
 */
package com.neusoft.education.views.animation;

import android.view.View;

final class DetailCloseListener implements View.OnClickListener {
	
	private AnimationDetailActivity activity;
	
	DetailCloseListener(AnimationDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}
}
