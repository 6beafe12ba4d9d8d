/*
 * Opens BroseListActivity's filter popup just below the tapped view: a view at window y 200 that
 * is 48 tall puts the popup's top at y 248. A missing or already showing popup is left as it is.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.Gravity;
import android.view.View;

/**
 * 功能描述：显示pop
 */
final class ShowFilterPopupListener implements android.view.View.OnClickListener {
	private BroseListActivity activity;

	ShowFilterPopupListener(BroseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.popupWindow != null
				&& !this.activity.popupWindow.isShowing()) {
			int[] location = new int[2];
			view.getLocationInWindow(location);
			this.activity.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
					location[0], location[1] + view.getHeight());
		}
	}
}
