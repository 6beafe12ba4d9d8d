/*
 * Applies a date-range choice from the filter popup in LeaveMsgActivity. When the mode changes, it
 * clears the list, restores the footer and starts a LeaveMsgLoadTask; the popup is dismissed
 * either way.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class LeaveMsgFilterClickListener implements View.OnClickListener {
	private LeaveMsgActivity activity;

	LeaveMsgFilterClickListener(LeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		// The tapped view's id is used as an index into both indexMap and dateRangeValues, so ids
		// must fall inside both arrays.
		if (activity.mode != activity.indexMap[view.getId()]) {

			activity.mode = activity.indexMap[view.getId()];
			activity.timeConditionButton
					.setText(activity.dateRangeValues[view.getId()]);

			activity.messages.clear();
			activity.listAdapter.notifyDataSetChanged();

			// The footer is re-added only if an earlier load removed it, so it is never added
			// twice.
			if (activity.leaveMsgList.getFooterViewsCount() == 0)
				activity.leaveMsgList.addFooterView(activity.footView);

			new LeaveMsgLoadTask(activity).execute(new Void[0]);
		}
		activity.timeConditionPopup.dismiss();
	}
}
