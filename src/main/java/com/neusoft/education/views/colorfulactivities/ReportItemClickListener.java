/*
 * Opens ColorReportDetailActivity for the tapped news item after closing the search popup and
 * cancelling loadTask. Taps on the load-more footer are ignored.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.colorful.NewsItem;

final class ReportItemClickListener implements AdapterView.OnItemClickListener {
	private ColorGroupOneActivity activity;

	ReportItemClickListener(ColorGroupOneActivity colorGroupOne) {
		this.activity = colorGroupOne;
	}

	public final void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		activity.dismissSearchTypePopup();
		// When a footer is attached it is the last row. For example, 10 items plus a footer give a
		// count of 11, so a tap at position 10 is skipped.
		boolean isLoadMore = (arg2 == activity.listView.getCount() - 1)
				&& (activity.listView.getFooterViewsCount() > 0);
		if (!isLoadMore) {
			NewsItem item = (NewsItem) arg0.getItemAtPosition(arg2);
			Bundle bundle = new Bundle();
			bundle.putString("newsid", item.getNewsId());
			activity.loadTask.cancel(true);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(activity, ColorReportDetailActivity.class);
			activity.startActivity(intent);
		}

	}
}
