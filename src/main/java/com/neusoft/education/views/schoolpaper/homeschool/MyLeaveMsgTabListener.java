/*
 * Applies a date-range choice from the time popup. The tapped view's id indexes both indexMap and
 * dateRangeValues. A new range resets paging to page 1, empties the message list and restarts
 * loading in a background task. Choosing the current range only closes the popup.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;

final class MyLeaveMsgTabListener implements View.OnClickListener {
	private MyLeaveMsgActivity activity;

	MyLeaveMsgTabListener(MyLeaveMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dateRange != activity.indexMap[v.getId()]) {
			activity.currentPage = 1;
			activity.dateRange = activity.indexMap[v.getId()];
			activity.timeConditionButton
					.setText(activity.dateRangeValues[v.getId()]);
			if (activity.canLoadMore) {
				activity.canLoadMore = false;
			}
			activity.hasMore = true;
			activity.messages.clear();
			activity.listAdapter.notifyDataSetChanged();
			// The footer is added only when none is attached, so repeated range changes never
			// stack a second footer.
			if (activity.leaveMsgList.getFooterViewsCount() == 0) {
				activity.leaveMsgList.addFooterView(activity.footView);
			}

			new LoadMyMessagesTask(activity).execute(new Void[0]);
		}

		activity.timeConditionPopup.dismiss();
	}
}
