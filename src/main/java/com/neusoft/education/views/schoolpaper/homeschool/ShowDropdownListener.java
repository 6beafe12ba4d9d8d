/*
 * Shows the class dropdown just below the tapped view when it is not already showing. The dropdown
 * is centred on classesButton by shifting x by half the width difference. For example, a 300-pixel
 * button and a 200-pixel popup shift x by 50.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class ShowDropdownListener implements View.OnClickListener {
	private ChooseStudentsActivity activity;

	ShowDropdownListener(ChooseStudentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.popupWindow != null && !activity.popupWindow.isShowing()) {
			int[] location = new int[2];
			// 获得按钮左上角相对于窗口的坐标
			view.getLocationInWindow(location);

			activity.popupWindow
					.showAtLocation(
							view,
							android.view.Gravity.NO_GRAVITY,
							location[0]
									+ (activity.classesButton.getWidth() - activity.popupWindow
											.getWidth())
									/ 2,
							location[1] + view.getHeight());
		}
	}
}
